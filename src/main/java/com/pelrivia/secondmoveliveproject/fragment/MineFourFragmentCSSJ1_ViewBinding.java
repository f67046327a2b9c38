/*
 * Connects a MineFourFragmentCSSJ1 instance to the views of an inflated layout and later
 * disconnects it. The constructor looks up each view by resource id under source, casts it to the
 * declared type and stores it in a target field. For clickable views it also attaches a debouncing
 * listener that forwards the click to a target method, and keeps the view in a private field of
 * this binding. unbind nulls the target's view fields, detaches every listener it attached and
 * drops its own references. The constructor runs before unbind, and unbind succeeds only once.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelrivia.secondmoveliveproject.R;

/**
 * Implements Unbinder so the owner can release every binding made here through a single unbind
 * call.
 */
public class MineFourFragmentCSSJ1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private MineFourFragmentCSSJ1 target;

  /**
   * This and each View field below keep a view that received a click listener in the constructor.
   * They are read only by unbind, which needs them to clear those listeners.
   */
  private View avatarTipBannerView;

  private View aiChatSettingView;

  private View autoMatchView;

  private View privateSettingView;

  private View chargeSettingsView;

  private View showMobileView;

  private View signInView;

  private View vipView;

  private View copyUserCodeView;

  private View editDataView;

  private View guanzhuView;

  private View fensiView;

  private View dongtaiMineView;

  private View roomShoucangView;

  private View serviceView;

  private View mybeibaoView;

  private View meiyanView;

  private View guizuView;

  private View myWalletView;

  private View walletRechargeBtnView;

  private View walletBalanceDetailView;

  private View walletCircleDetailView;

  private View walletBillBtnView;

  private View zhuangbanShopView;

  private View autonyShimingView;

  private View taskCenterView;

  private View videoShimingView;

  private View yaoqingView;

  private View yaoqingNewView;

  private View myTeamView;

  private View settingView;

  private View xieyiView;

  private View youthModeView;

  private View logoutView;

  private View yonghuxieyiView;

  private View yinsixieyiView;

  /**
   * Any failed lookup aborts construction. findRequiredView throws IllegalStateException when an
   * id is absent under source. castView and findRequiredViewAsType throw when the found view is
   * not of the requested class. In each case the quoted text names the field or method in the
   * message. Every id used here must therefore exist, with a compatible type, in the layout passed
   * as source.
   */
  public MineFourFragmentCSSJ1_ViewBinding(MineFourFragmentCSSJ1 target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener, either alone or together with
    // a target field.
    View view;
    // Display-only views are bound in one step: no listener, and no entry among this binding's own
    // fields.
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
    // The banner is looked up once and used three ways: it is cast into the target field, kept for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_avatar_tip_banner, "field 'llAvatarTipBanner' and method 'll_editData'");
    target.llAvatarTipBanner = Utils.castView(view, R.id.ll_avatar_tip_banner, "field 'llAvatarTipBanner'", LinearLayout.class);
    avatarTipBannerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // listener of its kind is still waiting to be re-enabled. This stops a quick double tap from
    // running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The banner and the ll_editData view both route to ll_editData. Each passes the clicked
        // view, and that view is the only way the method can tell which of the two fired.
        target.ll_editData(p0);
      }
    });
    target.tvProfileEntry = Utils.findRequiredViewAsType(source, R.id.tv_profile_entry, "field 'tvProfileEntry'", TextView.class);
    // Bound without a cast, so this field stays a plain View.
    target.vProfileRedDot = Utils.findRequiredView(source, R.id.v_profile_red_dot, "field 'vProfileRedDot'");
    view = Utils.findRequiredView(source, R.id.llAiChatSetting, "field 'llAiChatSetting' and method 'toSetAiChat'");
    target.llAiChatSetting = Utils.castView(view, R.id.llAiChatSetting, "field 'llAiChatSetting'", LinearLayout.class);
    aiChatSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listeners capture the constructor's target parameter, not this.target.
        // Clearing the field in unbind therefore does not cut them off; only removing the listener
        // from the view does.
        target.toSetAiChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_match, "field 'll_auto_match' and method 'llAutoMatch'");
    target.ll_auto_match = Utils.castView(view, R.id.ll_auto_match, "field 'll_auto_match'", LinearLayout.class);
    autoMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llAutoMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivateSetting, "field 'llPrivateSetting' and method 'llPrivateSetting'");
    target.llPrivateSetting = Utils.castView(view, R.id.llPrivateSetting, "field 'llPrivateSetting'", LinearLayout.class);
    privateSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPrivateSetting();
      }
    });
    // Same four steps as the blocks above: find, cast into the target field, keep for unbind,
    // attach a listener. The description string names both the field and the method because the
    // one view serves both.
    view = Utils.findRequiredView(source, R.id.llChargeSettings, "field 'llChargeSettings' and method 'llChargeSettings'");
    target.llChargeSettings = Utils.castView(view, R.id.llChargeSettings, "field 'llChargeSettings'", LinearLayout.class);
    chargeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llChargeSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_mobile, "field 'llShowMobile' and method 'll_show_mobile'");
    target.llShowMobile = Utils.castView(view, R.id.ll_show_mobile, "field 'llShowMobile'", LinearLayout.class);
    showMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_show_mobile();
      }
    });
    // ivVip, ivDisturb and llDisturb are display fields only. The ll_vip click listener is
    // attached further down under its own id.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    target.tvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tvSignInDays'", TextView.class);
    target.rvSignInProgress = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_progress, "field 'rvSignInProgress'", RecyclerView.class);
    // The view with id ll_signIn is cast to TextView, so the layout must declare it as a TextView
    // or a subclass; otherwise construction throws.
    view = Utils.findRequiredView(source, R.id.ll_signIn, "field 'tvSignInBtn' and method 'll_signIn'");
    target.tvSignInBtn = Utils.castView(view, R.id.ll_signIn, "field 'tvSignInBtn'", TextView.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_signIn();
      }
    });
    // The wallet value texts are display fields. The clickable wallet controls further down are
    // separate ids that carry listeners only.
    target.tvWalletBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance_value, "field 'tvWalletBalanceValue'", TextView.class);
    target.tvWalletCircleValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_circle_value, "field 'tvWalletCircleValue'", TextView.class);
    // From here on, views carry listeners only and the target gets no field for them, so each
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'll_vip'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_usercode, "method 'copyUserCode'");
    copyUserCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyUserCode();
      }
    });
    // Second route into ll_editData, next to the banner; both pass the clicked view through.
    view = Utils.findRequiredView(source, R.id.ll_editData, "method 'll_editData'");
    editDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_editData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanzhu, "method 'rl_guanzhu'");
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fensi, "method 'rl_fensi'");
    fensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_fensi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dongtaiMine, "method 'rl_dongtaiMine'");
    dongtaiMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_dongtaiMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RoomShoucang, "method 'rl_RoomShoucang'");
    roomShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_RoomShoucang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybeibao, "method 'll_mybeibao'");
    mybeibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_mybeibao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meiyan, "method 'll_meiyan'");
    meiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_meiyan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guizu, "method 'll_guizu'");
    guizuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_guizu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'll_myWallet'");
    myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_recharge_btn, "method 'walletRecharge'");
    walletRechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_balance_detail, "method 'walletBalanceDetail'");
    walletBalanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletBalanceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_circle_detail, "method 'walletCircleDetail'");
    walletCircleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletCircleDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_bill_btn, "method 'walletBill'");
    walletBillBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuangbanShop, "method 'll_zhuangbanShop'");
    zhuangbanShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhuangbanShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_autony_shiming, "method 'll_autony_shiming'");
    autonyShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_autony_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taskCenter, "method 'll_taskCenter'");
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_taskCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_shiming, "method 'll_video_shiming'");
    videoShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video_shiming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'll_yaoqing'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing_new, "method 'll_yaoqing_new'");
    yaoqingNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_yaoqing_new();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myTeam, "method 'll_myTeam'");
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_myTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'll_setting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    // These four views all forward to the same target.onClick and pass the clicked view. That
    // view, for example its id, is the only thing onClick can branch on.
    view = Utils.findRequiredView(source, R.id.llYouthMode, "method 'onClick'");
    youthModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yonghuxieyi, "method 'onClick'");
    yonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsixieyi, "method 'onClick'");
    yinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: first mark this binding cleared, then null the
   * target's fields, then detach the listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the target's fields are cleared.
    MineFourFragmentCSSJ1 target = this.target;
    // A second call finds null here and throws instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the clears, so if a step below throws, a repeat call is refused rather than
    // half-repeated.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment lives
    // on. Any target code that reads these fields after unbind sees null.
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
    target.tvSignInDays = null;
    target.rvSignInProgress = null;
    target.tvSignInBtn = null;
    target.tvWalletBalanceValue = null;
    target.tvWalletCircleValue = null;

    // Each kept view loses its listener before its reference is dropped. Without this, a view that
    // outlives the binding would still forward clicks to the fragment.
    avatarTipBannerView.setOnClickListener(null);
    avatarTipBannerView = null;
    aiChatSettingView.setOnClickListener(null);
    aiChatSettingView = null;
    autoMatchView.setOnClickListener(null);
    autoMatchView = null;
    privateSettingView.setOnClickListener(null);
    privateSettingView = null;
    chargeSettingsView.setOnClickListener(null);
    chargeSettingsView = null;
    showMobileView.setOnClickListener(null);
    showMobileView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    copyUserCodeView.setOnClickListener(null);
    copyUserCodeView = null;
    editDataView.setOnClickListener(null);
    editDataView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    fensiView.setOnClickListener(null);
    fensiView = null;
    dongtaiMineView.setOnClickListener(null);
    dongtaiMineView = null;
    roomShoucangView.setOnClickListener(null);
    roomShoucangView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    mybeibaoView.setOnClickListener(null);
    mybeibaoView = null;
    meiyanView.setOnClickListener(null);
    meiyanView = null;
    guizuView.setOnClickListener(null);
    guizuView = null;
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    walletRechargeBtnView.setOnClickListener(null);
    walletRechargeBtnView = null;
    walletBalanceDetailView.setOnClickListener(null);
    walletBalanceDetailView = null;
    walletCircleDetailView.setOnClickListener(null);
    walletCircleDetailView = null;
    walletBillBtnView.setOnClickListener(null);
    walletBillBtnView = null;
    zhuangbanShopView.setOnClickListener(null);
    zhuangbanShopView = null;
    autonyShimingView.setOnClickListener(null);
    autonyShimingView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    videoShimingView.setOnClickListener(null);
    videoShimingView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    yaoqingNewView.setOnClickListener(null);
    yaoqingNewView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    youthModeView.setOnClickListener(null);
    youthModeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
    // Last kept view. Any listener added in the constructor needs a matching pair of clearing
    // lines here, or it keeps calling into the target after unbind.
    yinsixieyiView.setOnClickListener(null);
    yinsixieyiView = null;
  }
}
