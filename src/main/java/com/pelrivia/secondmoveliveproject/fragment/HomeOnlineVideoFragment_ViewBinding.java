/*
 * Connects HomeOnlineVideoFragment's two view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;

public class HomeOnlineVideoFragment_ViewBinding implements Unbinder {
  private HomeOnlineVideoFragment target;

  public HomeOnlineVideoFragment_ViewBinding(HomeOnlineVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name when the id is missing or of another type,
    // so both fields are non-null after construction.
    target.recy_hotView = Utils.findRequiredViewAsType(source, R.id.recy_hotView, "field 'recy_hotView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HomeOnlineVideoFragment target = this.target;
    // A second unbind is refused; target is cleared first, so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_hotView = null;
    target.stateLayout = null;
  }
}
