/*
 * Shows the signed-in user's own profile page: avatar, counters, verification and noble status, a
 * wallet preview, a seven-day sign-in card, and a set of rows that each open another screen. Each
 * onResume sends three independent posts (profile, sign-in record, wallet). The profile reply is
 * copied into the shared userDataBean, saved to the local database and preferences, and pushed to
 * the IM profile; initSetData then draws it. The view-model observers set up in initVM handle the
 * do-not-disturb switch and sign-in results, and a successful sign-in reloads the record.
 * isDisturb carries the server's switch state from the profile reply to the click handler, and the
 * profile-completeness check decides both how the entry button looks and where the edit row leads.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galravan.NewBeautyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.TXKit.UserInfo;
import com.pelrivia.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.pelrivia.secondmoveliveproject.activity.GreetingActivity;
import com.pelrivia.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.pelrivia.secondmoveliveproject.activity.MyBackpackActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.SetSayHiActivity;
import com.pelrivia.secondmoveliveproject.activity.TaskCenterActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.EditDataActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ExchangeMallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.GoldDetailListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.SettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.WithdrawDepositActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.secondmoveliveproject.adapter.SignInAdapter;
import com.pelrivia.secondmoveliveproject.base.ActivityCollor;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.MineWalletBean;
import com.pelrivia.secondmoveliveproject.bean.SignBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogDownloadResource;
import com.pelrivia.secondmoveliveproject.dialog.DialogSignInResult;
import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper;
import com.pelrivia.secondmoveliveproject.presenter.SignInVM;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are bound by ButterKnife from the layout returned by getLayoutId, so they are
 * usable only after BaseFragment has done the binding; every click method below depends on those
 * same ids.
 */
public class MineFourFragmentCS extends BaseFragment {
    /**
     * The red dot next to the profile entry; updateProfileEntryState hides it in both of its
     * branches.
     */
    @BindView(R.id.v_profile_red_dot)
    View vProfileRedDot;
    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {
    }


