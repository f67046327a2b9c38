/*
 * Fills the fragment's list and refresh-layout fields from the given source view, and clears them
 * again on unbind.
 */
package com.pelrivia.secondmoveliveproject.fragment.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class SpecialCrowdWorldFragment_ViewBinding implements Unbinder {
  private SpecialCrowdWorldFragment target;

  public SpecialCrowdWorldFragment_ViewBinding(SpecialCrowdWorldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the expected
    // class.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.sr_view_2 = Utils.findRequiredViewAsType(source, R.id.sr_view_2, "field 'sr_view_2'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialCrowdWorldFragment target = this.target;
    // The first unbind sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.sr_view_2 = null;
  }
}
