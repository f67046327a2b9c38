/*
 * Binds PhoneCodeLoginActivity's annotated fields to views under a given root. It routes every
 * clickable view to the activity's single onClick(View), passing the clicked view so the activity
 * can switch on its id. Views that carry a listener are also stored in this binder's own fields.
 * unbind uses them to detach the listeners after nulling the activity's fields.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private PhoneCodeLoginActivity target;

  private View rlBackView;

  private View tiltRightTvView;

  private View tvGetCodeView;

  private View chckBoxView;

  private View tvYonghuView;

  private View tvYinsiView;

  private View llServiceView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the source, and each cast throws on a
   * wrong view class, so layout mismatches fail at bind time.
   */
  public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // rl_back and tv_title come from the second resource class com.wuyuxx.xxul.R, while the rest
    // use this app's R. The activity's switch uses the same class for those ids so its cases
    // match.
    view = Utils.findRequiredView(source, com.wuyuxx.xxul.R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, com.wuyuxx.xxul.R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one method serves all seven click targets.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.wuyuxx.xxul.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tilt_right_tv, "field 'tiltRightTv' and method 'onClick'");
    target.tiltRightTv = Utils.castView(view, R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    tiltRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click listener does not stop the checkbox toggling: CompoundButton toggles its state in
    // performClick before the listener runs, so the activity's checked-change listener still
    // fires.
    view = Utils.findRequiredView(source, R.id.chckBox, "field 'chckBox' and method 'onClick'");
    target.chckBox = Utils.castView(view, R.id.chckBox, "field 'chckBox'", CheckBox.class);
    chckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // ll_service has no activity field, so the view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls the fourteen activity fields it set and removes
   * all seven click listeners.
   */
  @Override
  public void unbind() {
    PhoneCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.etAccount = null;
    target.tvGetCode = null;
    target.chckBox = null;
    target.tvYonghu = null;
    target.tvYinsi = null;

    // Listeners are removed through the stored views, including llServiceView, which the activity
    // has no field for.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tiltRightTvView.setOnClickListener(null);
    tiltRightTvView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    chckBoxView.setOnClickListener(null);
    chckBoxView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
