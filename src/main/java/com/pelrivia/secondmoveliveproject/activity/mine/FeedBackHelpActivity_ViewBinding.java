/*
 * Connects FeedBackHelpActivity to its layout by finding tv_version and six clickable rows under a
 * root view. Each row is wired to the matching activity method through a DebouncingOnClickListener
 * and kept in a field so unbind can detach it. The one-argument constructor uses the activity's
 * window decor view as that root. The findRequired calls throw when a view is absent, quoting the
 * given description in the message.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class FeedBackHelpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private FeedBackHelpActivity target;

  /**
   * Each of the six View fields holds one wired row so unbind can remove its listener later.
   */
  private View view7f090633;

  private View view7f090671;

  private View view7f090652;

  private View view7f090734;

  private View view7f0905ed;

  private View view7f0905a0;

  @UiThread
  public FeedBackHelpActivity_ViewBinding(FeedBackHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackHelpActivity_ViewBinding(final FeedBackHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedBack, "method 'll_feedBack'");
    view7f090633 = view;
    // Debouncing drops a repeat click that arrives before the current one has been handled, so a
    // quick double tap does not open a screen or start a check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxiwomen, "method 'll_lianxiwomen'");
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_lianxiwomen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpList, "method 'll_helpList'");
    view7f090652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_helpList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'll_appVersionUpdata'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_appVersionUpdata();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onClick'");
    view7f0905a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackHelpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field reference stops the activity from holding a view from a layout that is
    // being torn down.
    target.tv_version = null;

    // Listeners capture target, so each is removed before its row reference is cleared.
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090652.setOnClickListener(null);
    view7f090652 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;
  }
}
