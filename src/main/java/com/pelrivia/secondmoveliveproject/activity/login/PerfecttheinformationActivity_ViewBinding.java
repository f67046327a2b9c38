/*
 * Connects PerfecttheinformationActivity's fields and click handlers to the views of an already
 * inflated layout, and later undoes that link. The constructor looks up each id under a root view
 * and assigns the typed view to the activity's field. For clickable ids it also wraps a call to
 * the matching activity method in a debouncing click listener. Views that carry a listener are
 * kept in this binder's own fields, so unbind can detach their listeners after clearing the
 * activity's fields. An instance can be unbound only once.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrivia.secondmoveliveproject.R;

public class PerfecttheinformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PerfecttheinformationActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener. It is kept only so
   * unbind can remove that listener; plain activity fields need no such copy.
   */
  private View imageHeardView;

  private View llManBtnView;

  private View llGirlBtnView;

  private View tvBirthdayView;

  private View tvSmView;

  private View tvQuedingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public PerfecttheinformationActivity_ViewBinding(PerfecttheinformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all the listed ids. findRequiredView throws if an id
   * is absent, naming the field or method from its description text. castView throws if the view
   * has another class. A layout change that drops or retypes a view therefore fails here at bind
   * time rather than later as a null.
   */
  public PerfecttheinformationActivity_ViewBinding(final PerfecttheinformationActivity target,
      View source) {
    this.target = target;

    View view;
    // image_heard is both a field and a click target, so the view is fetched untyped once, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'image_heard' and method 'image_heard'");
    target.image_heard = Utils.castView(view, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    imageHeardView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // handled the previous one, so a quick double tap calls image_heard() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image_heard();
      }
    });
    // Views with no click handler are fetched and cast in one call.
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
    target.iv_manBtn = Utils.findRequiredViewAsType(source, R.id.iv_manBtn, "field 'iv_manBtn'", ImageView.class);
    target.iv_girlBtn = Utils.findRequiredViewAsType(source, R.id.iv_girlBtn, "field 'iv_girlBtn'", ImageView.class);
    target.tv_manText = Utils.findRequiredViewAsType(source, R.id.tv_manText, "field 'tv_manText'", TextView.class);
    target.tv_girlText = Utils.findRequiredViewAsType(source, R.id.tv_girlText, "field 'tv_girlText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man_btn, "field 'll_man_btn' and method 'll_man_btn'");
    target.ll_man_btn = Utils.castView(view, R.id.ll_man_btn, "field 'll_man_btn'", LinearLayout.class);
    llManBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_man_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl_btn, "field 'll_girl_btn' and method 'll_girl_btn'");
    target.ll_girl_btn = Utils.castView(view, R.id.ll_girl_btn, "field 'll_girl_btn'", LinearLayout.class);
    llGirlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_girl_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    // The id tv_sm maps to the field and method tvSM. The description text uses the member name,
    // so an error points to the activity member rather than the layout id.
    view = Utils.findRequiredView(source, R.id.tv_sm, "field 'tvSM' and method 'tvSM'");
    target.tvSM = Utils.castView(view, R.id.tv_sm, "field 'tvSM'", TextView.class);
    tvSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSM();
      }
    });
    target.et_yaoqingma = Utils.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'et_yaoqingma'", EditText.class);
    target.tv_yaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tv_yaoqingma'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tv_head_tip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tv_head_tip'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_invite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
    // tv_queding has only a click handler and no activity field, so only the listener view is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  /**
   * Throws if already unbound. Otherwise it nulls every field it set on the activity and removes
   * the six click listeners, so those views no longer reach the activity through a listener.
   */
  @Override
  public void unbind() {
    PerfecttheinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.image_heard = null;
    target.et_Name = null;
    target.iv_manBtn = null;
    target.iv_girlBtn = null;
    target.tv_manText = null;
    target.tv_girlText = null;
    target.ll_man_btn = null;
    target.ll_girl_btn = null;
    target.tv_birthday = null;
    target.tvSM = null;
    target.et_yaoqingma = null;
    target.tv_yaoqingma = null;
    target.etPassword = null;
    target.rlPassword = null;
    target.rl_head = null;
    target.tv_head_tip = null;
    target.tv_head = null;
    target.rl_name = null;
    target.rl_invite = null;

    // Listeners are detached through the stored views: tv_queding has no activity field to reach
    // it by, and the other fields were just nulled.
    imageHeardView.setOnClickListener(null);
    imageHeardView = null;
    llManBtnView.setOnClickListener(null);
    llManBtnView = null;
    llGirlBtnView.setOnClickListener(null);
    llGirlBtnView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvSmView.setOnClickListener(null);
    tvSmView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
