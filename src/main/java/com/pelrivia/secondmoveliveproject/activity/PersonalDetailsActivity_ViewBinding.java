/*
 * Binds the fields, and wires the taps, of the personal details page in one pass over a root view,
 * so that PersonalDetailsActivity can use them from then on. The constructor looks up each field's
 * view by id and casts it. It then attaches one debouncing listener to each of ten tappable views
 * and keeps those ten views in its own fields. unbind() walks the same lists backwards in meaning:
 * it nulls every activity field, then detaches and forgets each listener view. Several views are
 * both a field and a tap target, such as tv_sendLW, which is both tvSendGift and the gift tap.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds PersonalDetailsActivity's views and click handlers (written by hand in the shape of the generated ones:
 * every lookup is required, so a layout missing one of these ids fails when binding).
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until the first unbind(), and unbind uses
   * that to refuse a second call.
   */
  private PersonalDetailsActivity target;

  /**
   * These are the views that have a listener attached. They are kept here only so that unbind()
   * can remove the listeners. rl_back_white, tv_chat and llHeart appear only here and have no
   * field on the activity.
   */
  private View rl_back_whiteView0;
  private View rl_myselfView1;
  private View rl_otherView2;
  private View tv_sendLWView3;
  private View tv_chatView4;
  private View tv_guanzhuBtnView5;
  private View onClickView6;
  private View onClickView7;
  private View onClickView8;
  private View onClickView9;

  public PersonalDetailsActivity_ViewBinding(PersonalDetailsActivity target) {
    // The lookups search the whole window, so the activity must have set its content layout before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The field name does not always follow the id, so check the id when changing the layout. Here
    // tvType reads tv_recommend, and further down ivRecommend reads iv_reommend and tvSendGift
    // reads tv_sendLW. The quoted description is what the failure message names when an id is
    // absent or its view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvType'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    // The avatar must be a ShapeableImageView in the layout; any other view type makes this cast
    // fail during binding.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'ivAvatar'", ShapeableImageView.class);
    target.llLayoutPersonaltop = Utils.findRequiredViewAsType(source, R.id.ll_layout_personaltop, "field 'llLayoutPersonaltop'", RelativeLayout.class);
    target.vHeaderBlur = Utils.findRequiredViewAsType(source, R.id.v_header_blur, "field 'vHeaderBlur'", View.class);
    target.v_head_bg = Utils.findRequiredViewAsType(source, R.id.v_head_bg, "field 'v_head_bg'", View.class);
    target.llProfileInfoPanel = Utils.findRequiredViewAsType(source, R.id.ll_profile_info_panel, "field 'llProfileInfoPanel'", LinearLayout.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    target.tvCircleDynamic = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tv_guanzhuBtn = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.recy_biaoqian = Utils.findRequiredViewAsType(source, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
    target.rl_other = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
    target.rl_myself = Utils.findRequiredViewAsType(source, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
    target.ivVoiceSign = Utils.findRequiredViewAsType(source, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_reommend, "field 'ivRecommend'", ImageView.class);
    target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
    // The banner must be an XBanner and the refresh wrapper above must be a SmartRefreshLayout, so
    // both library views have to stay in the layout.
    target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
    target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tv_sendLW, "field 'tvSendGift'", TextView.class);
    target.rlVoiceSign = Utils.findRequiredViewAsType(source, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
    target.ivGoddessTag = Utils.findRequiredViewAsType(source, R.id.iv_goddess_tag, "field 'ivGoddessTag'", ImageView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.rl_white_title = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    // From here on, lookups bind taps rather than fields. Each view is stored before its listener
    // is set, so unbind() can reach every listener it has to clear.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    rl_back_whiteView0 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the main thread has
    // re-enabled clicks. Double taps on these buttons therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
    // rl_myself and rl_other are also bound as fields above. The activity can show or hide them
    // while the taps stay wired.
    view = Utils.findRequiredView(source, R.id.rl_myself, "method 'rl_myself'");
    rl_myselfView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_myself();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'rl_other'");
    rl_otherView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_other();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendLW, "method 'tv_sendLW'");
    tv_sendLWView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendLW();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
    tv_chatView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chat();
      }
    });
    // The follow button is both the field tv_guanzhuBtn and a tap target, so the activity can
    // change its text and still get its taps.
    view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "method 'tv_guanzhuBtn'");
    tv_guanzhuBtnView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guanzhuBtn();
      }
    });
    // The next four views all call the one onClick(View) with the tapped view. That handler must
    // tell rlVoiceSign, rlShare, llHeart and tv_account_id apart by id.
    view = Utils.findRequiredView(source, R.id.rlVoiceSign, "method 'onClick'");
    onClickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    onClickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeart, "method 'onClick'");
    onClickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_account_id is bound twice: as the field tvAccountId and as an onClick source.
    view = Utils.findRequiredView(source, R.id.tv_account_id, "method 'onClick'");
    onClickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailsActivity target = this.target;
    // The target is read into a local and cleared before anything else, so any second call throws
    // here instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding its views after
    // unbinding.
    target.tvType = null;
    target.tvJuli = null;
    target.tvAccountId = null;
    target.ivAvatar = null;
    target.llLayoutPersonaltop = null;
    target.vHeaderBlur = null;
    target.v_head_bg = null;
    target.llProfileInfoPanel = null;
    target.nsvContent = null;
    target.srView = null;
    target.ivCircleCover = null;
    target.tvCircleNick = null;
    target.tvCircleDynamic = null;
    target.tvEnterCircle = null;
    target.clCircle = null;
    target.tvTimeLength = null;
    target.tvSignature = null;
    target.ivVip = null;
    target.tv_guanzhuBtn = null;
    target.rl_svgaLayout = null;
    target.recy_photo = null;
    target.recy_biaoqian = null;
    target.rl_other = null;
    target.botton_linyout = null;
    target.rl_myself = null;
    target.ivVoiceSign = null;
    target.llRecommend = null;
    target.tvOnline = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvDiamond = null;
    target.ivRecommend = null;
    target.heard_text = null;
    target.person_xbnaer = null;
    target.tvSendGift = null;
    target.rlVoiceSign = null;
    target.ivGoddessTag = null;
    target.tv_value = null;
    target.rl_white_title = null;
    target.rlShare = null;

    // Each listener is removed because the anonymous listener refers to the activity. A view that
    // outlives the page would otherwise keep it reachable.
    rl_back_whiteView0.setOnClickListener(null);
    rl_back_whiteView0 = null;
    rl_myselfView1.setOnClickListener(null);
    rl_myselfView1 = null;
    rl_otherView2.setOnClickListener(null);
    rl_otherView2 = null;
    tv_sendLWView3.setOnClickListener(null);
    tv_sendLWView3 = null;
    tv_chatView4.setOnClickListener(null);
    tv_chatView4 = null;
    tv_guanzhuBtnView5.setOnClickListener(null);
    tv_guanzhuBtnView5 = null;
    onClickView6.setOnClickListener(null);
    onClickView6 = null;
    onClickView7.setOnClickListener(null);
    onClickView7 = null;
    onClickView8.setOnClickListener(null);
    onClickView8 = null;
    onClickView9.setOnClickListener(null);
    onClickView9 = null;
  }
}
