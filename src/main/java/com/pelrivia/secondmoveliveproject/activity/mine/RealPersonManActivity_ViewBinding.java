/*
 * Binds RealPersonManActivity's title and image views to its fields and routes clicks from the
 * image, back and submit views to its onClick method. Each clickable view is also kept in a field
 * so that unbind can detach its listener and drop the references.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wuyuxx.xxul.R;

public class RealPersonManActivity_ViewBinding implements Unbinder {
  private RealPersonManActivity target;

  private View view7f090b6b;

  private View view7f090843;

  private View view7f090969;

  public RealPersonManActivity_ViewBinding(RealPersonManActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RealPersonManActivity_ViewBinding(final RealPersonManActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent or the view has the wrong type, and the
    // error message names the field or method.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.pelrivia.secondmoveliveproject.R.id.personPic, "field 'personPic' and method 'onClick'");
    target.personPic = Utils.castView(view, com.pelrivia.secondmoveliveproject.R.id.personPic, "field 'personPic'", RoundedImageView.class);
    view7f090843 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f090969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.pelrivia.secondmoveliveproject.R.id.tvSubmit, "method 'onClick'");
    view7f090b6b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealPersonManActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.personPic = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view7f090843.setOnClickListener(null);
    view7f090843 = null;
    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f090b6b.setOnClickListener(null);
    view7f090b6b = null;
  }
}
