/*
 * Builds the personal "mine" tab. On each resume it fetches three things over HTTP: the profile,
 * the check-in record and the wallet preview. The profile response is copied into the inherited
 * userDataBean, saved to the local DAO and to shared preferences, and pushed to the IM self-info
 * before initSetData draws the header, badges and rows from it. The profile-completeness checks
 * and the navigation handlers read that same userDataBean, while isDisturb and signInList carry
 * the toggle and check-in state between callbacks. Most click handlers only open another activity;
 * the youth-mode, check-in and write-off actions first make a request and branch on its response
 * code.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.pelrivia.secondmoveliveproject.TXLive.service.CallService;
import com.pelrivia.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.pelrivia.secondmoveliveproject.activity.GreetingActivity;
import com.pelrivia.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.pelrivia.secondmoveliveproject.activity.MyBackpackActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.SetSayHiActivity;
import com.pelrivia.secondmoveliveproject.activity.TaskCenterActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AccountDetailactivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.CharmDetailListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.EditDataActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.SettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.pelrivia.secondmoveliveproject.adapter.SignInAdapter;
import com.pelrivia.secondmoveliveproject.base.ActivityCollor;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.MineWalletBean;
import com.pelrivia.secondmoveliveproject.bean.SignBean;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.dialog.DialogDownloadResource;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal;
import com.pelrivia.secondmoveliveproject.dialog.SystemTipDialog;
import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper;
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each server callback below updates views directly, so the bound views must still exist when a
 * response arrives.
 */
public class MineFourFragmentCSSJ1 extends BaseFragment {

    private DialogDownloadResource downResourceDialog;

    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;

    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;

    @BindView(R.id.sex_image)
    ImageView sex_image;

    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;

    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;

    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;

    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;

    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;

    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;

    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;

    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;

    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;

    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;

    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;

    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;

    /**
     * Mirrors the server's isdisturb flag. 0 means not loaded yet, so taps are ignored; 1 shows
     * the closed switch and 2 the open one.
     */
    private int isDisturb;

    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;

    @BindView(R.id.ll_avatar_tip_banner)
    LinearLayout llAvatarTipBanner;

    @BindView(R.id.tv_profile_entry)
    TextView tvProfileEntry;

    @BindView(R.id.v_profile_red_dot)
    View vProfileRedDot;

    @BindView(R.id.ll_signIn)
    TextView tvSignInBtn;

    @BindView(R.id.tv_sign_in_days)
    TextView tvSignInDays;

    @BindView(R.id.rv_sign_in_progress)
    RecyclerView rvSignInProgress;

    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;

    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;

    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;

    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;

    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;


    @BindView(R.id.ivVip)
    ImageView ivVip;

    @BindView(R.id.tv_wallet_balance_value)
    TextView tvWalletBalanceValue;

    @BindView(R.id.tv_wallet_circle_value)
    TextView tvWalletCircleValue;

