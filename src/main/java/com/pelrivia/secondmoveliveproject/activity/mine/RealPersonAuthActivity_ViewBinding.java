/*
 * Wires RealPersonAuthActivity's views to its fields and click method. The constructor looks up
 * the title and picture views, then attaches a debouncing listener to the picture, back and submit
 * views, and each listener forwards to target.onClick. The view references are kept so unbind can
 * clear the listeners and target fields. unbind may run only once; a second call throws.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.wuyuxx.xxul.R;

public class RealPersonAuthActivity_ViewBinding implements Unbinder {
  private RealPersonAuthActivity target;

  private View view7f090843;

  private View view7f090969;

  private View view7f090b6b;

  public RealPersonAuthActivity_ViewBinding(RealPersonAuthActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public RealPersonAuthActivity_ViewBinding(RealPersonAuthActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail if an id is absent from the layout, and the quoted text names
    // the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.pelrivia.secondmoveliveproject.R.id.personPic, "field 'personPic' and method 'onClick'");
    target.personPic = Utils.castView(view, com.pelrivia.secondmoveliveproject.R.id.personPic, "field 'personPic'", RoundedImageView.class);
    view7f090843 = view;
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
    RealPersonAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.personPic = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7f090843.setOnClickListener(null);
    view7f090843 = null;
    view7f090969.setOnClickListener(null);
    view7f090969 = null;
    view7f090b6b.setOnClickListener(null);
    view7f090b6b = null;
  }
}
