/*
 * Connects a MineFourFragmentCS to the views of its inflated layout, using the ButterKnife
 * library. The constructor looks up each required view in the source tree by resource id, stores
 * it in the fragment's fields, and attaches debouncing click listeners that call the fragment's
 * handler methods. Each clickable view is also kept in this binder so its listener can be removed
 * later. unbind must be called once, after the fragment's view is no longer used; it clears the
 * fragment's view fields and the listeners so nothing keeps the old view tree or the fragment
 * reachable.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrivia.secondmoveliveproject.R;

/**
 * One instance belongs to one fragment and one inflated view tree, and it must be unbound at most
 * once.
 */
public class MineFourFragmentCS_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; unbind uses a null here to detect a second call.
   */
  private MineFourFragmentCS target;

  /**
   * Every listener-carrying view is kept in its own field, because some of them, such as ll_vip,
   * are never stored on the fragment, and unbind would otherwise have no way to reach them to
   * detach their listeners.
   */
  private View llAvatarTipBannerView;
  private View llAiChatSettingView;
  private View llAutoMatchView;
  private View llPrivateSettingView;
  private View llChargeSettingsView;
  private View llShowMobileView;
  private View llTaskCenterView;
  private View llSignInView;
  private View llYaoqingView;
  private View llVipView;
  /**
   * The copy button under id iv_copy_usercode is held here only for listener removal; the fragment
   * has no field for it.
   */
  private View copyUserCodeView;
  private View llEditDataView;
  private View rlGuanzhuView;
  private View rlFensiView;
  private View rlDongtaiMineView;
  private View rlRoomShoucangView;
  private View llMybeibaoView;
  private View llServiceView;
  private View llMeiyanView;
  private View llGuizuView;
  private View llMyWalletView;
  private View tvWalletRechargeBtnView;
  private View tvWalletBalanceDetailView;
  private View tvWalletCircleDetailView;
  private View tvWalletBillBtnView;
  private View tvExchangeView;
  private View llZhuangbanShopView;
  private View llAutonyShimingView;
  private View llVideoShimingView;
  private View llMyTeamView;
  private View llSettingView;
  private View llXieyiView;

  /**
   * target is final because every anonymous click listener below captures it. Each lookup throws
   * IllegalStateException, with the quoted field or method text as the description, if the id is
   * missing from source or has an incompatible type. So the layout must contain every id listed
   * here.
   */
  public MineFourFragmentCS_ViewBinding(final MineFourFragmentCS target, View source) {
    this.target = target;

    // view is reused as scratch for each view that needs both a fragment field and a click
    // handler, or a click handler only.
    View view;
    // Plain display views are found and cast in one step; they get no listener and no binder
    // field.
    target.head_image_mine = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'head_image_mine'", SimpleDraweeView.class);
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_usercodeid = Utils.findRequiredViewAsType(source, R.id.tv_usercodeid, "field 'tv_usercodeid'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_guanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuNum, "field 'tv_guanzhuNum'", TextView.class);
    target.tv_fensiadd = Utils.findRequiredViewAsType(source, R.id.tv_fensiadd, "field 'tv_fensiadd'", TextView.class);
    target.tv_fensiNum = Utils.findRequiredViewAsType(source, R.id.tv_fensiNum, "field 'tv_fensiNum'", TextView.class);
    target.tv_dongtaiadd = Utils.findRequiredViewAsType(source, R.id.tv_dongtaiadd, "field 'tv_dongtaiadd'", TextView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tv_shimingrenrz = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenrz, "field 'tv_shimingrenrz'", TextView.class);
    target.tv_videoRz = Utils.findRequiredViewAsType(source, R.id.tv_videoRz, "field 'tv_videoRz'", TextView.class);
    target.tv_guizudengji = Utils.findRequiredViewAsType(source, R.id.tv_guizudengji, "field 'tv_guizudengji'", TextView.class);
    target.tv_RoomSCNum = Utils.findRequiredViewAsType(source, R.id.tv_RoomSCNum, "field 'tv_RoomSCNum'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.iv_GuiZU_image = Utils.findRequiredViewAsType(source, R.id.iv_GuiZU_image, "field 'iv_GuiZU_image'", ImageView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    // The description names both the field and the handler, so an error from a missing id points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.ll_avatar_tip_banner, "field 'llAvatarTipBanner' and method 'll_editData'");
    // castView checks the already-found view against LinearLayout; a layout that changes this
    // element's type fails here at bind time, not later with a ClassCastException inside the
    // fragment.
    target.llAvatarTipBanner = Utils.castView(view, R.id.ll_avatar_tip_banner, "field 'llAvatarTipBanner'", LinearLayout.class);
    // Storing the view here, not only on the fragment, lets unbind detach the listener even after
    // it has nulled target.llAvatarTipBanner.
    llAvatarTipBannerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This banner and the ll_editData row both call ll_editData, each passing the clicked
        // view, so the fragment can tell which one was tapped from p0.
        target.ll_editData(p0);
      }
    });
    target.tvProfileEntry = Utils.findRequiredViewAsType(source, R.id.tv_profile_entry, "field 'tvProfileEntry'", TextView.class);
    // Bound without a type so it stays a plain View; the fragment can only use View methods on it,
    // such as visibility changes.
    target.vProfileRedDot = Utils.findRequiredView(source, R.id.v_profile_red_dot, "field 'vProfileRedDot'");
    // The handler toSetAiChat takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.llAiChatSetting, "field 'llAiChatSetting' and method 'toSetAiChat'");
    target.llAiChatSetting = Utils.castView(view, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
    llAiChatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetAiChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_match, "field 'll_auto_match' and method 'llAutoMatch'");
    target.ll_auto_match = Utils.castView(view, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
    llAutoMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAutoMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "field 'llPrivateSetting' and method 'llPrivateSetting'");
    target.llPrivateSetting = Utils.castView(view, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
    llPrivateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPrivateSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'llChargeSettings'");
    target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    llChargeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llChargeSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_mobile, "field 'llShowMobile' and method 'll_show_mobile'");
    target.llShowMobile = Utils.castView(view, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
    llShowMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_show_mobile();
      }
    });
    // These three views are only displayed or toggled by the fragment; none gets a click handler
    // from this binder.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "field 'llTaskCenter' and method 'll_taskCenter'");
    target.llTaskCenter = Utils.castView(view, R.id.ll_taskCenter, "field 'llTaskCenter'", LinearLayout.class);
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_taskCenter();
      }
    });
    target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
    target.tvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tvSignInDays'", TextView.class);
    target.rvSignInProgress = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_progress, "field 'rvSignInProgress'", RecyclerView.class);
    // The id reads like a layout container, but the field and cast below require the element to be
    // a TextView.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "field 'tvSignInBtn' and method 'll_signIn'");
    // If ll_signIn is declared as anything other than a TextView or a subclass, castView throws
    // and binding fails for the whole fragment.
    target.tvSignInBtn = Utils.castView(view, R.id.ll_signIn, "field 'tvSignInBtn'", TextView.class);
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_signIn();
      }
    });
    // Wallet value texts are display-only here; their taps, if any, go through the separate wallet
    // detail and button ids bound further down.
    target.tvWalletBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance_value, "field 'tvWalletBalanceValue'", TextView.class);
    target.tvWalletCircleValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_circle_value, "field 'tvWalletCircleValue'", TextView.class);
    target.rlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
    target.llWalletPreview = Utils.findRequiredViewAsType(source, R.id.ll_wallet_preview, "field 'llWalletPreview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'll_yaoqing' and method 'll_yaoqing'");
    target.ll_yaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing();
      }
    });
    // From here on, the views have handlers only: the description mentions just a method, and the
    // fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vip();
      }
    });
    // The copy icon calls copyUserCode with no arguments; the fragment has to read the code to
    // copy from its own state, for example tv_usercodeid.
    view = Utils.findRequiredView(source, R.id.iv_copy_usercode, "method 'copyUserCode'");
    copyUserCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyUserCode();
      }
    });
    // This is the second view routed to ll_editData, alongside ll_avatar_tip_banner.
    view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
    llEditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 here is the ll_editData row itself, not the avatar banner.
        target.ll_editData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    rlGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    rlFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    rlDongtaiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'rl_RoomShoucang'");
    rlRoomShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_RoomShoucang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
    llMybeibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mybeibao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiyan, "method 'll_meiyan'");
    llMeiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_meiyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
    llGuizuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_guizu();
      }
    });
    // The wallet row and the four wallet action ids below are separate views with separate
    // handlers, so tapping a button inside the row runs only that button's handler, as Android
    // delivers a click to the innermost clickable view.
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myWallet();
      }
    });
    // Recharge, balance detail, circle detail and bill each map one id to one no-argument handler
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_wallet_recharge_btn, "method 'walletRecharge'");
    tvWalletRechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_balance_detail, "method 'walletBalanceDetail'");
    tvWalletBalanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletBalanceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_circle_detail, "method 'walletCircleDetail'");
    tvWalletCircleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletCircleDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_bill_btn, "method 'walletBill'");
    tvWalletBillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletBill();
      }
    });
    // tv_exchange is bound by id only, so the layout may use any View type for it.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'tv_exchange'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exchange();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    llZhuangbanShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhuangbanShop();
      }
    });
    // The two verification rows call different handlers, ll_autony_shiming and ll_video_shiming,
    // so both ids must exist even if one is hidden at runtime.
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
    llAutonyShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_autony_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
    llVideoShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
    llMyTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setting();
      }
    });
    // Last binding; adding a new clickable view means adding a binder field, a block like this
    // one, and matching clear steps in unbind.
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    llXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
  }

  /**
   * Clears all bindings made by the constructor. A second call throws IllegalStateException, so
   * the caller must call it exactly once per binder.
   */
  @Override
  public void unbind() {
    // Read into a local first, so the field can be nulled right away while the fragment's fields
    // are still reachable.
    MineFourFragmentCS target = this.target;
    // Guards against double unbinding; at this point nothing has been changed yet, so a failed
    // second call leaves no partial state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so any later call fails the check above.
    this.target = null;

    // Only views that were stored on the fragment are cleared here; handler-only views such as
    // ll_vip never had a fragment field.
    target.head_image_mine = null;
    target.tv_nicheng = null;
    target.tv_usercodeid = null;
    target.tv_guanzhu = null;
    target.tv_guanzhuNum = null;
    target.tv_fensiadd = null;
    target.tv_fensiNum = null;
    target.tv_dongtaiadd = null;
    target.tv_dongtai = null;
    target.tv_shimingrenrz = null;
    target.tv_videoRz = null;
    target.tv_guizudengji = null;
    target.tv_RoomSCNum = null;
    target.sex_image = null;
    target.iv_GuiZU_image = null;
    target.iv_headFram = null;
    target.llAvatarTipBanner = null;
    target.tvProfileEntry = null;
    target.vProfileRedDot = null;
    target.llAiChatSetting = null;
    target.ll_auto_match = null;
    target.llPrivateSetting = null;
    target.llChargeSettings = null;
    target.llShowMobile = null;
    target.ivVip = null;
    target.ivDisturb = null;
    target.llDisturb = null;
    target.llTaskCenter = null;
    target.llRecharge = null;
    target.tvSignInDays = null;
    target.rvSignInProgress = null;
    target.tvSignInBtn = null;
    target.tvWalletBalanceValue = null;
    target.tvWalletCircleValue = null;
    target.rlCoin = null;
    target.llWalletPreview = null;
    // After this, the fragment must not touch any of these fields until it is bound again, or it
    // will get a NullPointerException.
    target.ll_yaoqing = null;

    // Removing the listener matters because each anonymous listener holds the fragment; a view
    // that outlives the binding would otherwise keep the fragment in memory and could call a
    // handler on a fragment with no view.
    llAvatarTipBannerView.setOnClickListener(null);
    // Dropping the reference lets the old view tree be collected even while this binder object is
    // still referenced.
    llAvatarTipBannerView = null;
    llAiChatSettingView.setOnClickListener(null);
    llAiChatSettingView = null;
    llAutoMatchView.setOnClickListener(null);
    llAutoMatchView = null;
    llPrivateSettingView.setOnClickListener(null);
    llPrivateSettingView = null;
    llChargeSettingsView.setOnClickListener(null);
    llChargeSettingsView = null;
    llShowMobileView.setOnClickListener(null);
    llShowMobileView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    copyUserCodeView.setOnClickListener(null);
    copyUserCodeView = null;
    // The ll_editData listener is removed separately from the avatar banner's listener; both call
    // the same handler, but they are different listener objects on different views.
    llEditDataView.setOnClickListener(null);
    llEditDataView = null;
    rlGuanzhuView.setOnClickListener(null);
    rlGuanzhuView = null;
    rlFensiView.setOnClickListener(null);
    rlFensiView = null;
    rlDongtaiMineView.setOnClickListener(null);
    rlDongtaiMineView = null;
    rlRoomShoucangView.setOnClickListener(null);
    rlRoomShoucangView = null;
    llMybeibaoView.setOnClickListener(null);
    llMybeibaoView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llMeiyanView.setOnClickListener(null);
    llMeiyanView = null;
    llGuizuView.setOnClickListener(null);
    llGuizuView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    // The wallet action listeners are cleared one by one, just as they were attached; skipping one
    // would leave that view holding the fragment.
    tvWalletRechargeBtnView.setOnClickListener(null);
    tvWalletRechargeBtnView = null;
    tvWalletBalanceDetailView.setOnClickListener(null);
    tvWalletBalanceDetailView = null;
    tvWalletCircleDetailView.setOnClickListener(null);
    tvWalletCircleDetailView = null;
    tvWalletBillBtnView.setOnClickListener(null);
    tvWalletBillBtnView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    llZhuangbanShopView.setOnClickListener(null);
    llZhuangbanShopView = null;
    llAutonyShimingView.setOnClickListener(null);
    llAutonyShimingView = null;
    llVideoShimingView.setOnClickListener(null);
    llVideoShimingView = null;
    llMyTeamView.setOnClickListener(null);
    llMyTeamView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    // Every view field set in the constructor is cleared by the end, so this binder holds no views
    // after unbind returns.
    llXieyiView.setOnClickListener(null);
    llXieyiView = null;
  }
}