    @BindView(R.id.head_image_mine)//头像
    SimpleDraweeView head_image_mine;
    @BindView(R.id.iv_GuiZU_image)//贵族等级
    ImageView iv_GuiZU_image;
    @BindView(R.id.ivVip)//VIP标识
    ImageView ivVip;
    @BindView(R.id.tv_nicheng)//昵称
    TextView tv_nicheng;
    @BindView(R.id.tv_usercodeid)//ID
    TextView tv_usercodeid;
    @BindView(R.id.sex_image)//性别
    ImageView sex_image;
    @BindView(R.id.tv_guanzhuNum)//关注数量
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)//粉丝数量
    TextView tv_fensiNum;
    @BindView(R.id.tv_dongtai)//动态数量
    TextView tv_dongtai;
    @BindView(R.id.tv_videoRz)//视频认证
    TextView tv_videoRz;
    @BindView(R.id.tv_shimingrenrz)//实名认证
    TextView tv_shimingrenrz;
    @BindView(R.id.tv_guizudengji)//贵族等级
    TextView tv_guizudengji;
    @BindView(R.id.tv_RoomSCNum)//房间收藏数量
    TextView tv_RoomSCNum;
    @BindView(R.id.tv_dongtaiadd)//+号动态
    TextView tv_dongtaiadd;
    @BindView(R.id.tv_guanzhu)//关注
    TextView tv_guanzhu;
    @BindView(R.id.tv_fensiadd)//+号粉丝
    TextView tv_fensiadd;
    @BindView(R.id.iv_headFram)//头像框
    ImageView iv_headFram;
    @BindView(R.id.ll_wallet_preview)
    LinearLayout llWalletPreview;
    @BindView(R.id.tv_wallet_balance_value)
    TextView tvWalletBalanceValue;
    @BindView(R.id.tv_wallet_circle_value)
    TextView tvWalletCircleValue;
    @BindView(R.id.tv_sign_in_days)
    TextView tvSignInDays;
    @BindView(R.id.rv_sign_in_progress)
    RecyclerView rvSignInProgress;
    /**
     * This is the same view id that the ll_signIn click handler listens on. updateSignInCard
     * disables it once today is signed, so the handler only fires while today is unsigned.
     */
    @BindView(R.id.ll_signIn)
    TextView tvSignInBtn;

    @BindView(R.id.ll_recharge)//充值
    LinearLayout llRecharge;
    @BindView(R.id.ll_show_mobile)//主叫显示
    LinearLayout llShowMobile;
    @BindView(R.id.ll_taskCenter)//任务中心
    LinearLayout llTaskCenter;
    @BindView(R.id.llPrivateSetting)//私聊设置
    LinearLayout llPrivateSetting;
    @BindView(R.id.llChargeSettings)//收费设置
    LinearLayout llChargeSettings;
    @BindView(R.id.llAiChatSetting)//打招呼设置
    LinearLayout llAiChatSetting;
    @BindView(R.id.rl_coin)//星币栏
    RelativeLayout rlCoin;
    @BindView(R.id.iv_disturb)//免打扰开关
    ImageView ivDisturb;
    @BindView(R.id.ll_auto_match)//打招呼
    LinearLayout ll_auto_match;
    @BindView(R.id.ll_disturb)//消息免打扰
    LinearLayout llDisturb;
    @BindView(R.id.ll_yaoqing)//邀请好友
    LinearLayout ll_yaoqing;
    @BindView(R.id.tv_profile_entry)
    TextView tvProfileEntry;
    @BindView(R.id.ll_avatar_tip_banner)
    LinearLayout llAvatarTipBanner;
    /**
     * Created in initVM; the switch click handler reads it only at tap time, so it must be set
     * before the first tap.
     */
    private UserInfoVM userInfoVM;
    private SignInVM signInVM;
    /**
     * Declared here but never assigned or read in this class.
     */
    private DialogDownloadResource downResourceDialog;
    /**
     * The adapter wraps signInList itself, so updateSignInCard refills that list in place and then
     * notifies the adapter, instead of creating a new adapter.
     */
    private SignInAdapter signInAdapter;
    /**
     * Final so that the adapter and this fragment always share one list instance; clearing and
     * re-adding keeps that reference valid.
     */
    private final ArrayList<SignBean.DataBean.ListBean> signInList = new ArrayList<>();

    /**
     * Holds the server's do-not-disturb code: 0 until the first profile reply, then 1 for off or 2
     * for on. The initSetData reply and the toggle observer both write it.
     */
    private int isDisturb;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_four_cs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initVM();
    }

    @Override
    protected void initView() {
        // Paired with the hideLoading calls in getPersonalMessage, which run on both success and
        // error, so the first profile request always ends the spinner.
        showLoading();
        final ImageView switchIv = ivDisturb;
        // The switch only sends a request; its image changes only when the server result arrives
        // in the observer in initVM.
        switchIv.setOnClickListener(v -> {
            // A value of 0 means no profile reply has arrived yet, so taps are ignored until the
            // current state is known.
            if(isDisturb == 0) return;
            // The new state is always the opposite of the current code. For example, isDisturb 1
            // (off) sends "2", and isDisturb 2 (on) sends "1".
            String sw = isDisturb == 1 ? "2" : "1";
            userInfoVM.updateDisturb(sw);
        });
        // This runs before any profile data exists. With userDataBean still null,
        // shouldShowCompleteProfileAction returns true, so the entry starts in its edit-profile
        // look.
        checkUserInfoComplete();
        //充值
        llRecharge.setOnClickListener(view -> {
            // onResume sets this row to GONE on every resume, so this listener runs only while
            // something else has made the row visible.
            startActivity(new Intent(requireActivity(), RechargeActivity.class));
        });
        // The adapter must be attached now, because requestSignRecord (started in onResume) fills
        // the list through updateSignInCard.
        initSignInCard();
        // The wallet preview and invite rows are made visible only when QyCommon.CS_SJ_MODE is
        // false; otherwise they keep the visibility given in the layout. The wallet request in
        // onResume still runs in both cases.
        if (!QyCommon.CS_SJ_MODE) {
            llWalletPreview.setVisibility(View.VISIBLE);
            ll_yaoqing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from initData. It creates both view models and registers the observers that turn
     * their results into UI changes.
     */
    private void initVM() {
        userInfoVM = new UserInfoVM();
        signInVM = new SignInVM();
        //消息免打扰
        userInfoVM.getUpdateDisturbResult().observe(this, beans -> {
            // The boolean result is mapped back to the server's code (true → 2, on; false → 1,
            // off), so the next tap toggles from the new state.
            isDisturb = beans.getData() ? 2 : 1;
            // The switch image follows the same rule as initSetData: on shows mine_switch_open,
            // off shows mine_switch_close.
            if(beans.getData()) {
                ivDisturb.setImageResource(R.drawable.mine_switch_open);
            } else {
                ivDisturb.setImageResource(R.drawable.mine_switch_close);
            }
        });
        //签到结果
        signInVM.getSignInResult().observe(requireActivity(), bean -> {
            // Ends the spinner that ll_signIn showed before the request, whatever the outcome.
            hideLoading();
            // A code of 0 means success: the result dialog shows the returned data, and the record
            // is requested again so the day count and button state refresh. Any other code only
            // shows the server's message.
            if (bean.code == 0) {
                new DialogSignInResult(requireActivity(), bean.data).getDialog().show();
                requestSignRecord();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    /**
     * Only bean.isdisturb is read from the argument; every other field comes from userDataBean.
     * getPersonalMessage therefore calls this only after copying the reply into userDataBean.
     */
    private void initSetData(MinePersonalBean.DataBean bean) {
        if (bean.isdisturb == 2)
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        else ivDisturb.setImageResource(R.drawable.mine_switch_close);
        // Stored after the image is set, so the switch click handler sees the same state that is
        // drawn.
        isDisturb = bean.isdisturb;

        // The empty-string prefix turns a null picture into the text "null" instead of passing
        // null to the loader; the same prefix is used on the text fields below.
        HelperGlide.loadHead(getActivity(), "" + userDataBean.getPic(), head_image_mine);
        updateAvatarGuideVisible();
        updateProfileEntryState();
        tv_nicheng.setText("" + userDataBean.getNick());//昵称
        tv_usercodeid.setText("ID：" + userDataBean.getUsercode());//ID
        tv_guanzhuNum.setText("" + userDataBean.getGuanzhu());//关注数量
        tv_fensiNum.setText("" + userDataBean.getFansnumall());//粉丝数量
        tv_dongtai.setText("" + userDataBean.getDongtaiall());//动态数量
        tv_RoomSCNum.setText("" + userDataBean.getRoomcollectnum());//房间收藏

        int isReal = userDataBean.getIsReal();
        // Only the values 0, 1 and 2 change the label; any other isReal value leaves the previous
        // text in place.
        if (isReal == 0) {
            tv_shimingrenrz.setText("未认证");//实名认证
        } else if (isReal == 1) {
            tv_shimingrenrz.setText("认证中");
        } else if (isReal == 2) {
            tv_shimingrenrz.setText("已认证");
        }

        // getSex is compared to "1" and "2". getPersonalMessage stores sex as "" + value, so a
        // missing number becomes "null" and falls through to the default branch.
        if (userDataBean.getSex().equals("1")) {//性别
            sex_image.setImageResource(R.drawable.man_icon);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llPrivateSetting.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
            llDisturb.setVisibility(View.GONE);
        } else if (userDataBean.getSex().equals("2")) {
            // Only this branch makes the coin bar visible, and it shows the private-chat, charge
            // and caller-display rows that the other branches hide.
            rlCoin.setVisibility(View.VISIBLE);
            sex_image.setImageResource(R.drawable.girl_icon);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llPrivateSetting.setVisibility(View.VISIBLE);
            llChargeSettings.setVisibility(View.VISIBLE);
            llShowMobile.setVisibility(View.VISIBLE);
            llDisturb.setVisibility(View.GONE);
        } else {
            // Unlike the two branches above, this one leaves llDisturb's visibility unchanged.
            sex_image.setImageResource(R.drawable.sex_icon_moren);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llPrivateSetting.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
        }

        // The frame and medal images load only for a non-empty URL; otherwise the view keeps
        // whatever image it already had.
        if (userDataBean.getHeadWear() != null && !userDataBean.getHeadWear().equals("")) {
            HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getHeadWear(), iv_headFram);
        }

        if (userDataBean.getMedal() != null && !userDataBean.getMedal().equals("")) {
            HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getMedal(), iv_GuiZU_image);
        }

        // Each check is null-guarded separately. A null state, or one outside "0", "1" and "2",
        // leaves the previous label.
        if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("0")) {
            tv_videoRz.setText("未认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("2")) {
            tv_videoRz.setText("已认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("1")) {
            tv_videoRz.setText("认证中");
        }

        // The nobleid chain below sets this same text in every branch, including its else, so
        // whatever this if/else writes is always replaced.
        if (userDataBean.getIsguizu() == 1) {
            tv_guizudengji.setText("到期时间" + userDataBean.getGuizutime());
        } else {
            tv_guizudengji.setText("开通贵族");
        }
        // Ids 1 to 7 map to fixed rank names; any other id, including 0, shows the prompt to open
        // a noble membership.
        if (userDataBean.getNobleid() == 1) {
            tv_guizudengji.setText("骑士");
        } else if (userDataBean.getNobleid() == 2) {
            tv_guizudengji.setText("子爵");
        } else if (userDataBean.getNobleid() == 3) {
            tv_guizudengji.setText("伯爵");
        } else if (userDataBean.getNobleid() == 4) {
            tv_guizudengji.setText("侯爵");
        } else if (userDataBean.getNobleid() == 5) {
            tv_guizudengji.setText("公爵");
        } else if (userDataBean.getNobleid() == 6) {
            tv_guizudengji.setText("国王");
        } else if (userDataBean.getNobleid() == 7) {
            tv_guizudengji.setText("大帝");
        } else {
            tv_guizudengji.setText("开通贵族");
        }
        // Comparing from the literal side means a null isVip value hides the badge instead of
        // throwing.
        if ("1".equals(userDataBean.getIsVip())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    /**
     * 点击VIP
     */
    @OnClick(R.id.ll_vip)
    public void ll_vip(){
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    /**
     * 复制用户ID
     */
    @OnClick(R.id.ll_copyId)
    public void copyUserCode() {
        // Guards against a detached fragment or a profile that has not loaded yet, in which case
        // nothing is copied.
        if (getActivity() == null || userDataBean == null) return;
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if(myClipboard != null) {
            // The empty-string prefix turns the user code into a String for the clipboard.
            myClipboard.setText("" + userDataBean.getUsercode());
            ToastshowUtils.showToastSafe("复制成功");
        }
    }

    /**
     * Both the banner and the edit row go through this one handler, and the view id picks the
     * route.
     */
    @OnClick({R.id.ll_avatar_tip_banner, R.id.ll_editData})
    public void ll_editData(View view) {
        // The avatar tip banner always opens the editor, whether or not the profile is complete.
        if (view.getId() == R.id.ll_avatar_tip_banner) {
            startActivity(new Intent(getActivity(), EditDataActivity.class));
            return;
        }
        // The edit row opens the editor while the profile counts as incomplete (see
        // shouldShowCompleteProfileAction), and the own-profile page once it is complete. The
        // tvProfileEntry label follows the same rule.
        if (shouldShowCompleteProfileAction()) {
            startActivity(new Intent(getActivity(), EditDataActivity.class));
        } else {
            // The "self" extra tells PersonalDetailsActivity to show the current user.
            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
        }
    }

    /**
     * 跳转关注
     */
    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        // The follow and fan rows open the same activity; only the isFollowerOrFans extra
        // ("Follower" or "Fans") differs.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    /**
     * 跳转粉丝
     */
    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    /**
     * 我的动态
     */
    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // The userId is passed as a String through the empty-string prefix.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userDataBean.getUserId()));
    }

    /**
     * 主叫显示
     */
    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    /**
     * 房间收藏
     */
    @OnClick(R.id.rl_RoomShoucang)
    public void rl_RoomShoucang() {
        startActivity(new Intent(getActivity(), MineRoomCollectActivity.class));
    }

    /**
     * 跳转我的背包
     */
    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    /**
     * 收费设置
     */
    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    /**
     * 联系官方客服
     */
    @OnClick(R.id.ll_service)
    public void ll_service() {
        // The helper receives the host activity directly instead of an Intent built here.
        ImClientServiceHelper.jumpService(requireActivity());
    }

    /**
     * llPrivateSetting
     */
    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    /**
     * toSetAiChat
     */
    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    /**
     * llAutoMatch
     */
    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    /**
     * 美颜
     */
    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
        startActivity(new Intent(requireActivity(), NewBeautyActivity.class));
    }

    /**
     * 贵族等级
     */
    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    /**
     * 我的钱包
     */
    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.tv_wallet_recharge)
    public void walletRecharge() {
        startActivity(new Intent(requireActivity(), RechargeActivity.class));
    }

    @OnClick(R.id.ll_wallet_balance)
    public void walletBalanceDetail() {
        startActivity(new Intent(requireActivity(), DiamondListActivity.class));
    }

    @OnClick(R.id.ll_wallet_circle)
    public void walletCircleDetail() {
        startActivity(new Intent(requireActivity(), GoldDetailListActivity.class));
    }

    @OnClick(R.id.tv_wallet_bill)
    public void walletBill() {
        startActivity(new Intent(requireActivity(), WithdrawDepositActivity.class));
    }

    /**
     * 兑换
     */
    @OnClick(R.id.tv_exchange)
    public void tv_exchange() {
        startActivity(new Intent(requireActivity(), ExchangeMallActivity.class));
    }

    /**
     * 装扮商城
     */
    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    /**
     * 自助实名认证
     */
    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    /**
     * 任务中心
     */
    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    /**
     * 邀请好友
     */
    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), NewInviteActivity.class));
    }

    /**
     * 我的团队
     */
    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    /**
     * 设置
     */
    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * 协议
     */
    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    /**
     * 签到
     */
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        // The spinner is hidden by the sign-in result observer in initVM.
        showLoading();
        signInVM.requestSignIn();
    }

    /**
     * Returns the first run of digits in content, or "" if there is none. For example, "Lv12x3"
     * gives "12". The pattern is compiled again on each call.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) return matcher.group(0);
        return "";
    }
    @Override
    public void onResume() {
        super.onResume();
        // The recharge row is hidden again on every resume, regardless of mode or sex.
        llRecharge.setVisibility(View.GONE);
        getPersonalMessage();
        requestSignRecord();
        requestWalletData();
    }

    /**
     * Posts with the access token and timestamp. A failure is only logged, so the preview keeps
     * its previous values.
     */
    private void requestWalletData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====钱包预览=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String object) {
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            // optInt returns 0 when "code" is missing, so a reply without a code
                            // is handled like a success and parsed.
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                MineWalletBean walletBean = new Gson().fromJson(object, MineWalletBean.class);
                                updateWalletPreview(walletBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns early if the data block is null, so the previous values stay. An empty or null
     * amount is shown as "0" before NumUtils formats it; for example, an empty zuanshi gives "0".
     */
    private void updateWalletPreview(MineWalletBean walletBean) {
        if (walletBean == null || walletBean.getData() == null) return;
        String balance = walletBean.getData().getZuanshi();
        String circle = walletBean.getData().getJinbi();
        if (TextUtils.isEmpty(balance)) balance = "0";
        if (TextUtils.isEmpty(circle)) circle = "0";
        tvWalletBalanceValue.setText(NumUtils.remorePointUnuseZero(balance));
        tvWalletCircleValue.setText(NumUtils.remorePointUnuseZero(circle));
    }

    private void initSignInCard() {
        signInAdapter = new SignInAdapter(signInList);
        // A horizontal, non-reversed layout puts day 1 at the left of the seven-day strip.
        rvSignInProgress.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSignInProgress.setAdapter(signInAdapter);
    }

    /**
     * Called from onResume and again after a successful sign-in; a reply with code 0 and non-null
     * data redraws the card.
     */
    private void requestSignRecord() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====签到记录=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String object) {
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                SignBean bean = new Gson().fromJson(object, SignBean.class);
                                // A body that parses to null, or has no data block, leaves the
                                // card unchanged.
                                if (bean == null || bean.getData() == null) return;
                                updateSignInCard(bean.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateSignInCard(SignBean.DataBean data) {
        // Null counters from the server count as 0, so a missing todaySigned keeps the button
        // enabled.
        int onDay = data.getOnDay() == null ? 0 : data.getOnDay();
        int todaySigned = data.getTodaySigned() == null ? 0 : data.getTodaySigned();
        tvSignInDays.setText("已连续签到" + onDay + "天");
        // Disabling the view also stops ll_signIn from firing, and the lower alpha marks it as
        // done.
        tvSignInBtn.setEnabled(todaySigned != 1);
        tvSignInBtn.setAlpha(todaySigned == 1 ? 0.6f : 1f);
        tvSignInBtn.setText(todaySigned == 1 ? "已签到" : "签到");

        // The shared list is cleared before refilling, so it always ends up with exactly seven
        // entries.
        signInList.clear();
        List<SignBean.DataBean.ListBean> originalList = data.getList();
        // 补齐七天签到数据，缺失的天数用默认奖励填充
        for (int day = 1; day <= 7; day++) {
            SignBean.DataBean.ListBean target = null;
            if (originalList != null) {
                for (SignBean.DataBean.ListBean item : originalList) {
                    if (item.getDay() != null && item.getDay() == day) {
                        target = item;
                        break;
                    }
                }
            }
            // A day with no server item is made up locally. Day 7 gets giveType 2 and other days
            // get 1, all with "10" diamonds, and a day counts as signed when it is at most onDay.
            // For example, with onDay 3 and server items only for days 1 and 2, day 3 is generated
            // as signed and days 4 to 7 as unsigned.
            if (target == null) {
                target = new SignBean.DataBean.ListBean();
                target.setDay(day);
                target.giveType = day == 7 ? 2 : 1;
                target.setGiveDiamonds("10");
                target.isSign = day <= onDay ? 1 : 0;
            }
            signInList.add(target);
        }
        // Negative counts are clamped to 0 before they reach the adapter.
        signInAdapter.setOnDay(Math.max(onDay, 0));
        signInAdapter.notifyDataSetChanged();
    }

    /**
     * 获取个人信息
     */
    private void getPersonalMessage() {
        // The main profile load. Its result feeds userDataBean, the local database, preferences,
        // the IM profile and finally the on-screen fields.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks end the spinner started in initView, so a failed request
                        // does not leave it spinning.
                        hideLoading();
                        Log.i("=====个人信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String object) {
                        hideLoading();
                        Log.i("=====个人信息=onSuccess==", object + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            // getInt throws JSONException when "code" is missing; the catch at the
                            // end only logs it, and the page is not updated.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {//成功
                                MinePersonalBean minePersonalBean = new Gson().fromJson(object, MinePersonalBean.class);
                                // A new DAO session for the "USER_DATA_BEAN" database is opened on
                                // every successful reply.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
                                // The later setStates call in this block replaces this 1 with the
                                // server's value.
                                userDataBean.setStates(1);
                                userDataBean.setIsReal(minePersonalBean.getData().getIsReal());
                                userDataBean.setCharmvalue("" + minePersonalBean.getData().getCharmvalue());
                                userDataBean.setCode(minePersonalBean.getData().getCode());
                                userDataBean.setCreatetime(minePersonalBean.getData().getCreatetime());
                                userDataBean.setDiamonds("" + minePersonalBean.getData().getDiamonds());
                                userDataBean.setDongtai("" + minePersonalBean.getData().getDongtai());
                                userDataBean.setDongtaiall("" + minePersonalBean.getData().getDongtaiall());
                                userDataBean.setEndonlinetime("" + minePersonalBean.getData().getEndonlinetime());
                                userDataBean.setFansnumall("" + minePersonalBean.getData().getFansnumall());
                                userDataBean.setGiftfunction("" + minePersonalBean.getData().getGiftfunction());
                                userDataBean.setGuanzhu("" + minePersonalBean.getData().getGuanzhu());
                                userDataBean.setInvitationcode("" + minePersonalBean.getData().getInvitationcode());
                                userDataBean.setJinbi("" + minePersonalBean.getData().getJinbi());
                                userDataBean.setLoginname("" + minePersonalBean.getData().getLoginname());
                                userDataBean.setMessagealert("" + minePersonalBean.getData().getMessagealert());
                                userDataBean.setMi("" + minePersonalBean.getData().getMi());
                                userDataBean.setNearfunction("" + minePersonalBean.getData().getNearfunction());
                                userDataBean.setOnlinestatus("" + minePersonalBean.getData().getOnlinestatus());
                                userDataBean.setStatus(minePersonalBean.getData().getStatus());
                                userDataBean.setPic("" + minePersonalBean.getData().getPic());
                                userDataBean.setSex("" + minePersonalBean.getData().getSex());
                                userDataBean.setShipinstate("" + minePersonalBean.getData().getShipinstate());
                                userDataBean.setShipinzb("" + minePersonalBean.getData().getShipinzb());
                                userDataBean.setStates(minePersonalBean.getData().getStates());
                                userDataBean.setTeenagers("" + minePersonalBean.getData().getTeenagers());
                                userDataBean.setUsercode("" + minePersonalBean.getData().getUsercode());
                                userDataBean.setYinpinzb("" + minePersonalBean.getData().getYinpinzb());
                                userDataBean.setAddress(minePersonalBean.getData().getAddress());
                                userDataBean.setXingxiang(minePersonalBean.getData().getXingxiang());
                                userDataBean.setBirthday(minePersonalBean.getData().getBirthday());
                                userDataBean.setMysign(minePersonalBean.getData().getMysign());
                                userDataBean.setNick(minePersonalBean.getData().getNick());
                                userDataBean.setUserId(minePersonalBean.getData().getId());
                                userDataBean.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                                userDataBean.setFansnum(minePersonalBean.getData().getFansnum());
                                userDataBean.setLat(minePersonalBean.getData().getLat());
                                userDataBean.setLon(minePersonalBean.getData().getLon());
                                userDataBean.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(minePersonalBean.getData().getNianshouru());
                                userDataBean.setShengao(minePersonalBean.getData().getShengao());
                                userDataBean.setZhiyename(minePersonalBean.getData().getZhiyename());
                                userDataBean.setTizhong(minePersonalBean.getData().getTizhong());
                                userDataBean.setIsguizu(minePersonalBean.getData().getIsguizu());
                                userDataBean.setMedal(minePersonalBean.getData().getMedal());
                                userDataBean.setGuizutime(minePersonalBean.getData().getGuizutime());
                                userDataBean.setNobleid(minePersonalBean.getData().getNobleid());
                                userDataBean.setHeadWear(minePersonalBean.getData().getHeadWear());
                                userDataBean.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                                userDataBean.setIswanshan(minePersonalBean.getData().getIswanshan());
                                userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());
                                userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                                // These preference writes follow the setters because
                                // "Shimingrenzheng" reads the status just copied into
                                // userDataBean. Reordering them would save the previous value.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.getStatus());
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());
                                // insertOrReplace overwrites the stored row that has the same key,
                                // so repeated resumes keep one record instead of adding new ones.
                                userDataBeanDao.insertOrReplace(userDataBean);

                                //更新IM信息
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    info.setFaceUrl(minePersonalBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    info.setNickname(minePersonalBean.getData().getNick());
                                }
                                // An IM update failure is only logged; it does not stop
                                // initSetData below from drawing the page.
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i("===IM==setSelfInfo=更新=", "==onError==" + s);
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                                // Runs last, after userDataBean has been filled, because
                                // initSetData reads almost every field from it.
                                initSetData(minePersonalBean.getData());

                            } else if (code == 1001) {
                                // This response code ends the session. It clears the stored user
                                // rows and all preferences, closes every activity in the
                                // collector, opens the quick-login screen, and shows the server's
                                // message.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBeanDao.deleteAll();
                                SharedPreferencesUtils.SharedPreRemove(getActivity());
                                ActivityCollor.finshAll();
                                startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            } else {
                                // Any other code only shows the message; the fields on screen keep
                                // their previous values.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When the fragment is shown again through a show or hide transaction, this re-evaluates the
     * profile entry from the data already held, without a network call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkUserInfoComplete();
        }
    }



    /**
     * Refreshes both completeness-driven views together. It is called from initView and
     * onHiddenChanged; initSetData calls the same two methods directly.
     */
    private void checkUserInfoComplete() {
        updateAvatarGuideVisible();
        updateProfileEntryState();
    }

    /**
     * Decides whether the profile counts as incomplete. The answer drives both the entry button's
     * look and where the edit row leads.
     */
    private boolean shouldShowCompleteProfileAction() {
        // An iswanshan value of 2 is enough on its own, and the remaining checks are skipped.
        if (userDataBean != null && userDataBean.getIswanshan() == 2) {
            return true;
        }
        boolean avatarIncomplete;
        boolean signatureEmpty;
        boolean interestEmpty;
        if (userDataBean != null) {
            String pic = userDataBean.getPic();
            // The avatar counts as incomplete when it is empty or equal to either default avatar
            // URL from QyCommon.
            avatarIncomplete = TextUtils.isEmpty(pic)
                    || TextUtils.equals(pic, QyCommon.DEFAULT_MAN_AVATAR)
                    || TextUtils.equals(pic, QyCommon.DEFAULT_WOMAN_AVATAR);
            signatureEmpty = TextUtils.isEmpty(userDataBean.getMysign());
            interestEmpty = TextUtils.isEmpty(userDataBean.getXingxiang());
        } else {
            // With no profile loaded, every local field counts as missing, so the method returns
            // true.
            avatarIncomplete = true;
            signatureEmpty = true;
            interestEmpty = true;
        }
        boolean videoEmpty = false;
        boolean voiceAuthIncomplete = false;
        if (getActivity() != null) {
            // The video and voice checks read the cached bean from UserBeanHelper, not the reply
            // just copied into userDataBean, so they reflect whatever that helper last stored.
            MinePersonalBean beanWrapper = UserBeanHelper.getUserBean(getActivity());
            if (beanWrapper != null && beanWrapper.getData() != null) {
                MinePersonalBean.DataBean data = beanWrapper.getData();
                videoEmpty = TextUtils.isEmpty(data.video);
                List<MinePersonalBean.DataBean.UserAuthDtoListBean> authList = data.getUserAuthDtoList();
                if (authList != null) {
                    for (MinePersonalBean.DataBean.UserAuthDtoListBean authBean : authList) {
                        // Only the first entry whose authNameEn is "VOICE" is checked. Status 1 or
                        // 2 counts as done and anything else as incomplete, while a list with no
                        // VOICE entry leaves the flag false.
                        if ("VOICE".equals(authBean.getAuthNameEn())) {
                            int status = authBean.getStatus();
                            voiceAuthIncomplete = status != 1 && status != 2;
                            break;
                        }
                    }
                }
            }
        }
        // Any single gap makes the result true. For example, a custom avatar, signature, interests
        // and video with a VOICE status of 0 still returns true.
        return avatarIncomplete || signatureEmpty || interestEmpty || videoEmpty || voiceAuthIncomplete;
    }

    private void updateProfileEntryState() {
        // The views can be null before binding or after the view is destroyed, so the method
        // returns early then.
        if (tvProfileEntry == null || vProfileRedDot == null) return;
        // The incomplete case draws a padded button with the "编辑资料" label; the complete case shows
        // the plain "个人主页" link with no background, padding or compound drawables.
        if (shouldShowCompleteProfileAction()) {
            tvProfileEntry.setText("编辑资料");
            tvProfileEntry.setTextColor(Color.parseColor("#999999"));
            tvProfileEntry.setBackgroundResource(R.drawable.bg_profile_action_btn);
            // Padding is 12dp horizontally and 7dp vertically, converted to pixels with dpToPx.
            int padH = dpToPx(12);
            int padV = dpToPx(7);
            tvProfileEntry.setPadding(padH, padV, padH, padV);
            vProfileRedDot.setVisibility(View.GONE);
        } else {
            tvProfileEntry.setText("个人主页");
            tvProfileEntry.setTextColor(Color.parseColor("#705D93"));
            tvProfileEntry.setBackgroundColor(Color.TRANSPARENT);
            tvProfileEntry.setPadding(0, 0, 0, 0);
            // The compound drawables and their padding are cleared, so nothing set elsewhere
            // remains once the entry switches to the plain link look.
            tvProfileEntry.setCompoundDrawables(null, null, null, null);
            tvProfileEntry.setCompoundDrawablePadding(0);
            tvProfileEntry.setGravity(android.view.Gravity.CENTER_VERTICAL);
            vProfileRedDot.setVisibility(View.GONE);
        }
    }

    private int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density
        // 2.625, 12dp gives 31.5 + 0.5 = 32, and at density 2.0, 7dp gives 14.5, which truncates
        // to 14.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updateAvatarGuideVisible() {
    }
}
