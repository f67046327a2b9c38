/*
 * ButterKnife view binding for HomeNewPeopleFragment: the constructor assigns the RecyclerView,
 * SmartRefreshLayout and StateLayout found by id in the source view, and unbind nulls them and
 * clears the target. A second unbind throws.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewPeopleFragment_ViewBinding implements Unbinder {
  private HomeNewPeopleFragment target;

  public HomeNewPeopleFragment_ViewBinding(HomeNewPeopleFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks the id or the view is of
    // another type.
    target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call throws.
    this.target = null;

    target.recy_viewFans = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
  }
}
