/*
 * Connects QuickLoginActivity's fields to views found under the given root, and gives each
 * clickable view one listener that forwards to the activity's onClick. Three views get only a
 * field, two get only a listener, and five get both. unbind reverses all of this so the activity's
 * views and listeners are released; it may be called once, and the binding keeps the view
 * references it needs to detach the listeners.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

/**
 * Binds QuickLoginActivity's views (written by hand in ButterKnife's generated shape). Every click
 * goes to target.onClick(View), which picks the action by view id.
 */
public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private QuickLoginActivity target;

  /**
   * The View fields keep each clickable view so unbind can remove its listener, including the two
   * views that have no activity field.
   */
  private View ivPhoneView;

  private View ivQQView;

  private View tvLoginView;

  private View tvYonghuView;

  private View tvYinsiView;

  private View tvWechatView;

  private View llServiceView;

  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // Debounced: a click that comes right after another, before the main thread has re-enabled
    // clicks, is ignored, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, with no listener; findRequiredViewAsType checks the view's class as well as its
    // presence.
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onClick'");
    target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    ivQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chckBox = Utils.findRequiredViewAsType(source, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tvYonghu' and method 'onClick'");
    target.tvYonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field for this view; only its click reaches the activity, where onClick tells it apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of this layout.
    target.ivPhone = null;
    target.ivWechat = null;
    target.ivQQ = null;
    target.chckBox = null;
    target.tvLogin = null;
    target.llContent = null;
    target.tvYonghu = null;
    target.tvYinsi = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivQQView.setOnClickListener(null);
    ivQQView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
