/*
 * Looks up SettingActivity's views under a source view, writes eleven of them into the activity's
 * fields and attaches click listeners to fourteen views. Six of those views share
 * target.onClick(View): about us, charge settings, private setting, version update, black and
 * message notify. That method gets the clicked view, so it has to branch on the view's id. The
 * other eight views each call their own no-argument method. unbind clears the fields, then the
 * listeners, and throws if it is called twice.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Binds SettingActivity's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, and a null here marks bindings already cleared.
   */
  private SettingActivity target;

  /**
   * onClickView0 to onClickView5 are the six views routed to onClick, in the order they are bound
   * below; the fourteen fields exist only so unbind can detach listeners.
   */
  private View onClickView0;
  private View onClickView1;
  private View onClickView2;
  private View onClickView3;
  private View onClickView4;
  private View onClickView5;
  private View ll_cleanView6;
  private View ll_switchView7;
  private View ll_fujingongnengView8;
  private View llPushView9;
  private View ll_accountSafetyView10;
  private View ll_help_feedbackView11;
  private View tv_exitLoginView12;
  private View ll_accountView13;

  /**
   * Uses the window's decor view as the search root, so the ids can be anywhere in the activity's
   * layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so any id below that is missing from the layout makes this
   * constructor fail before the later bindings run.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // iv_msg_notify is bound as a field here and also gets a click listener below.
    target.ivMsgNotify = Utils.findRequiredViewAsType(source, R.id.iv_msg_notify, "field 'ivMsgNotify'", ImageView.class);
    // llChargeSettings and llPrivateSetting are fields as well as onClick sources below, so each
    // is looked up twice.
    target.llChargeSettings = Utils.findRequiredViewAsType(source, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    target.llPrivateSetting = Utils.findRequiredViewAsType(source, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    // The ll_push view becomes the field llPush here, and below it also triggers the method
    // llPush(); the field and the method share the name.
    target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
    target.ll_black = Utils.findRequiredViewAsType(source, R.id.ll_black, "field 'll_black'", LinearLayout.class);
    target.iv_switch_view = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'iv_switch_view'", ImageView.class);
    // The field iv_FJswitchl binds id iv_FJswitch, so a search by one name won't find the other.
    target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // llAboutUs has no field; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    onClickView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how onClick tells the six shared sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "method 'onClick'");
    onClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "method 'onClick'");
    onClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_appVersionUpdata is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'onClick'");
    onClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black, "method 'onClick'");
    onClickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg_notify, "method 'onClick'");
    onClickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view calls its own handler with no view argument.
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'll_clean'");
    ll_cleanView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'll_switch'");
    ll_switchView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
    ll_fujingongnengView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_fujingongneng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'llPush'");
    llPushView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
    ll_accountSafetyView10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_accountSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'll_help_feedback'");
    ll_help_feedbackView11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_help_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitLogin, "method 'tv_exitLogin'");
    tv_exitLoginView12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitLogin();
      }
    });
    // ll_account's listener is the last one bound, so a layout missing any earlier id fails before
    // reaching it.
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'll_account'");
    ll_accountView13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_account();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here rather than on the listener fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven view fields on the activity.
    target.ivMsgNotify = null;
    target.llChargeSettings = null;
    target.llPrivateSetting = null;
    target.ivPush = null;
    target.llPush = null;
    target.ll_black = null;
    target.iv_switch_view = null;
    target.iv_FJswitchl = null;
    target.tv_version = null;
    target.tv_huancun = null;
    target.llService = null;

    // Detaches each of the fourteen listeners, so the views no longer reach this binding or the
    // activity.
    onClickView0.setOnClickListener(null);
    onClickView0 = null;
    onClickView1.setOnClickListener(null);
    onClickView1 = null;
    onClickView2.setOnClickListener(null);
    onClickView2 = null;
    onClickView3.setOnClickListener(null);
    onClickView3 = null;
    onClickView4.setOnClickListener(null);
    onClickView4 = null;
    onClickView5.setOnClickListener(null);
    onClickView5 = null;
    ll_cleanView6.setOnClickListener(null);
    ll_cleanView6 = null;
    ll_switchView7.setOnClickListener(null);
    ll_switchView7 = null;
    ll_fujingongnengView8.setOnClickListener(null);
    ll_fujingongnengView8 = null;
    llPushView9.setOnClickListener(null);
    llPushView9 = null;
    ll_accountSafetyView10.setOnClickListener(null);
    ll_accountSafetyView10 = null;
    ll_help_feedbackView11.setOnClickListener(null);
    ll_help_feedbackView11 = null;
    tv_exitLoginView12.setOnClickListener(null);
    tv_exitLoginView12 = null;
    ll_accountView13.setOnClickListener(null);
    ll_accountView13 = null;
  }
}