    private UserInfoVM userInfoVM;
    /**
     * Final so that signInAdapter, which gets this exact list in initSignInCard, always sees the
     * data. updateSignInCard refills it in place and never replaces it.
     */
    private final ArrayList<SignBean.DataBean.ListBean> signInList = new ArrayList<>();
    private SignInAdapter signInAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initVM();
    }

    @Override
    protected void initView() {
        // The loading state is cleared in both callbacks of getPersonalMessage, which onResume
        // starts.
        showLoading();
        // The toggle requests the opposite of the current state: when isDisturb is 1 it sends "2",
        // and when it is 2 it sends "1". The result comes back through the observer set up in
        // initVM.
        ivDisturb.setOnClickListener(v -> {
            // Before the first profile or update response, isDisturb is still 0, so there is no
            // known state to flip.
            if (isDisturb == 0) {
                return;
            }
            userInfoVM.updateDisturb(isDisturb == 1 ? "2" : "1");
        });
        // Runs against cached profile data from UserBeanHelper, before the fresh profile request
        // made in onResume has returned.
        checkUserInfoComplete();
        initSignInCard();
    }

    private void initVM() {
        userInfoVM = new UserInfoVM();
        // The observer is tied to this fragment's lifecycle. A true result from the update maps to
        // state 2 (open switch) and false maps to 1. This keeps isDisturb consistent with the
        // values initSetData reads from the server.
        userInfoVM.getUpdateDisturbResult().observe(this, booleanBaseSuccessBean -> {
            isDisturb = booleanBaseSuccessBean.getData() ? 2 : 1;
            if (booleanBaseSuccessBean.getData()) {
                ivDisturb.setImageResource(R.drawable.mine_switch_open);
            } else {
                ivDisturb.setImageResource(R.drawable.mine_switch_close);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initSetData(MinePersonalBean.DataBean data) {
        // The server value 2 means do-not-disturb is on. Any other value, including 0, shows the
        // closed switch but is still stored in isDisturb.
        if (data.isdisturb == 2) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
        isDisturb = data.isdisturb;

        // Most fields are read from userDataBean rather than from data. getPersonalMessage copies
        // the same response into userDataBean just before calling this method, so both hold the
        // same values.
        HelperGlide.loadHead(getActivity(), "" + userDataBean.getPic(), head_image_mine);
        // The avatar banner and the profile entry both depend on the avatar and profile fields
        // just refreshed, so they are re-evaluated here.
        updateAvatarGuideVisible();
        updateProfileEntryState();

        tv_nicheng.setText("" + userDataBean.getNick());

        tv_usercodeid.setText("ID：" + userDataBean.getUsercode());

        tv_guanzhuNum.setText("" + userDataBean.getGuanzhu());

        tv_fensiNum.setText("" + userDataBean.getFansnumall());

        tv_dongtai.setText("" + userDataBean.getDongtaiall());

        tv_RoomSCNum.setText("" + userDataBean.getRoomcollectnum());

        // isReal 0, 1 and 2 show not verified, in review and verified. Any other value leaves the
        // label's previous text unchanged.
        if (userDataBean.getIsReal() == 0) {
            tv_shimingrenrz.setText("未认证");
        } else if (userDataBean.getIsReal() == 1) {
            tv_shimingrenrz.setText("认证中");
        } else if (userDataBean.getIsReal() == 2) {
            tv_shimingrenrz.setText("已认证");
        }

        // Sex is compared as a string here because getPersonalMessage stores it with "" +. "1"
        // hides the AI chat, auto-match, charge, show-mobile and disturb rows. "2" hides only the
        // disturb row. Any other value hides every row except disturb. This method only hides rows
        // and never makes them visible again.
        if (userDataBean.getSex().equals("1")) {
            sex_image.setImageResource(R.drawable.man_icon);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
            llDisturb.setVisibility(View.GONE);
        } else if (userDataBean.getSex().equals("2")) {
            sex_image.setImageResource(R.drawable.girl_icon);
            llDisturb.setVisibility(View.GONE);
        } else {
            sex_image.setImageResource(R.drawable.sex_icon_moren);
            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
        }

        // The head frame is loaded only when a non-empty URL is present; otherwise the view keeps
        // whatever image it already had.
        if (userDataBean.getHeadWear() != null && !userDataBean.getHeadWear().equals("")) {
            HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getHeadWear(), iv_headFram);
        }

        if (userDataBean.getMedal() != null && !userDataBean.getMedal().equals("")) {
            HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getMedal(), iv_GuiZU_image);
        }

        //视频认证
        if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("0")) {
            tv_videoRz.setText("未认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("2")) {
            tv_videoRz.setText("已认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("1")) {
            tv_videoRz.setText("认证中");
        }

        //到期时间
        if (userDataBean.getIsguizu() == 1) {
            tv_guizudengji.setText("到期时间" + userDataBean.getGuizutime());
        } else {
            tv_guizudengji.setText("开通贵族");
        }

        // Nobility ids 1 to 7 map to rank names, from knight up to emperor. Any other id shows the
        // prompt to open nobility.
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

        if ("1".equals(userDataBean.getIsVip())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // When CS_SJ_MODE is set, the VIP badge is hidden whatever isVip says. Otherwise it is
        // shown only when isVip is the string "1".
        if (QyCommon.CS_SJ_MODE) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility("1".equals(userDataBean.getIsVip()) ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    /**
     * Returns early when the fragment has no activity or no user data has been loaded. Otherwise
     * it puts the user code on the clipboard as text and shows a toast.
     */
    @OnClick(2131297428)
    public void copyUserCode() {
        if (getActivity() == null || userDataBean == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setText("" + userDataBean.getUsercode());
            ToastshowUtils.showToastSafe("复制成功");
        }
    }

    /**
     * A tap on the avatar banner always opens the edit screen. A tap on the edit row opens the
     * edit screen only while the profile counts as incomplete; otherwise it opens the user's own
     * details page, marked with "self".
     */
    @OnClick({R.id.ll_editData, R.id.ll_avatar_tip_banner})
    public void ll_editData(View view) {
        if (view.getId() == R.id.ll_avatar_tip_banner) {
            startActivity(new Intent(getActivity(), EditDataActivity.class));
            return;
        }
        if (shouldShowCompleteProfileAction()) {
            startActivity(new Intent(getActivity(), EditDataActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
        }
    }

    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // The user id is passed as a string, built with "" +.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userDataBean.getUserId()));
    }

    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    @OnClick(R.id.rl_RoomShoucang)
    public void rl_RoomShoucang() {
        startActivity(new Intent(getActivity(), MineRoomCollectActivity.class));
    }

    @OnClick(R.id.ll_service)
    public void ll_service() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        ImClientServiceHelper.jumpService(requireActivity());
    }

    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
        startActivity(new Intent(getActivity(), NewBeautyActivity.class));
    }

    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    @OnClick(R.id.tv_wallet_recharge)
    public void walletRecharge() {
        startActivity(new Intent(requireActivity(), RechargeActivity.class));
    }

    @OnClick(R.id.tv_wallet_balance_detail)
    public void walletBalanceDetail() {
        startActivity(new Intent(requireActivity(), DiamondListActivity.class));
    }

    @OnClick(R.id.tv_wallet_circle_detail)
    public void walletCircleDetail() {
        startActivity(new Intent(requireActivity(), CharmDetailListActivity.class));
    }

    @OnClick(R.id.tv_wallet_bill)
    public void walletBill() {
        startActivity(new Intent(requireActivity(), AccountDetailactivity.class));
    }

    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), NewInviteActivity.class));
    }

    @OnClick(R.id.ll_yaoqing_new)
    public void ll_yaoqing_new() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    /**
     * One handler serves the youth-mode, logout and two agreement rows. Both agreement rows open
     * the same activity, which is told apart only by the "title" extra.
     */
    @OnClick({R.id.llYouthMode, R.id.llLogout, R.id.ll_yonghuxieyi, R.id.ll_yinsixieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLogout:
                // The account write-off request is sent only after the user confirms in the system
                // tip dialog. Closing the dialog any other way sends nothing.
                SystemTipDialog.createDialog(requireActivity(), getResources().getString(R.string.write_off), new SystemTipDialog.OnItemListener() {
                    @Override
                    public void logOut() {
                        writeOff();
                    }
                });
                break;
            case R.id.llYouthMode:
                // The destination screen depends on the server's current youth-mode state, so a
                // request is made before navigating.
                getYouthModeStatus();
                break;
            case R.id.ll_yonghuxieyi:
                startActivity(new Intent(requireActivity(), AgreementYSActivity.class).putExtra("title", "用户协议"));
                break;
            case R.id.ll_yinsixieyi:
                startActivity(new Intent(requireActivity(), AgreementYSActivity.class).putExtra("title", "隐私协议"));
                break;
            default:

                break;
        }
    }

    /**
     * Asks the server to write off the account. On code 0 it runs the full local logout and then
     * finishes the host activity. Any other code shows the server's msg field, and a body that is
     * not JSON is only printed to the log.
     */
    private void writeOff() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        logout(requireContext());
                        getActivity().finish();
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Static so that other screens can call it with any Context. It clears the token in memory and
     * in preferences, wipes the local user table and stored preferences, and starts the IM logout.
     * It then clears the cached user bean, stops CallService and opens the quick-login screen.
     */
    public static void logout(Context context) {
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        userDataBeanDao.deleteAll();
        SharedPreferencesUtils.saveString(context, "token", "");
        SharedPreferencesUtils.SharedPreRemove(context);
        // The IM logout is asynchronous and its result is ignored. The login screen is opened
        // right away, without waiting for it to finish.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
        UserBeanHelper.clearUserInfo(context);
        CallService.stop(context);
        context.startActivity(new Intent(context, QuickLoginActivity.class));
    }

    /**
     * Asks the server for the youth-mode state. On code 0, a youngMode value of "0" opens the
     * screen for turning the mode on, and any other value opens the youth-mode screen. A non-zero
     * code does nothing.
     */
    private void getYouthModeStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.i("tag", "===青少年模式===" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.optInt("code") == 0) {
                                JSONObject data = object.optJSONObject("data");
                                if ("0".equals(data.optString("youngMode"))) {
                                    startActivity(new Intent(requireActivity(), YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                                } else {
                                    startActivity(new Intent(requireActivity(), YouthModeActivity.class).putExtra("status", "youngMode"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


    /**
     * The loading state shown here is cleared by both the success and the error callbacks of
     * AppQiandao.
     */
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        showLoading();
        AppQiandao();
    }

    /**
     * Shows a dialog that cannot be dismissed with back or an outside tap; both of its buttons
     * only dismiss it. The reward amount is the first run of digits in the server's data string,
     * as found by getNumbers, shown in red.
     */
    @SuppressLint("SetTextI18n")
    private void showPopSignIn(String data) {
        CheckUpDialog dialog_sryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialog_sryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_sryletwo.setContentView(R.layout.activity_signin_dialog);
        dialog_sryletwo.setCancelable(false);

        TextView tv_title = dialog_sryletwo.findViewById(R.id.tv_title_sign);
        tv_title.setText("");
        tv_title.setText(Html.fromHtml("<font size='15' color='#000000'>" + "恭喜您获得" + "</font>"

                + "<font size='15' color='#FF4848'>" + getNumbers(data) + "金币" + "</font>"));

        View iv_closeIcon = dialog_sryletwo.findViewById(R.id.iv_closeIcon);
        iv_closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sryletwo.dismiss();
            }
        });
        View iv_shouru = dialog_sryletwo.findViewById(R.id.iv_shouru);
        iv_shouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sryletwo.dismiss();

            }
        });

        dialog_sryletwo.show();
    }

    /**
     * Returns the first run of decimal digits in content, or an empty string if there are none.
     * For example, "day 3, got 20" gives "3", not "20". content must not be null, because
     * Pattern.matcher throws on null input.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_four_cssj;
    }

    /**
     * Each resume starts three independent requests. Their responses can arrive in any order, but
     * each one updates only its own views, so the order does not matter.
     */
    @Override
    public void onResume() {
        super.onResume();

        getPersonalMessage();
        
        requestSignRecord();
        requestWalletData();
    }

    /**
     * Fetches the wallet summary, using the access token and a timestamp. Only a response with
     * code 0 is parsed into MineWalletBean; errors are only logged.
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
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                MineWalletBean bean = new Gson().fromJson(s, MineWalletBean.class);
                                updateWalletPreview(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A null bean or null data leaves the previous balances on screen. An empty or null diamond or
     * charm value is replaced by "0" before it is formatted by NumUtils.remorePointUnuseZero.
     */
    private void updateWalletPreview(MineWalletBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        String diamondBalance = bean.getData().getZuanshi();
        String circleBalance = bean.getData().getMeili();
        tvWalletBalanceValue.setText(NumUtils.remorePointUnuseZero(TextUtils.isEmpty(diamondBalance) ? "0" : diamondBalance));
        tvWalletCircleValue.setText(NumUtils.remorePointUnuseZero(TextUtils.isEmpty(circleBalance) ? "0" : circleBalance));
    }

    /**
     * Must run before any sign-in record arrives, because updateSignInCard uses signInAdapter
     * without a null check. The list scrolls horizontally across the seven days.
     */
    private void initSignInCard() {
        signInAdapter = new SignInAdapter(signInList);
        rvSignInProgress.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rvSignInProgress.setAdapter(signInAdapter);
    }

    /**
     * Loads the check-in record, which AppQiandao also requests again after a successful check-in.
     * The card is redrawn only for code 0 with a non-null data object.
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
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("code") == 0) {
                                SignBean bean = new Gson().fromJson(s, SignBean.class);
                                if (bean != null && bean.getData() != null) {
                                    updateSignInCard(bean.getData());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Null counters count as 0. The list always ends up with exactly seven entries, for days 1 to
     * 7. For each day it takes the first server item with that day number, so duplicates after the
     * first are ignored and days outside 1 to 7 are dropped. A missing day gets a placeholder. For
     * example, with onDay 3 and server items for days 1 and 2 only, day 3 gets a placeholder
     * marked signed, and days 4 to 7 get unsigned placeholders.
     */
    private void updateSignInCard(SignBean.DataBean data) {
        int signDays = data.getOnDay() == null ? 0 : data.getOnDay();
        int todaySigned = data.getTodaySigned() == null ? 0 : data.getTodaySigned();
        tvSignInDays.setText("已连续签到" + signDays + "天");
        // When todaySigned is 1, the button is disabled, dimmed to 60 percent and labelled as
        // already checked in. Any other value leaves it active.
        tvSignInBtn.setEnabled(todaySigned != 1);
        tvSignInBtn.setAlpha(todaySigned == 1 ? 0.6f : 1f);
        tvSignInBtn.setText(todaySigned == 1 ? "已签到" : "签到");

        signInList.clear();
        List<SignBean.DataBean.ListBean> apiList = data.getList();
        for (int day = 1; day <= 7; day++) {
            SignBean.DataBean.ListBean item = null;
            if (apiList != null) {
                for (SignBean.DataBean.ListBean bean : apiList) {
                    if (bean.getDay() != null && bean.getDay() == day) {
                        item = bean;
                        break;
                    }
                }
            }
            if (item == null) {
                item = new SignBean.DataBean.ListBean();
                item.setDay(day);
                // A placeholder on day 7 gets giveType 2, every other day gets 1, and each
                // placeholder shows a fixed "10" reward.
                item.giveType = day == 7 ? 2 : 1;
                item.setGiveDiamonds("10");
                // A placeholder counts as signed when its day is within the streak length, so an
                // onDay of 0 leaves all placeholders unsigned.
                item.isSign = day <= signDays ? 1 : 0;
            }
            signInList.add(item);
        }
        // Clamps a negative streak from the server to 0 before it reaches the adapter.
        signInAdapter.setOnDay(Math.max(signDays, 0));
        signInAdapter.notifyDataSetChanged();
    }

    /**
     * Performs today's check-in. On code 0, the data string goes to the reward dialog and the
     * record is reloaded, so the button switches to its checked-in state. getInt and getString
     * throw when a key is missing; the broad catch only logs this, after the loading state has
     * already been cleared.
     */
    private void AppQiandao() {
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====签到=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====签到=onSuccess==", s + "==");
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                String message = jsonObject.getString("data");
                                showPopSignIn(message);
                                requestSignRecord();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the full profile. On code 0 it copies the response field by field into userDataBean,
     * mirrors a few values into preferences, saves the bean with insertOrReplace and updates the
     * IM profile before rendering. Code 1001 clears the local session and sends the user to login.
     * Every non-zero code shows the server's msg field.
     */
    private void getPersonalMessage() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====个人信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====个人信息=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MinePersonalBean minePersonalBean = new Gson().fromJson(s, MinePersonalBean.class);

                                // A new DAO session is opened for each response, using the same
                                // "USER_DATA_BEAN" name as logout, so both work on the same table.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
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
                                //聊天照片发送
                                userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());
                                userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                                // These preference entries expose image-sending permission, the
                                // minimum image price, the verification status and the sex to code
                                // that reads preferences instead of the DAO.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());

                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.getStatus());
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());

                                // Saves the updated bean, inserting a new row or replacing an
                                // existing one, so later reads of the user table see this
                                // response.
                                userDataBeanDao.insertOrReplace(userDataBean);
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                // Only a non-empty avatar and nickname are put into the IM info.
                                // An empty value from the server therefore does not overwrite what
                                // the IM side already has.
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    info.setFaceUrl(minePersonalBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    info.setNickname(minePersonalBean.getData().getNick());
                                }
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i("===IM==setSelfInfo=更新=", "==onError==" + s);
                                    }
                                });
                                // Rendering comes last because initSetData reads the fields that
                                // were just copied into userDataBean.
                                initSetData(minePersonalBean.getData());
                            } else {
                                // The user table and preferences are wiped and every tracked
                                // activity is finished before login opens. The toast below still
                                // runs for this code as well.
                                if (code == 1001) {
                                    UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
                                    userDataBeanDao.deleteAll();
                                    SharedPreferencesUtils.SharedPreRemove(getActivity());
                                    ActivityCollor.finshAll();
                                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Re-running the check each time the tab is shown again can bring back the
     * complete-your-profile dialog on every return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkUserInfoComplete();
        }
    }

    /**
     * Refreshes the avatar banner and profile entry, and for cached sex 2 only, shows a dialog
     * listing the missing items. Each missing item is appended with a full-width comma, and
     * substring drops the last one. For example, a missing image photo and signature give
     * "请完善个人形象照片，签名信息". The voice item is assigned rather than appended, which works only because
     * it is checked first.
     */
    private void checkUserInfoComplete() {
        updateAvatarGuideVisible();
        updateProfileEntryState();
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {

            List<MinePersonalBean.DataBean.UserAuthDtoListBean> userAuthDtoList = UserBeanHelper.getUserBean(requireActivity()).getData().getUserAuthDtoList();
            String content = "";
            for (int i = 0; userAuthDtoList != null && i < userAuthDtoList.size(); i++) {
                if (userAuthDtoList.get(i).getAuthNameEn().equals("VOICE")) {
                    int status = userAuthDtoList.get(i).getStatus();
                    // Voice status 1 or 2 counts as present. Any other status, including 0, counts
                    // as missing.
                    if (!(status == 2 || status == 1)) {
                        content = "语音签名，";
                    }
                }
            }
            if (TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().getXingxiang())) {
                content = content + "个人形象照片，";
            }
            if (TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().video)) {
                content = content + "视频墙，";
            }
            if (TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().getMysign())) {
                content = content + "签名，";
            }
            if (!TextUtils.isEmpty(content)) {
                // The cast requires the host activity to be an AppCompatActivity. The confirm
                // button opens the edit screen and then dismisses the dialog.
                DialogNormal dialogNormal = new DialogNormal((AppCompatActivity) requireActivity());
                dialogNormal.getBinding().tvContent.setText(String.format("请完善%s信息", content.substring(0, content.length() - 1)));
                dialogNormal.getBinding().tvConfirm.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), EditDataActivity.class));
                    dialogNormal.getDialog().dismiss();
                });
                dialogNormal.getDialog().show();
            }


        }

    }

    /**
     * Returns true when iswanshan is 2, or when any one of the following is missing: the avatar
     * (empty or one of the two default URLs), the signature, the image photo, the video wall or a
     * voice signature with status 1 or 2. Unlike checkUserInfoComplete, this check applies to
     * every sex.
     */
    private boolean shouldShowCompleteProfileAction() {
        boolean hasIncompleteInfo = false;
        boolean isAvatarIncomplete = hasIncompleteInfo;
        boolean isSignatureIncomplete = hasIncompleteInfo;
        boolean isProfileIncomplete = hasIncompleteInfo;
        boolean isVideoWallIncomplete = hasIncompleteInfo;
        boolean isVoiceSignatureIncomplete = hasIncompleteInfo;

        // An iswanshan value of 2 decides the result on its own, before any other field is
        // checked.
        if (userDataBean != null && userDataBean.getIswanshan() == 2) {
            return true;
        }

        if (userDataBean != null) {
            String avatarUrl = userDataBean.getPic();
            isAvatarIncomplete = TextUtils.isEmpty(avatarUrl)
                    || TextUtils.equals(avatarUrl, QyCommon.DEFAULT_MAN_AVATAR)
                    || TextUtils.equals(avatarUrl, QyCommon.DEFAULT_WOMAN_AVATAR);
            isSignatureIncomplete = TextUtils.isEmpty(userDataBean.getMysign());
            isProfileIncomplete = TextUtils.isEmpty(userDataBean.getXingxiang());
        } else {
            // no local user data: treat all basic fields as missing
            isAvatarIncomplete = true;
            isSignatureIncomplete = true;
            isProfileIncomplete = true;
        }

        // The video-wall and voice checks read the cached bean from UserBeanHelper rather than
        // userDataBean. With no activity or no cached data, both stay false.
        if (getActivity() != null) {
            MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(getActivity());
            if (minePersonalBean != null && minePersonalBean.getData() != null) {
                MinePersonalBean.DataBean data = minePersonalBean.getData();
                isVideoWallIncomplete = TextUtils.isEmpty(data.video);
                List<MinePersonalBean.DataBean.UserAuthDtoListBean> authList = data.getUserAuthDtoList();
                // Only the first VOICE entry counts. If there is no VOICE entry at all, the voice
                // check stays false and does not mark the profile incomplete.
                if (authList != null) {
                    for (MinePersonalBean.DataBean.UserAuthDtoListBean authBean : authList) {
                        if ("VOICE".equals(authBean.getAuthNameEn())) {
                            int status = authBean.getStatus();
                            isVoiceSignatureIncomplete = !(status == 1 || status == 2);
                            break;
                        }
                    }
                }
            }
        }

        return isAvatarIncomplete || isSignatureIncomplete || isProfileIncomplete
                || isVideoWallIncomplete || isVoiceSignatureIncomplete;
    }

    /**
     * Does nothing when the views are not bound. Each branch sets text, colour, background,
     * padding, drawables and gravity, so moving between the two states leaves nothing from the
     * other state behind.
     */
    private void updateProfileEntryState() {
        if (tvProfileEntry == null || vProfileRedDot == null) {
            return;
        }
        if (shouldShowCompleteProfileAction()) {
            tvProfileEntry.setText("完善资料");
            tvProfileEntry.setTextColor(Color.parseColor("#333333"));
            tvProfileEntry.setBackgroundResource(R.drawable.bg_profile_action_btn);
            int horizontalPadding = dpToPx(12);
            int verticalPadding = dpToPx(7);
            tvProfileEntry.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tvProfileEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sign_in_diamond_orange, 0, 0, 0);
            tvProfileEntry.setCompoundDrawablePadding(dpToPx(4));
            tvProfileEntry.setGravity(Gravity.CENTER_VERTICAL);
            vProfileRedDot.setVisibility(View.VISIBLE);
            return;
        }
        tvProfileEntry.setText("个人主页");
        tvProfileEntry.setTextColor(Color.parseColor("#705D93"));
        tvProfileEntry.setBackgroundColor(0);
        tvProfileEntry.setPadding(0, 0, 0, 0);
        tvProfileEntry.setCompoundDrawables(null, null, null, null);
        tvProfileEntry.setCompoundDrawablePadding(0);
        tvProfileEntry.setGravity(Gravity.CENTER_VERTICAL);
        vProfileRedDot.setVisibility(View.GONE);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At a density of 2.75, 12 dp gives 12 ×
     * 2.75 + 0.5 = 33.5, truncated to 33. 7 dp gives 19.25 + 0.5 = 19.75, truncated to 19.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Does nothing when the banner is not bound. The banner is shown only when the avatar URL
     * equals one of the two default-avatar constants. Without user data the URL is taken as empty.
     */
    private void updateAvatarGuideVisible() {
        if (llAvatarTipBanner == null) {
            return;
        }
        String avatarUrl = userDataBean == null ? "" : userDataBean.getPic();
        boolean shouldUpdate = TextUtils.equals(avatarUrl, QyCommon.DEFAULT_MAN_AVATAR)
                || TextUtils.equals(avatarUrl, QyCommon.DEFAULT_WOMAN_AVATAR);
        llAvatarTipBanner.setVisibility(shouldUpdate ? View.VISIBLE : View.GONE);
    }
}
