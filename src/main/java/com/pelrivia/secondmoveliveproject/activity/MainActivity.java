/*
 * Runs the app's home screen: a bottom tab bar that swaps fragments in one container, plus
 * listeners that must live as long as the home screen does. A start without a stored token goes to
 * login; otherwise onCreate registers an IM custom-message listener and a TUICore call-status
 * subscription, and initData fetches the IM signature, logs into the profile and TUI SDKs, and
 * loads the profile, whose reply drives completion, ban and verification prompts. initData also
 * installs static call-kit hooks (hangup, call timer, balance check); during a call they run
 * billing checks through IMActVM, and a negative answer ends the call through hangup. The public
 * static fields txCode, callId, isCloseCamera and sendUserId hold call state shared across these
 * callbacks and beyond this instance. EventBus subscribers let other screens switch tabs, open the
 * gift sheet, trigger recommendations and minimize live rooms into a floating bubble.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.event.IMTipMessageEvent;
import com.by.im.message.ImAutoMatchMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImLevelUpMessage;
import com.by.im.message.ImSpanMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.IMGroupHelper;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.GiftBottomDialog;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.TXKit.UserInfo;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.TXLive.ProfileManager;
import com.pelrivia.secondmoveliveproject.TXLive.floatview.RoomFloatView;
import com.pelrivia.secondmoveliveproject.TXLive.service.CallService;
import com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.pelrivia.secondmoveliveproject.animation.GiftSvagPlayView;
import com.pelrivia.secondmoveliveproject.base.ActivityCollor;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.JumpTabEvent;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.RemindDynamicBean;
import com.pelrivia.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.pelrivia.secondmoveliveproject.bean.SignBean;
import com.pelrivia.secondmoveliveproject.bean.SignOutBean;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.dialog.DialogAutoMatch;
import com.pelrivia.secondmoveliveproject.dialog.DialogDayDayRelease;
import com.pelrivia.secondmoveliveproject.dialog.DialogLevelUp;
import com.pelrivia.secondmoveliveproject.dialog.DialogLevelUpDetail;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal;
import com.pelrivia.secondmoveliveproject.dialog.DialogShutUp;
import com.pelrivia.secondmoveliveproject.dialog.DialogSignIn;
import com.pelrivia.secondmoveliveproject.dialog.ExitDialog;
import com.pelrivia.secondmoveliveproject.dialog.TipDialog;
import com.pelrivia.secondmoveliveproject.dialog.onekeyHi.OneKeyHiDialog;
import com.pelrivia.secondmoveliveproject.event.JumpDynamicEvent;
import com.pelrivia.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.pelrivia.secondmoveliveproject.event.OnlineNotifyEvent;
import com.pelrivia.secondmoveliveproject.event.RefreshInfoEvent;
import com.pelrivia.secondmoveliveproject.event.ShowRecommendEvent;
import com.pelrivia.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.pelrivia.secondmoveliveproject.fragment.DynamicTwoFragment;
import com.pelrivia.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.pelrivia.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.pelrivia.secondmoveliveproject.fragment.HomePageOneFragment;
import com.pelrivia.secondmoveliveproject.fragment.LiveFragment;
import com.pelrivia.secondmoveliveproject.fragment.MineFourFragmentCS;
import com.pelrivia.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.pelrivia.secondmoveliveproject.fragment.ThreeFragmentCS;
import com.pelrivia.secondmoveliveproject.fragment.VideoWallFragment;
import com.pelrivia.secondmoveliveproject.presenter.IMActVM;
import com.pelrivia.secondmoveliveproject.presenter.IMCheckVM;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.tracking.EventTrackVM;
import com.pelrivia.secondmoveliveproject.utils.DateUtil;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.pelrivia.secondmoveliveproject.utils.SharedPreferencesUtil;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.ConfigHelper;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.utils.update.UpdateApp;
import com.pelrivia.secondmoveliveproject.utils.update.UpdateListener;
import com.pelrivia.secondmoveliveproject.view.NoScrollViewPager;
import com.galsabex.common.QyCommon;
import com.galsabex.common.event.CallEvent;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.utils.glide.UserModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.IMCallKitHelper;
import com.tencent.qcloud.tuikit.tuicallkit.IMVideoSendEvent;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.base.BaseCallActivity;
import com.tencent.qcloud.tuikit.tuicallkit.base.CallingUserModel;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingAction;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.function.TUICallingWaitFunctionView;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies the members used here without a declaration: userDataBean,
 * statusbar, showLoading and hideLoading, and requestPermission.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Set to true only by the TUICallingAction hangup hook, and read then cleared by the
     * TUICallKitImpl hangup hook, so a call duration is reported only for hangups that went
     * through TUICallingAction.
     */
    public boolean isHangup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The login redirect and finish are issued before super.onCreate, so the base setup still
        // runs once on an activity that is already finishing.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "token", ""))) {
            // no session: the login screen, as the 1001 answer below does, before the home is built
            startActivity(new Intent(this, QuickLoginActivity.class));
            finish();
        }
        super.onCreate(savedInstanceState);
        // Without this return, a start with no session would still register IM listeners and fire
        // network requests from an activity that is on its way out.
        if (isFinishing()) return;
        // The listener is kept in a field so onDestroy can remove the same instance; a fresh
        // anonymous instance there would leave this one registered with the IM SDK.
        mSimpleListener = new LiveRoomSimpleMsgListener();
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);
        System.out.println("----------->   onCreate");
        // initVM has to run before getUpDataGpsData, whose success callback calls
        // userInfoVM.getUserInfo and would otherwise meet a null view model.
        initVM();


        // Sends empty lon, lat and shi values; the reply is only used to fetch user info when the
        // stored profile has no address yet.
        getUpDataGpsData("", "", "");


        // Registered with the same key and sub-key that onDestroy unregisters, so ituiNotification
        // receives call status changes only while this activity exists.
        TUICore.registerEvent("eventTUICallingChanged", "eventSubCallStatusChanged", ituiNotification);
    }

    /**
     * Overridden without calling super, so no view or fragment state is saved; after re-creation
     * the framework does not restore old tab fragments and initData builds a new set instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private LiveRoomSimpleMsgListener mSimpleListener;
    /**
     * Receives every call status change. When the new status is Accept and isCloseCamera is true,
     * it turns the camera off through the engine, records the front camera as closed in the status
     * manager so the call UI matches, and clears the flag so later accepted calls keep the camera
     * on.
     */
    ITUINotification ituiNotification = new ITUINotification() {
        @Override
        public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
            System.out.println("----->xxx " + key + "   " + subKey);
            // Calling equals on the Accept constant tolerates a missing callStatus entry, since a
            // null map value simply compares unequal and the event is ignored.
            if (TUICallDefine.Status.Accept.equals(param.get("callStatus"))) {
                if (isCloseCamera) {
                    TUICallEngine.createInstance(MainActivity.this).closeCamera();
                    TUICommonDefine.Camera camera = TUICallingStatusManager.sharedInstance(MainActivity.this).getFrontCamera();
                    TUICallingStatusManager.sharedInstance(MainActivity.this).updateCameraOpenStatus(false, camera);
                    isCloseCamera = false;
                }
            }
        }
    };

    /**
     * Incremented once per online-friend notice in LiveRoomSimpleMsgListener and not reset in this
     * class, so it is a running count for the life of the process.
     */
    public static int onlineNotifyNum = 0;

    /**
     * Set by isBlackInfo to the inviter's id when an incoming call is checked; the gift sheet,
     * gift animation filter, call snapshots and hangup tracking all use it as the call peer.
     */
    public static String txCode; //腾讯code
    /**
     * Cleared when the call timer starts and then filled from the startCall result; every later
     * balance check in the timer passes this value along.
     */
    public static String callId;

    /**
     * Set to true whenever the isBlackInfo request gets a reply, before the reply is parsed; this
     * class only writes it.
     */
    public static boolean isShow;
    /**
     * While true, the next accepted call has its camera closed by ituiNotification; it is reset to
     * false there and in the kit's hangup hook.
     */
    public static boolean isCloseCamera;

    private UserInfoVM userInfoVM;

    /**
     * Creates the three view models and wires their results. The IMActVM observers use
     * observeForever, so they are not tied to this activity's lifecycle and keep reacting while it
     * is stopped; each one ends the current call through hangup when the answer is negative.
     */
    private void initVM() {
        imActVM = new IMActVM();
        imCheckVM = new IMCheckVM();

        etVM = new EventTrackVM();
        etVM.agreementET();

        userInfoVM = new UserInfoVM();
        // A recommendation reply with code 0 and a non-empty list opens OneKeyHiDialog; a non-zero
        // code or an empty list shows nothing.
        userInfoVM.getRequestRecommendGirlResult().observe(this, dataBean -> {
            if (dataBean.code == 0 && !dataBean.data.isEmpty()) {
                OneKeyHiDialog dialog = new OneKeyHiDialog(MainActivity.this, dataBean.data);
                // Confirm sends the whole recommended list, serialized with Gson, in one
                // oneKeyHiGirl request and then closes the dialog.
                dialog.getBinding().ivConfirm.setOnClickListener(clk -> {
                    userInfoVM.oneKeyHiGirl(new Gson().toJson(dataBean.data));
                    dialog.getD().dismiss();
                });
                dialog.getD().show();
            }
        });

        userInfoVM.getHiGirlResult().observe(this, dataBean -> {
            if (dataBean.code == 0) {
                ToastshowUtils.showToastSafe(dataBean.msg);
            }
        });

        // Opens the level detail dialog only on code 0; other codes are ignored without a message.
        userInfoVM.getLevelDetailResult().observe(this, dataBean -> {
            if (dataBean.code == 0) {
                new DialogLevelUpDetail(this, dataBean.data).getDialog().show();
            }
        });

        // The getData null check comes first, so a device with no stored profile skips the sex
        // lookup instead of failing; only sex value 2 triggers automaticGreeting(false).
        if (UserBeanHelper.getUserBean(this).getData() != null && UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
            //自动配置招呼语
            userInfoVM.automaticGreeting(false);
        }

        //获取清晰度
        userInfoVM.getDefinitionList();

        // A false result ends the current call through hangup; true leaves the call running.
        imActVM.getCheckoutIncomeResult().observeForever(result -> {
            if (!result) {
                hangup();
            }
        });

        // An empty call id ends the call. A non-empty id is stored in callId and followed at once
        // by a balance check against txCode, typed "3" when QyCommon.currentVideo is true and "2"
        // otherwise.
        imActVM.getStartCallResult().observeForever(string -> {
            if (!TextUtils.isEmpty(string)) {
                callId = string;
                imActVM.isEnoughAssets(QyCommon.currentVideo ? "3" : "2", txCode, callId);
            } else {
                hangup();
            }
        });

        // A false balance answer ends the call; there is no retry, and true leaves the call
        // running.
        imActVM.isEnoughAssetsResult().observeForever(result -> {
            if (!result) {
                hangup();
            }
        });

    }

    /**
     * ButterKnife fills these fields when the activity is bound, so they are null before binding
     * and every method that touches them must run after it.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_notify_avatar)
    ImageFilterView ivAvatar;
    /**
     * This id is taken from a different R class than the other bindings; the matching view must
     * still be in activity_main, because a required ButterKnife binding fails when its view is
     * missing.
     */
    @BindView(com.wuyuxx.xxul.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_tab_circle)
    ImageView ivTabCircle;
    @BindView(R.id.iv_special)
    ImageView iv_special;
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.iv_tab4)
    ImageView iv_tab4;
    @BindView(R.id.iv_tab_center)
    ImageView iv_tab_center;
    @BindView(R.id.iv_video_wall)
    ImageView iv_video_wall;
    @BindView(R.id.ll_tab_circle)
    LinearLayout llTabCircle;
    @BindView(R.id.ll_video_wall)
    LinearLayout ll_video_wall;
    @BindView(R.id.rl_main_bg)
    RelativeLayout rlMainBg;
    @BindView(R.id.tv_all_message_total)
    TextView tvAllMessageTotal;
    @BindView(R.id.tv_tab_live)
    TextView tvLive;
    @BindView(R.id.tv_tab_circle)
    TextView tvTabCircle;
    @BindView(R.id.tv_MessageNum)
    TextView tv_MessageNum;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.tv_tab_four)
    TextView tv_tab_four;
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_three)
    TextView tv_tab_three;
    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_video_wall)
    TextView tv_tab_video_wall;
    /**
     * In the shown code this view only serves as a handle for postDelayed; tab fragments are shown
     * in R.id.container, not through this pager.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    /**
     * Throttle for showNotify: true while a notice timer is pending, so further calls within the
     * next 3 seconds return early.
     */
    boolean isShowPop;

    /**
     * Drops messages sent by the current user and senders without an avatar; for the rest, unless
     * a notice is already pending, it sets isShowPop and posts a 3-second task that hides llInfo
     * and clears the flag again.
     */
    private void showNotify(V2TIMUserInfo mUserInfo, String message) {

        // The numeric Tencent code is concatenated with an empty string so it compares with the IM
        // user id as text, e.g. code 12345 becomes "12345".
        if (TextUtils.equals(mUserInfo.getUserID(), "" + userDataBean.getTengxuncode())) {
            return;
        }

        if (TextUtils.isEmpty(mUserInfo.getFaceUrl())) {
            return;
        }
            if (isShowPop) {
                return;
            }
            isShowPop = true;
            // Posting through the view runs the reset on the main thread, where it can touch
            // llInfo and isShowPop without extra synchronization.
            llInfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowPop = false;
                    llInfo.setVisibility(View.GONE);
                }
            }, 3000);
    }

    /**
     * Sets up the home screen once the views exist: resets store settings, starts the IM login
     * chain, builds the tab fragments, adds only the home fragment to the container, then starts
     * the profile and version requests and installs the call hooks. The live and video-wall
     * fragments are not built here; their tabs create them on first visit.
     */
    @Override
    protected void initData() {
        ConfigHelper.resetStore();
        ConfigHelper.resetStoreUrl();

        initNetwork();

        // Starts the IM and call login chain; it runs alongside the profile request below, so the
        // avatar and nickname TXKitLogin reads from userDataBean may still be the values stored
        // before this start.
        getVideoLiveUserSig();

        /**
         * 设置底部底部导航栏颜色
         */
        selectText = R.color.main_bottom_tab;
        ivTabCircle.setBackgroundResource(R.drawable.main_tab_bt_circle);
        iv_tab3.setBackgroundResource(R.drawable.main_tab_bt_three);
        iv_tab4.setBackgroundResource(R.drawable.main_tab_bt_four);

        homeDynamicFragment = new HomeDynamicFragment();
        mineFourFragment = new MineFourFragmentCS();
        specialFragment = new SpecialCrowdHomeFragment();
        destinyPoolFragment = new DestinyPoolFragment();
        messageThreeFragment = new ThreeFragmentCS();
        // getSex returns text here, so the test is against "2"; any other value, including null or
        // empty, gets HomePageOneFragment.
        if (TextUtils.equals(userDataBean.getSex(), "2")) {
            homePageOneFragment = new HomePageAnchorFragment();
        } else {
            homePageOneFragment = new HomePageOneFragment();
        }

        // currentFragment must be set before the first showFragment call, because showFragment
        // hides currentFragment before showing the target.
        currentFragment = homePageOneFragment;

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        ivTabCircle.setSelected(true);
        tvTabCircle.setTextColor(getResources().getColor(selectText));
        // The home fragment is added and shown directly; commitAllowingStateLoss lets the commit
        // go through even if the activity state has already been saved.
        beginTransaction.add(R.id.container, homePageOneFragment).show(homePageOneFragment).commitAllowingStateLoss();
        // setTabCircle re-applies the selected look and tab flags; its showFragment call changes
        // nothing, since the home fragment is already current.
        setTabCircle();

        // The spinner is closed by whichever of the profile, signature, version or location
        // callbacks answers first, since each of them calls hideLoading.
        showLoading();
        getPersonalMessage();

        upAppUpData();

        //音视频监听
        audioAndVideoListener();

        //检查音视频
        checkoutAudioOrVideoStatus();

        // Resets the unread badge's vertical offset to 0.
        msgAnim(true);
    }


    /**
     * Asks the server for the youth-mode status; on code 0 a youngMode of "0" opens
     * YouthModeOpenActivity and any other value YouthModeActivity, both with the extra
     * status=youngMode. Errors and other codes open nothing.
     */
    private void getYouthModeStatus() {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Log.i("tag", "===青少年模式===" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String youngMode = data.optString("youngMode");
                        if ("0".equals(youngMode)) {
                            //未开启
                            startActivity(new Intent(MainActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                        } else {
                            startActivity(new Intent(MainActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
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
     * Sign-in records from the last reply; the list is cleared before each refill so repeated
     * requests do not pile up entries.
     */
    private List<SignBean.DataBean.ListBean> signBeans;

    /**
     * Same preference key as the literal used in checkRemind.
     */
    public static final String SP_GODDESS_REMIND = "sp_goddess_remind";


    /**
     * todaySigned and alert hold the flags from the last sign record reply; the sign-in dialog
     * opens only when alert is "1" and todaySigned is "0".
     */
    private String todaySigned;
    private String alert;

    /**
     * Fetches the sign-in records. On code 0 it refills signBeans and may show DialogSignIn; on
     * any other code it toasts the server message and calls eventMessage directly, which asks for
     * the recommendation list.
     */
    private void getSignInReminder() {
        {
            signBeans = new ArrayList<>();
            EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Log.i("=====签到记录=onError==", e.getMessage() + "==");
                }

                @Override
                public void onSuccess(String s) {
                    Log.i("=====签到记录=onSuccess==", s + "==");
                    try {
                        JSONObject object = new JSONObject(s);
                        int code = object.getInt("code");
                        // The flags are read before the code check, so even a failed reply
                        // overwrites them; a reply without a data object makes these calls throw,
                        // and the catch below swallows it.
                        JSONObject data = object.optJSONObject("data");
                        todaySigned = data.optString("todaySigned");
                        data.optString("node");
                        alert = data.optString("alert");
                        if (code == 0) {
                            signBeans.clear();

                            // The same reply is parsed a second time with Gson into SignBean to
                            // get the typed record list and the dialog data.
                            SignBean bean = new Gson().fromJson(s, SignBean.class);
                            List<SignBean.DataBean.ListBean> exp = bean.getData().getList();
                            signBeans.addAll(exp);

                            if ("1".equals(alert)) {
                                if ("0".equals(todaySigned)) {
                                    //弹出签到页面
                                    new DialogSignIn(MainActivity.this, bean.getData()).getDialog().show();
                                }
                            }

                        } else {
                            ToastshowUtils.showToastSafe("" + object.getString("msg"));
                            eventMessage(new ShowRecommendEvent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } // 获取签到

    }


    /**
     * Chooses the starting tab from the "task" extra; no extra or any value other than the five
     * listed leaves the tab that initData selected.
     */
    @Override
    protected void initView() {
        statusbar(true);
        String action = getIntent().getStringExtra("task");
        if (action != null) {
            if (action.equals("home")) {
                setTabHome();
            } else if (action.equals("chat")) {
                setTabMessage();
            } else if (action.equals("dynamic")) {
                setTabDynamic();
            } else if (action.equals("live")) {
                setTabLive();
            } else if (action.equals("mine")) {
                setTabMine();
            }
        }
    }

    /**
     * Reloads the profile on every resume once a profile reply has cleared isFirst, so changes
     * made on other screens show up here; until then only initData's request runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            getPersonalMessage();
        }
        // While the message tab is selected, isSelectMsg keeps isShowPage false after onStop has
        // cleared it.
        if (!isSelectMsg) {
            isShowPage = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShowPage = false;
    }

    Dialog authVertifyWomanDialog;

    /**
     * Runs after each successful profile load. A stored sex of 1 returns at once; otherwise it
     * closes any old auth dialog, sends users with a required verification to
     * RealPersonAuthActivity, asks users without a contact to bind one, and shows
     * DialogDayDayRelease once to sex 2 users whose sendDynamic flag is 1.
     */
    private void realAuth(int isReal, String promptAuth, String mobile, String wechar, String transferString, int isConstraintReal) {
        // This value comes from preferences that getPersonalMessage wrote just before calling this
        // method, so it matches the profile reply being handled.
        int sex = SharedPreferencesUtils.getInt(this, "UserSex", 0);
        SharedPreferencesUtils.getInt(this, "register_enter", 0);

        if (sex == 1) {
            return;
        }

        SharedPreferencesUtils.getInt(this, "isRealName", 0);

        if (authVertifyWomanDialog != null && authVertifyWomanDialog.isShowing()) {
            authVertifyWomanDialog.dismiss();
        }

        // Forced verification wins over every other prompt: an isReal other than 2 together with a
        // constraint flag of 1, e.g. isReal 0 and flag 1, opens the auth screen with
        // intent_is_force set and stops here.
        if (isReal != 2 && isConstraintReal == 1) {
            Intent intent = new Intent(this, RealPersonAuthActivity.class);
            intent.putExtra("intent_is_force", true);
            startActivity(intent);
            return;
        }

        // An empty wechar (the contact number passed in) shows a binding prompt; its cancel button
        // is relabeled as a refresh and re-runs getPersonalMessage, which calls back into this
        // method with fresh data.
        if (TextUtils.isEmpty(wechar)) {

            // An old prompt is dismissed before a new one is built, so repeated profile loads
            // leave at most one binding prompt on screen.
            if (this.dialogTip != null && dialogTip.getDialog().isShowing()) {
                this.dialogTip.getDialog().dismiss();
            }
            this.dialogTip = new DialogNormal(this);
            this.dialogTip.getBinding().tvCancel.setText("刷新");
            dialogTip.getBinding().tvCancel.setOnClickListener(clk -> {
                getPersonalMessage();
            });
            this.dialogTip.getBinding().tvContent.setText("请绑定联系方式");
            this.dialogTip.getBinding().tvConfirm.setText("去绑定");
            this.dialogTip.getDialog().show();
            this.dialogTip.getBinding().tvConfirm.setOnClickListener(
                    view -> {
                        startActivity(new Intent(this, MobileShowConfigActivity.class));
                    }
            );
            return;
        }
        // With a contact present, any binding prompt still showing is closed, so binding on
        // another screen and then refreshing clears it.
        if (this.dialogTip != null && dialogTip.getDialog().isShowing()) {
            this.dialogTip.getDialog().dismiss();
        }
        // releaseDialog is created at most once per activity and is not set back to null here, so
        // later profile loads skip it even after the user dismissed it.
        if (sex == 2 && UserBeanHelper.getUserBean(this).getData().sendDynamic == 1) {
            if (releaseDialog != null) {
                return;
            }
            this.releaseDialog = new DialogDayDayRelease(this);
            this.releaseDialog.getDialog().show();
        }
    }

    /**
     * Holds the current contact-binding prompt so realAuth can dismiss it before building another.
     */
    DialogNormal dialogTip;

    boolean isSelectMsg;
    boolean isShowPage = true;

    /**
     * Finishes only when the event message equals SignOutBean.TAG; getEventMsg must not return
     * null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignOutBean signOutBean) {
        Log.i("signout", "--------signout-------");
        if (signOutBean.getEventMsg().equals(SignOutBean.TAG)) {
            finish();
        }
    }

    /**
     * Asks for permissions on each visit, creates LiveFragment on the first visit and keeps it,
     * and is the only tab that calls statusbar with false.
     */
    private void setTabLive() {
        isSelectMsg = false;
        isShowPage = true;
        requestPermission();
        setTabChoose(
                iv_tab_center,
                tvLive
        );
        statusbar(false);
        if (homeCenterFragment == null) {
            homeCenterFragment = new LiveFragment();
        }
        showFragment(homeCenterFragment);
    }

    /**
     * The only tab that sets isSelectMsg to true, which stops onResume from switching isShowPage
     * back on while it is selected.
     */
    private void setTabMessage() {
        isSelectMsg = true;
        isShowPage = false;
        setTabChoose(
                iv_tab3,
                tv_tab_three
        );
        statusbar(true);
        showFragment(messageThreeFragment);
    }

    private void setTabCircle() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(
                ivTabCircle,
                tvTabCircle
        );
        statusbar(true);
        showFragment(homePageOneFragment);
    }

    private void setSpecialPage() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(
                iv_special,
                tv_special
        );
        statusbar(true);
        showFragment(specialFragment);
    }

    /**
     * Bubble for a minimized voice or video room; it is built only while null and set back to null
     * when it is closed or torn down.
     */
    public RoomFloatView roomFloatView;
    /**
     * Time of the last bubble tap, shared by enter and close, so a second tap on either within
     * 1000 ms of the previous one is ignored.
     */
    private long floatTime = 0;

    /**
     * A true isCloseRoomFloat shows the bubble for the minimized room; false destroys any existing
     * bubble, clears the online flag and destroys the four room activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMin(RoomMinimalityEvent minimalityEvent) {
        if (minimalityEvent == null) {
            return;
        }
        Log.i("====房间最小化===", "" + minimalityEvent.getRoomType() + "==" + minimalityEvent.isCloseRoomFloat());
        if (minimalityEvent.isCloseRoomFloat()) {
            if (roomFloatView == null) {
                // The callbacks capture this first event, so the room type and anchor flag used by
                // enter always come from the event that created the bubble; later events only
                // change its head image.
                roomFloatView = new RoomFloatView(MainActivity.this, new RoomFloatView.FloatViewCb() {
                    @Override
                    public void enter() {
                        long time = System.currentTimeMillis();
                        if (time - floatTime < 1000) {
                            return;
                        }
                        floatTime = time;
                        // Room type 1 opens a voice room and type 2 a video room, each as master
                        // or audience depending on isAnchor; any other type opens nothing.
                        if (minimalityEvent.getRoomType() == 1) {
                            if (minimalityEvent.isAnchor()) {
                                startActivity(new Intent(MainActivity.this, VoiceRoomMasterActivity.class));
                            } else {
                                startActivity(new Intent(MainActivity.this, VoiceRoomNewAudienceActivity.class));
                            }

                        } else if (minimalityEvent.getRoomType() == 2) {
                            if (minimalityEvent.isAnchor()) {
                                startActivity(new Intent(MainActivity.this, VideoLiveRoomMasterActivity.class));
                            } else {
                                startActivity(new Intent(MainActivity.this, VideoLiveRoomAudienceActivity.class));
                            }
                        }
                    }

                    @Override
                    public void close() {
                        long time = System.currentTimeMillis();
                        if (time - floatTime < 1000) {
                            return;
                        }
                        floatTime = time;
                        // Hides the bubble, clears the online flag in TXAppLication, drops the
                        // field so the next minimize builds a new bubble, and destroys the four
                        // room activities by their registered names.
                        roomFloatView.hide();
                        TXAppLication.getInstanceTX().isOnline = false;
                        roomFloatView = null;
                        BaseAppLication.destoryActivity("VoiceAudienceRoom");
                        BaseAppLication.destoryActivity("VoiceMasterRoom");
                        BaseAppLication.destoryActivity("VideoAudienceRoom");
                        BaseAppLication.destoryActivity("VideoMasterRoom");
                    }
                });
            }
            if (null != minimalityEvent) {
                roomFloatView.sethead(minimalityEvent.getRoomImageFM());
            } else {
                roomFloatView.sethead(R.mipmap.heard);
            }
            roomFloatView.show();
        } else {
            if (roomFloatView != null) {
                roomFloatView.destory();
                roomFloatView = null;
                TXAppLication.getInstanceTX().isOnline = false;
                BaseAppLication.destoryActivity("VoiceAudienceRoom");
                BaseAppLication.destoryActivity("VoiceMasterRoom");
                BaseAppLication.destoryActivity("VideoAudienceRoom");
                BaseAppLication.destoryActivity("VideoMasterRoom");
            }
        }

    }

    /**
     * Fetches the login data; on code 0 it stores logincode in preferences and in userDataBean,
     * then passes logincode, userSig and gfqun to TXKitLogin. The local names do not follow the
     * keys: liveUserSig holds logincode and token holds userSig.
     */
    private void getVideoLiveUserSig() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("===获取UserSig=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("TXIm", "==获取UserSig=");
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") == 0) {
                        String data = json.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        String liveUserSig = jsonObject.getString("logincode");
                        String token = jsonObject.getString("userSig");
                        String roomCode = jsonObject.getString("gfqun");

                        SharedPreferencesUtils.saveString(MainActivity.this, "logincode", liveUserSig);
                        // The same login code becomes the numeric Tencent code that showNotify
                        // compares sender ids against.
                        userDataBean.setTengxuncode(Integer.parseInt(liveUserSig));
                        //登录
                        TXKitLogin(liveUserSig, token, roomCode);
                    } else {
                        ToastshowUtils.showToastSafe(json.getString("msg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs in twice in sequence: ProfileManager first, and only after that succeeds, TUILogin with
     * the SDK app id. Everything that needs a live IM session (the call service, self profile,
     * unread tracking, conversation groups and the community group) starts inside TUILogin's
     * success callback, so none of it runs if either login fails.
     */
    private void TXKitLogin(String liveUserSig, String token, String roomCode) {
        ProfileManager.getInstance().login(liveUserSig, token, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                TUILogin.login(MainActivity.this, BaseConstants.SDKAPPID, liveUserSig, token, new TUICallback() {
                    @Override
                    public void onSuccess() {
                        CallService.start(MainActivity.this);
                        IMGroupHelper.clearGroupUser();


                        // The login code serves as both the user id and the phone of the call
                        // profile; avatar and nickname come from userDataBean as it stands at this
                        // moment.
                        UserInfo.getInstance().setUserId(liveUserSig);
                        UserInfo.getInstance().setAutoLogin(true);
                        UserModel userModel = new UserModel();
                        userModel.userId = liveUserSig;
                        userModel.userAvatar = userDataBean.getPic();
                        userModel.userName = userDataBean.getNick();
                        userModel.phone = liveUserSig;
                        userModel.userSig = token;

                        ProfileManager.getInstance().setUserModel(userModel);
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        v2TIMUserFullInfo.setAllowType(0);

                        if (!TextUtils.isEmpty(userDataBean.getPic())) {
                            v2TIMUserFullInfo.setFaceUrl(userDataBean.getPic());
                            UserInfo.getInstance().setAvatar(userDataBean.getPic());
                        }
                        if (!TextUtils.isEmpty(userDataBean.getNick())) {
                            v2TIMUserFullInfo.setNickname(userDataBean.getNick());
                        }


                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("TxIm", liveUserSig + "==onError==" + s);
                            }
                        });


                        //新消息提示
                        view_pager.postDelayed(() -> {
                            // Runs 200 ms later on the main thread: subscribes to the one-to-one
                            // unread counter, then posts the current total as a sticky
                            // MsgUnreadAllEvent so subscribers that register later still receive
                            // it.
                            V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
                            filter.setConversationType(V2TIMConversation.V2TIM_C2C);

                            V2TIMManager.getConversationManager().subscribeUnreadMessageCountByFilter(filter);
                            V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(filter, new V2TIMValueCallback<Long>() {
                                @Override
                                public void onSuccess(Long aLong) {
                                    Log.i("TxIm", "------未读消息监听----------过滤未读： " + aLong);
                                    EventBus.getDefault().postSticky(new MsgUnreadAllEvent(aLong, true));

                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        }, 200);

                        // Added after login so it receives the filtered unread changes; onDestroy
                        // removes the same listener.
                        V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);

                        // Creates the conversation group set only when the fetch succeeds and
                        // returns an empty list; a failed fetch creates nothing.
                        IMGroupHelper.getConversationGroup(new IMGroupHelper.IConversationGroupList() {
                            @Override
                            public void groupList(boolean isSuccess, List<String> list) {
                                if (isSuccess) {
                                    if (list.isEmpty()) {
                                        // 建立群分组
                                        IMGroupHelper.createConversationGroup();
                                    }
                                }
                            }
                        });


                        //加入社群
                        SharedPreferencesUtils.saveString(MainActivity.this, "RoomCode", roomCode);
                        // The group id is also saved under RoomCode; the join sends an empty
                        // message, and a failure is only logged.
                        V2TIMManager.getInstance().joinGroup(roomCode, "", new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i("===joinGroup==", "=onSuccess=");
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("===joinGroup==", "=onError=" + i + "===" + s);
                            }
                        });


                    }

                    // A TUILogin failure only shows the SDK message as a toast; the services above
                    // are not started.
                    @Override
                    public void onError(int i, String s) {
                        Log.i("====TUILogin===", "onError==" + i + "==" + s);
                        ToastshowUtils.showToastSafe("" + s);
                    }
                });
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
                Log.i("====TXKitLogin===", "onFailed==" + errCode + "==" + errInfo);
            }
        });
    }

    /**
     * Handles filtered unread changes for one-to-one conversations: forwards the count as a
     * non-sticky MsgUnreadAllEvent and mirrors it into both badges, capped at "99+", e.g. 7 shows
     * "7", 150 shows "99+", and 0 hides both.
     */
    V2TIMConversationListener v2TIMConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            super.onTotalUnreadMessageCountChanged(totalUnreadCount);
        }

        @Override
        public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long totalUnreadCount) {
            super.onUnreadMessageCountChangedByFilter(filter, totalUnreadCount);
            if (filter.getConversationType() == V2TIMConversation.V2TIM_C2C) {
                EventBus.getDefault().post(new MsgUnreadAllEvent(totalUnreadCount, false));
                if (totalUnreadCount > 0) {
                    tv_MessageNum.setVisibility(View.VISIBLE);
                    tvAllMessageTotal.setVisibility(View.VISIBLE);
                    if (totalUnreadCount > 99) {
                        tv_MessageNum.setText("99+");
                        tvAllMessageTotal.setText("99+");
                    } else {
                        tv_MessageNum.setText("" + totalUnreadCount);
                        tvAllMessageTotal.setText("" + totalUnreadCount);
                    }
                } else {
                    tv_MessageNum.setVisibility(View.GONE);
                    tvAllMessageTotal.setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * Loads the profile and acts as the main sync point. On code 0 it stores the raw reply, posts
     * RefreshInfoEvent, copies fields into userDataBean and the local database, writes preference
     * flags, then passes through the gates in order: profile completion, ban, then realAuth. On
     * code 1001 it wipes local user data and returns to login.
     */
    private void getPersonalMessage() {
        // Concatenating with an empty string turns a null token into the text "null" instead of
        // passing null as the header value.
        String Token = "" + userDataBean.getToken();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).headers("token", Token).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                Log.i("个人信息", "-------个人信息----------" + result);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 0) {
                        UserBeanHelper.getUserBean(MainActivity.this).getData();
                        // The raw reply is stored before parsing, so UserBeanHelper readers later
                        // in this chain, such as realAuth's sendDynamic check, already see this
                        // reply.
                        UserBeanHelper.saveUserBean(MainActivity.this, result);//存储个人数据

                        EventBus.getDefault().post(new RefreshInfoEvent());

                        MinePersonalBean bean = new Gson().fromJson(result, MinePersonalBean.class);
                        BaseAppLication.matchingoff = bean.getData().matchingoff;
                        // Opens a session on the USER_DATA_BEAN database; the bean filled below is
                        // written with insertOrReplace, which replaces any row with the same key.
                        UserDataBeanDao dataBeanDao = DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                        // States is set to 1 here and overwritten by the server value further
                        // down, so the server value is the one saved.
                        userDataBean.setStates(1);
                        // Numeric profile fields are stored as text by concatenating with an empty
                        // string, e.g. diamonds 120 becomes "120".
                        userDataBean.setCharmvalue("" + bean.getData().getCharmvalue());
                        userDataBean.setCode(bean.getData().getCode());
                        userDataBean.setCreatetime(bean.getData().getCreatetime());
                        userDataBean.setDiamonds("" + bean.getData().getDiamonds());
                        userDataBean.setDongtai("" + bean.getData().getDongtai());
                        userDataBean.setDongtaiall("" + bean.getData().getDongtaiall());
                        userDataBean.setEndonlinetime("" + bean.getData().getEndonlinetime());
                        userDataBean.setFansnumall("" + bean.getData().getFansnumall());
                        userDataBean.setGiftfunction("" + bean.getData().getGiftfunction());
                        userDataBean.setGuanzhu("" + bean.getData().getGuanzhu());
                        userDataBean.setInvitationcode("" + bean.getData().getInvitationcode());
                        userDataBean.setJinbi("" + bean.getData().getJinbi());
                        userDataBean.setLoginname("" + bean.getData().getLoginname());
                        userDataBean.setMessagealert("" + bean.getData().getMessagealert());
                        userDataBean.setMi("" + bean.getData().getMi());
                        userDataBean.setNearfunction("" + bean.getData().getNearfunction());
                        userDataBean.setOnlinestatus("" + bean.getData().getOnlinestatus());
                        userDataBean.setStatus(bean.getData().getStatus());
                        userDataBean.setPic("" + bean.getData().getPic());
                        userDataBean.setSex("" + bean.getData().getSex());
                        userDataBean.setShipinstate("" + bean.getData().getShipinstate());
                        userDataBean.setShipinzb("" + bean.getData().getShipinzb());
                        userDataBean.setStates(bean.getData().getStates());
                        userDataBean.setTeenagers("" + bean.getData().getTeenagers());
                        userDataBean.setUsercode("" + bean.getData().getUsercode());
                        userDataBean.setYinpinzb("" + bean.getData().getYinpinzb());
                        userDataBean.setAddress(bean.getData().getAddress());
                        userDataBean.setXingxiang(bean.getData().getXingxiang());
                        userDataBean.setBirthday(bean.getData().getBirthday());
                        userDataBean.setMysign(bean.getData().getMysign());
                        userDataBean.setNick(bean.getData().getNick());
                        userDataBean.setUserId(bean.getData().getId());
                        userDataBean.setTengxuncode(bean.getData().getTengxuncode());
                        userDataBean.setFansnum(bean.getData().getFansnum());

                        userDataBean.setLat(bean.getData().getLat());
                        userDataBean.setLon(bean.getData().getLon());

                        userDataBean.setBiaoqianname(bean.getData().getBiaoqianname()); //标签信息
                        userDataBean.setNianshouru(bean.getData().getNianshouru()); //年收入
                        userDataBean.setShengao(bean.getData().getShengao());
                        userDataBean.setZhiyename(bean.getData().getZhiyename());
                        userDataBean.setTizhong(bean.getData().getTizhong());
                        userDataBean.setIsguizu(bean.getData().getIsguizu());
                        userDataBean.setMedal(bean.getData().getMedal());
                        userDataBean.setGuizutime(bean.getData().getGuizutime());


                        userDataBean.setNobleid(bean.getData().getNobleid());
                        userDataBean.setHeadWear(bean.getData().getHeadWear());//默认头像框地址
                        userDataBean.setRoomcollectnum(bean.getData().getRoomcollectnum());//收藏数量

                        userDataBean.setIswanshan(bean.getData().getIswanshan());
                        userDataBean.setIssendimg(bean.getData().getIssendimg());//是否可以发送图片
                        userDataBean.setMinimgmoney(bean.getData().getMinimgmoney());//发送图片金额
                        userDataBean.setIsVip(bean.getData().getVipMap().getIsVip());//vip等级
                        userDataBean.setToushiSvga(bean.getData().getToushiSvga());
                        userDataBean.setGoodusercode(bean.getData().getGoodusercode());
                        //招呼语
                        BaseAppLication.getApplication().sayHelloText = bean.getData().sayhellotxt;

                        // These preference values let realAuth and other screens read flags
                        // without parsing the profile; UserSex has to be written here, before
                        // realAuth runs below.
                        SharedPreferencesUtils.saveInt(MainActivity.this, "isSendFile", bean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(MainActivity.this, "isSendFileExplain", bean.getData().getMinimgmoney());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "Shimingrenzheng", bean.getData().getStatus());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "UserSex", bean.getData().getSex());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "userId", bean.getData().getId());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "isReal", bean.getData().getIsReal());

                        // The null check sits in the loop condition, so a missing auth list skips
                        // the loop; if several REAL_NAME_AUTH entries exist, isRealName keeps the
                        // status of the last one.
                        for (int i = 0; bean.getData().getUserAuthDtoList() != null && i < bean.getData().getUserAuthDtoList().size(); i++) {
                            if (TextUtils.equals("REAL_NAME_AUTH", bean.getData().getUserAuthDtoList().get(i).getAuthNameEn())) {
                                SharedPreferencesUtils.saveInt(MainActivity.this, "isRealName", bean.getData().getUserAuthDtoList().get(i).getStatus());
                            }
                        }


                        SharedPreferencesUtils.saveString(MainActivity.this, "avatar", bean.getData().getPic());
                        dataBeanDao.insertOrReplace(userDataBean);
                        // An Iswanshan of 2 opens PerfecttheinformationActivity and returns,
                        // skipping the IM profile update, ban dialog and realAuth for this reply.
                        if (userDataBean.getIswanshan() == 2) {
                            //去完善信息
                            startActivity(new Intent(MainActivity.this, PerfecttheinformationActivity.class));
                            return;
                        } else {
                            // The IM self profile is pushed only when the IM SDK already reports a
                            // logged-in user; before that, TXKitLogin sets avatar and nickname
                            // itself.
                            if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(bean.getData().getPic())) {
                                    v2TIMUserFullInfo.setFaceUrl(bean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(bean.getData().getPic());
                                }
                                if (!TextUtils.isEmpty(bean.getData().getNick())) {
                                    v2TIMUserFullInfo.setNickname(bean.getData().getNick());
                                }
                                // Any exception while reading or converting the VIP level is
                                // caught, so the profile is still sent, just without a level.
                                try {
                                    v2TIMUserFullInfo.setLevel(Integer.valueOf(bean.getData().getVipMap().getIsVip()));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                            }

                            //弹出封停弹窗
                            if (bean.getData().getStates() == 2) {
                                DialogShutUp up = new DialogShutUp(MainActivity.this);
                                up.setData(
                                        bean.getData().banTimestamp,
                                        bean.getData().banText,
                                        bean.getData().bancustomerNum
                                );
                                up.getDialog().show();
                                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                });
                                return;
                            }

                            // QyCommon.systemNum 2 takes the forced-verification flag from
                            // isConstraintRealByTanPu, any other value from isConstraintReal; the
                            // other arguments are the same.
                            if (QyCommon.systemNum == 2) {
                                realAuth(
                                        bean.getData().getIsReal(),
                                        bean.getData().promptAuth,
                                        bean.getData().mobileNum,
                                        bean.getData().wechatNum,
                                        bean.getData().dynamicDefault,
                                        bean.getData().isConstraintRealByTanPu
                                );
                            } else {
                                realAuth(
                                        bean.getData().getIsReal(),
                                        bean.getData().promptAuth,
                                        bean.getData().mobileNum,
                                        bean.getData().wechatNum,
                                        bean.getData().dynamicDefault,
                                        bean.getData().isConstraintReal
                                );
                            }
                        }
                    } else if (code == 1001) {
                        // Clears the local user table and preferences, finishes the tracked
                        // activities and opens the login screen.
                        DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                        SharedPreferencesUtils.SharedPreRemove(MainActivity.this);
                        ActivityCollor.finshAll();
                        startActivity(new Intent(MainActivity.this, QuickLoginActivity.class));
                        finish();
                    }
                    // Reached for every parsed code except the early returns above, so after a
                    // profile-completion or ban reply isFirst stays true and onResume keeps
                    // skipping its reload.
                    isFirst = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.ll_tab_circle)
    public void ll_tab_circle() {
        setTabCircle();
    }

    @OnClick(R.id.ll_special)
    public void ll_special() {
        setSpecialPage();
    }

    /**
     * ll_tab1 and ll_tab2 both open the dynamic tab, and setTabDynamic highlights iv_tab1 in
     * either case.
     */
    @OnClick(R.id.ll_tab1)
    public void ll_tab1() {
        setTabDynamic();
    }

    @OnClick(R.id.ll_tab2)
    public void ll_tab2() {
        setTabDynamic();
    }

    /**
     * Shows HomeDynamicFragment, which initData creates, with the light status bar style used by
     * most tabs.
     */
    private void setTabDynamic() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(
                iv_tab1, tv_tab_one
        );
        statusbar(true);
        showFragment(homeDynamicFragment);
    }

    @OnClick(R.id.ll_video_wall)
    public void ll_video_wall() {
        setTabVideoWall();
    }

    /**
     * VideoWallFragment is created on the first visit and reused on later switches.
     */
    private void setTabVideoWall() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(
                iv_video_wall, tv_tab_video_wall
        );
        statusbar(true);
        if (videoWallFragment == null) {
            videoWallFragment = new VideoWallFragment();
        }
        showFragment(videoWallFragment);
    }

    @OnClick(R.id.ll_tab_center)
    public void ll_tab_center() {
        setTabLive();
    }

    @OnClick(R.id.ll_tab3)
    public void ll_tab3() {
        setTabMessage();
    }

    @OnClick(R.id.ll_tab4)
    public void ll_tab4() {
        setTabMine();
    }

    private void setTabMine() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(
                iv_tab4,
                tv_tab_four
        );
        statusbar(true);
        showFragment(mineFourFragment);
    }

    private void setTabHome() {

    }

    public void msgAnim(boolean isMsg1) {
        tv_MessageNum.setTranslationY(0);
    }

    /**
     * Color for the selected tab label; setTabChoose gives it to the chosen label and
     * main_bottom_tab_normal to all the others.
     */
    private int selectText = R.color.main_bottom_tab;

    /**
     * Clears the selected state and color of all eight tab icons and labels before marking the
     * chosen pair, so only one tab looks selected; a new tab must be added to both reset lists.
     */
    private void setTabChoose(
            ImageView imageView,
            TextView textView
    ) {

        ivTabCircle.setSelected(false);
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(false);
        iv_tab_center.setSelected(false);
        iv_video_wall.setSelected(false);
        iv_special.setSelected(false);

        tvTabCircle.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tvLive.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_video_wall.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_special.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));

        imageView.setSelected(true);
        textView.setTextColor(getResources().getColor(selectText));
    }

    /**
     * Time of the last back-press hint; 0 at start, so the first press always shows the hint.
     */
    private long exitTime = 0;

    /**
     * The first back press, or any press more than 2000 ms after the last hint, shows the hint and
     * restarts the window; a press within 2000 ms opens ExitDialog. The event is consumed either
     * way, so back never finishes this activity by default; e.g. presses at 0 and 1500 ms open the
     * dialog, presses at 0 and 2500 ms show the hint twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ExitDialog.createDialog(this, new ExitDialog.OnItemListener() {
                    @Override
                    public void exitApp() {

                        // Sex 2 users call automaticGreeting(false) again on exit, the same call
                        // initVM makes at startup.
                        if (UserBeanHelper.getUserBean(MainActivity.this).getData().getSex() == 2) {
                            //自动配置招呼语
                            userInfoVM.automaticGreeting(false);
                        }

                        SharedPreferencesUtils.saveString(MainActivity.this, "announceShow", "false");//可以弹出提醒公告
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "false");//可以弹出青少年模式
                        ActivityCollor.finshAll();
                        finish();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The fragment now visible in R.id.container; showFragment hides it before showing another, so
     * it has to be set before the first tab switch.
     */
    Fragment currentFragment;
    private BaseFragment homePageOneFragment, messageThreeFragment, mineFourFragment, destinyPoolFragment, specialFragment;
    private DynamicTwoFragment dynamicTwoFragment;
    private HomeDynamicFragment homeDynamicFragment;
    private VideoWallFragment videoWallFragment;
    private LiveFragment homeCenterFragment;

    /**
     * Hides the current fragment and shows the target, adding it first if the manager does not
     * hold it yet; fragments are never removed, so each keeps its state between tab switches. A
     * null target and the already-current fragment are ignored.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == null) return;
        if (currentFragment != fragment) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                beginTransaction.add(R.id.container, fragment).show(fragment).commitAllowingStateLoss();
            } else {
                beginTransaction.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    private boolean isFirst = true;

    /**
     * The last dialog of each kind shown for a custom message; kept so a new message does not open
     * a second dialog while the first is still showing.
     */
    private DialogAutoMatch autoMatchDialog;
    private DialogLevelUp levelUpDialog;

    /**
     * Overrides a base-class subscriber with an empty body; because EventBus matches events by
     * type hierarchy, an Object subscriber receives every posted event and here does nothing with
     * it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object tag) {
    }

    DialogDayDayRelease releaseDialog;

    /**
     * Asks for the newest version for this channel, sending verint 300. A code 0 reply opens the
     * update dialog only when its sex is "3" or equals the local sex, e.g. local sex 1 with "1" or
     * "3" shows it and "2" does not; QyCommon.isBeautyFace chooses url over urlnew.
     */
    private void upAppUpData() {
        String verint = String.valueOf(300);
        EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "" + QyCommon.comeFrom)
                .params("verint", verint + "")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        Log.i("=====版本更新=onSuccess==", verint + "===" + result + "==");
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("code");
                            if (code == 0) {
                                String data = object.getString("data");

                                JSONObject object1 = new JSONObject(data);

                                String content = object1.getString("content");
                                int updatestate = object1.getInt("updatestate");
                                String url = object1.getString("url");
                                String urlnew = object1.getString("urlnew");
                                object1.getString("verint");
                                String vername = object1.getString("vername");
                                String sex = object1.getString("sex");
                                int localsex = UserBeanHelper.getUserBean(MainActivity.this).getData().getSex();
                                if (TextUtils.equals(sex, "3") || TextUtils.equals(localsex + "", sex)) {
                                    // updatestate 1 opens a dialog that cannot be cancelled and 2
                                    // a cancellable one; any other value shows nothing.
                                    if (updatestate == 1) {
                                        showPopVersionSJ(false, vername, content, QyCommon.isBeautyFace ? url : urlnew);
                                    } else if (updatestate == 2) {
                                        showPopVersionSJ(true, vername, content, QyCommon.isBeautyFace ? url : urlnew);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The update dialog built by the latest showPopVersionSJ call; the close button and the update
     * button dismiss it.
     */
    private CheckUpDialog dialogPayDail;


    /**
     * isQZTiem controls both cancellation and the visible close button, so with false the update
     * button is the only way out. Download progress reaches the dialog through UpdateApp's
     * iUpdateListener, which each call replaces.
     */
    private void showPopVersionSJ(boolean isQZTiem, String vername, String content, String downUrl) {
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);

        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        dialogPayDail.setCancelable(isQZTiem);
        TextView tv_versionText = dialogPayDail.findViewById(R.id.tv_versionText);
        ProgressBar downProgressBar = dialogPayDail.findViewById(R.id.downProgressBar);
        TextView tv_versionSJ = dialogPayDail.findViewById(R.id.tv_versionSJ);
        tv_versionText.setText("" + content);
        if (isQZTiem) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        ((TextView) dialogPayDail.findViewById(R.id.tv_versionsss)).setText("" + vername);
        // Each callback goes through runOnUiThread, so UpdateApp may call it from any thread while
        // it touches the dialog views.
        UpdateApp.getInstance().iUpdateListener = new UpdateApp.IUpdateListener() {
            @Override
            public void updateStart() {
                runOnUiThread(() -> {
                    tv_versionSJ.setEnabled(false);
                    downProgressBar.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void updateFail() {
                runOnUiThread(() -> {
                    tv_versionSJ.setEnabled(true);
                });
            }

            @Override
            public void updateComplete() {
                runOnUiThread(() -> {
                    tv_versionSJ.setEnabled(true);
                    tv_versionSJ.setText("下载完成");
                });
            }

            @Override
            public void updateProgress(int progress) {
                runOnUiThread(() -> {
                    downProgressBar.setProgress(progress);
                    tv_versionSJ.setText("下载" + progress + "%");
                });
            }
        };
        tv_versionSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL only dismisses the dialog; downUrl must not be null, because equals
                // is called on it.
                if (downUrl.equals("")) {
                    dialogPayDail.dismiss();
                } else {
                    // The button text doubles as the state: once a download has set it to 下载完成, a
                    // tap installs the file instead of downloading again; otherwise downloadApp
                    // starts a download with auto-install on.
                    if (TextUtils.equals(tv_versionSJ.getText().toString(), "下载完成")) {
                        UpdateApp.getInstance().startInstall(MainActivity.this);
                        return;
                    }
                    UpdateApp.getInstance().setAutoInatall(true).setUpdateListener(new UpdateListener() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void progress(int currentLenght) {

                        }

                        @Override
                        public void downFinish() {

                        }

                        @Override
                        public void downFail(Throwable e) {

                        }
                    }).downloadApp(MainActivity.this, downUrl, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                }
            }
        });

        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dialogPayDail.dismiss();
        });
        dialogPayDail.show();

    }

    /**
     * Clears the static call-kit hooks set in initData and removes the IM listeners and the
     * TUICore subscription, so SDK singletons stop holding references to this activity once it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TUICallKitImpl.onHangupListener = null;
        TUICallingAction.onHangupListener = null;
        TUICallKitImpl.onTimeListener = null;
        TUICallingWaitFunctionView.onICheckBalance = null;

        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
        TUICore.unRegisterEvent("eventTUICallingChanged", "eventSubCallStatusChanged", ituiNotification);
    }

    //礼物监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoSendGift(IMVideoSendEvent mVideoSendGift) {
        // Ignored on fast double taps. Opens the gift sheet on the top activity, which must be a
        // FragmentActivity for the cast to work, addressed to sendUserId and txCode from the last
        // isBlackInfo reply.
        if (!DoubleUtils.isFastDoubleClick()) {
            System.out.println("-----> " + BaseAppLication.getTopActivity().getLocalClassName());
            GiftBottomDialog giftBottomDialog = new GiftBottomDialog();
            giftBottomDialog.setUserid(sendUserId, txCode, "Chat", true);
            giftBottomDialog.show(((FragmentActivity) BaseAppLication.getTopActivity()).getSupportFragmentManager(), "Chat");
        }
    }

    //跳转动态页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDynamicPage(JumpDynamicEvent jumpDynamicEvent) {
        setTabDynamic();
    }


    //礼物接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven even) {
        // Plays the gift animation only when the gift comes from the current call peer, a call
        // screen is on top, and the event is marked as a video-call gift.
        if (even.getUserid().equals(txCode)) {
            if (!(BaseAppLication.getTopActivity() instanceof BaseCallActivity)) {
                return;
            }
            if (!even.isVideoSend) {
                return;
            }
            playSvga(even.getSvgaUrl());
        }
    }


    /**
     * Looks for a cached file in Save_gift_path named after the URL; when it is missing,
     * onDownloadGifsFile is called and nothing plays in this call.
     */
    private void playSvga(String svgUrl) {
        String localPath = BaseConstants.Save_gift_path + FileUtils.getFileName(svgUrl);
        boolean fileIsExists = FileUtils.fileIsExists(localPath);
        Log.i("===下载地址==", "===" + fileIsExists + "==" + svgUrl);
        if (!fileIsExists) {
            String giftUrl = svgUrl;
            onDownloadGifsFile(giftUrl + "");
        } else {
            try {
                // BaseAppLication.isSvgaShow acts as a one-at-a-time gate: it is cleared before
                // playback starts and set back to true here only when setup throws;
                // IMCallKitHelper.rlSVGA must also exist.
                if (BaseAppLication.isSvgaShow && IMCallKitHelper.rlSVGA != null) {
                    GiftSvagPlayView viewPlay = new GiftSvagPlayView(this);

                    BaseAppLication.isSvgaShow = false;
                    IMCallKitHelper.rlSVGA.removeAllViews();
                    IMCallKitHelper.rlSVGA.addView(viewPlay);
                    viewPlay.starShowView(svgUrl, localPath);
                }
            } catch (Exception e) {
                BaseAppLication.isSvgaShow = true;
                e.printStackTrace();
            }
        }
    }

    //获取推荐
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(ShowRecommendEvent event) {
        // Posted by other screens as ShowRecommendEvent, and also called directly by
        // getSignInReminder after a failed reply.
        userInfoVM.getHiGirlList();
    }

    //跳转聊天页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTab(JumpTabEvent event) {
        // Switches to the message tab after 300 ms; posting on a view runs the switch on the main
        // thread.
        iv_tab1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabMessage();
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(CallEvent callEvent) {
        // Forwards call events to tracking; the call hooks in this class call it directly with "2"
        // after an accept, "3" on a reject and "4" on a hangup.
        if (callEvent != null) {
            etVM.callET(callEvent.callType, callEvent.otherCode);
        }
    }

    private EventTrackVM etVM;
    private IMActVM imActVM;
    private IMCheckVM imCheckVM;


    //结算
    private void audioAndVideoListener() {
        // Installs three static call-kit hooks. This hangup hook reports the duration, typed "1"
        // for video and "2" otherwise, only when it is positive and isHangup is set, then always
        // resets isHangup; isCloseCamera is cleared on every hangup.
        TUICallKitImpl.onHangupListener = (duration, calledId) -> {
            isCloseCamera = false;
            System.out.println("lxy-----> " + duration);
            if (duration > 0) {
                if (isHangup) {
                    imActVM.reportCallDuration(QyCommon.currentVideo ? "1" : "2", calledId.userId, duration + "");
                }
            }
            isHangup = false;
        };

        // Marks that the hangup went through the calling action and logs event "4" against txCode;
        // the kit hangup hook above reads isHangup.
        TUICallingAction.onHangupListener = () -> {
            isHangup = true;
            callEvent(new CallEvent(txCode, "4"));
        };

        // Called with the elapsed call seconds i. Sex "2" users get an income check when i % 60
        // equals 50, e.g. at 50, 110 and 170 seconds; all other users get the 30-second billing
        // cycle below plus snapshots on video calls.
        TUICallKitImpl.onTimeListener = new TUICallKitImpl.OnTimeListener() {
            @Override
            public void timeChange(int i, CallingUserModel userModel) {
                System.out.println("--------> currentVideo  " + QyCommon.currentVideo);
                System.out.println("--------> time  " + i);

                if (TextUtils.equals(userDataBean.getSex(), "2")) {
                    //女生主动挂断
                    if (i % 60 == 50) {
                        imActVM.checkIncome(userModel.userId);
                    }
                } else {
                    if (i % 30 == 0) {
                        // Among multiples of 30, only 0 is below 3, so startCall runs once when
                        // the timer starts, and 30, 60, 90 … check the balance with the stored
                        // callId.
                        if (i < 3) {
                            callId = "";
                            imActVM.startCall(userModel.userId);
                        } else {
                            imActVM.isEnoughAssets(QyCommon.currentVideo ? "3" : "2", userModel.userId, callId);
                        }
                    }
                    // Video calls take a snapshot at 10, 30 and 50 seconds only; later seconds
                    // take none.
                    if (i == 10 || i == 30 || i == 50) {
                        //截图上传
                        if (QyCommon.currentVideo) {
                            snapshot();
                        }
                    }
                }
            }
        };
    }

    /**
     * Captures one frame of the peer's main stream (txCode) through TRTC; a null bitmap is
     * dropped, and exceptions from reportImage are caught so they do not reach the call.
     */
    private void snapshot() {
        TRTCCloud trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.snapshotVideo(txCode, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                TRTCCloudDef.TRTC_SNAPSHOT_SOURCE_TYPE_STREAM, new TRTCCloudListener.TRTCSnapshotListener() {
                    @Override
                    public void onSnapshotComplete(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        try {
                            imCheckVM.reportImage(bitmap, txCode, MainActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Ends the call through the engine and resets the shared status to None on success and on
     * error alike, so the calling state is cleared even when the engine reports a failure.
     */
    private void hangup() {
        TUICallEngine.createInstance(this).hangup(new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                TUICallingStatusManager.sharedInstance(MainActivity.this).updateCallStatus(TUICallDefine.Status.None);
            }

            @Override
            public void onError(int i, String s) {
                TUICallingStatusManager.sharedInstance(MainActivity.this).updateCallStatus(TUICallDefine.Status.None);
            }
        });
    }

    /**
     * Hooks the incoming-call screen's buttons. Accept goes through isBlackInfo, which may answer
     * the call; reject declines unless it is a fast double tap, but the "3" call event is logged
     * on every tap, including ignored ones.
     */
    private void checkoutAudioOrVideoStatus() {
        TUICallingWaitFunctionView.onICheckBalance = new TUICallingWaitFunctionView.OnICheckBalance() {
            @Override
            public void checkout(TUICallingAction action, CallingUserModel model) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    isBlackInfo(model, action);
                }
            }

            @Override
            public void reject(TUICallingAction action, CallingUserModel model) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    action.reject(null);
                }
                callEvent(new CallEvent(model.userId, "3"));
            }
        };
    }

    /**
     * The other party's id from the last isBlackInfo reply; videoSendGift uses it as the gift
     * target.
     */
    public static String sendUserId;

    /**
     * Sets txCode to the inviter before the request, so it changes even if the request fails. The
     * reply decides whether to show the recharge dialog, which neither accepts nor rejects the
     * call, or to accept at once and log event "2".
     */
    private void isBlackInfo(CallingUserModel mInviter, TUICallingAction mCallingAction) {
        txCode = mInviter.userId;
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK).params("tengxuncode", mInviter.userId).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage("" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                isShow = true;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject exp = jsonObject.optJSONObject("data");
                        int diamonds = exp.optInt("diamonds");//钻石金额
                        String videoPrice = exp.optString("videoPrice");//视频
                        String voicePrice = exp.optString("voicePrice");//语音
                        int freetime = exp.optInt("freetime");//剩余免费时长
                        sendUserId = exp.optString("otherId");//用户id
                        // Video invitations priced above the diamonds with no free time left need
                        // a recharge, e.g. price 30, diamonds 20, freetime 0; with freetime 5 this
                        // test fails and the audio test decides, accepting unless audio is
                        // available and priced above the diamonds.
                        if (mInviter.isVideoAvailable &&
                                Integer.valueOf(videoPrice) > diamonds &&
                                freetime <= 0) {
                            //视频
                            payDialog();
                        } else if (mInviter.isAudioAvailable &&
                                Integer.valueOf(voicePrice) > diamonds) {
                            //语音
                            payDialog();
                        } else {
                            //直接接通
                            mCallingAction.accept(new TUICommonDefine.Callback() {
                                @Override
                                public void onSuccess() {

                                    callEvent(new CallEvent(mInviter.userId, "2"));
                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows the recharge dialog on the top activity so it appears over whatever screen is in
     * front; its payment callback does nothing here.
     */
    private void payDialog() {
        DialogChargeDiamond dialogChargeDiamond = new DialogChargeDiamond(BaseAppLication.getTopActivity());
        dialogChargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
            @Override
            public void paySuccess() {
            }
        });
        dialogChargeDiamond.getD().show();
    }


    /**
     * Sends lon, lat and shi as text; concatenating with an empty string turns a null argument
     * into "null".
     */
    private void getUpDataGpsData(String lon, String lat, String shi) {
        HttpParams params = new HttpParams();
        params.put("lon", "" + lon);
        params.put("lat", "" + lat);
        params.put("shi", "" + shi);
        EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====更新位置onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                Log.i("====更新位置信息==", "==" + result);

                // User info is fetched only when the stored profile has no address, so a device
                // that already has one skips the extra request.
                if (TextUtils.isEmpty(UserBeanHelper.getUserBean(MainActivity.this).getData().getAddress())) {
                    //获取地址信息
                    userInfoVM.getUserInfo();
                }
            }
        });
    }

    /**
     * Created on first use by checkRemind.
     */
    private SharedPreferencesUtil spUtil;

    //每天最多一次请求当前等级详情
    private void checkRemind() {
        // The stored record is reset when its date differs from DateUtil.getToday(), so with a
        // limit of 1 only the first call each day requests level detail; e.g. {yesterday, 1}
        // becomes {today, 0}, then count 1 and one request.
        if (spUtil == null) {
            spUtil = new SharedPreferencesUtil(this);
        }
        String remindJson = (String) spUtil.getSharedPreference("sp_goddess_remind", "");
        RemindDynamicBean remindBean;
        if (!TextUtils.isEmpty(remindJson)) {
            remindBean = new Gson().fromJson(remindJson, RemindDynamicBean.class);
        } else {
            remindBean = new RemindDynamicBean();
        }
        String today = DateUtil.getToday();
        if (!TextUtils.equals(remindBean.date, today)) {
            remindBean.date = today;
            remindBean.count = 0;
        }
        if (remindBean.count < 1) {
            remindBean.count++;
            // The count is saved before the request is made, so a failed request still uses up
            // that day's single attempt.
            spUtil.put("sp_goddess_remind", new Gson().toJson(remindBean));
            userInfoVM.getCurrentLevelDetail();
        }
    }


    /**
     * Sorts one-to-one custom messages by their JSON businessID into secretary notices, auto-match
     * invitations, level-up notices, gift payloads found by a marker in the raw text, and
     * active-user tips; text messages only go to showNotify.
     */
    private class LiveRoomSimpleMsgListener extends V2TIMSimpleMsgListener {
        /**
         * 接收到C2C自定义（信令）消息
         *
         * @param msgID      消息ID
         * @param sender     消息发送者信息
         * @param customData 自定义数据
         */
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Null or empty payloads are dropped before any decoding or parsing.
            if (customData == null || customData.length == 0) {
                return;
            }
            // Decoded with the platform default charset; payloads that are not JSON leave
            // businessID empty, so they can still match the gift marker test further down.
            String data = new String(customData);
            String businessID = "";
            try {
                JSONObject jsonObject = new JSONObject(data);
                businessID = jsonObject.optString("businessID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.equals(businessID, "Custom_Secretary_Message")) {
                ImSpanMessage imSpanMessage = new Gson().fromJson(data, ImSpanMessage.class);

                // The type tests are separate ifs: type 3 opens TipDialog, type 1 counts only when
                // the text starts with the online-friend prefix, and type 4 is forwarded with its
                // sender as IMTipMessageEvent.
                if (imSpanMessage.getType() == 3) {
                    //这是被踢通知
                    new TipDialog().createDialog(MainActivity.this, imSpanMessage.getText());
                }
                if (imSpanMessage.getType() == 1 && imSpanMessage.getText().startsWith("你的亲密度好友")) {
                    //好友上线通知
                    MainActivity.onlineNotifyNum++;
                    EventBus.getDefault().post(new OnlineNotifyEvent());
                }
                if (imSpanMessage.getType() == 4) {
                    EventBus.getDefault().post(new IMTipMessageEvent(imSpanMessage, sender));
                }
            } else if (TextUtils.equals(businessID, "custom_matching")) {
                ImAutoMatchMessage bean = new Gson().fromJson(data, ImAutoMatchMessage.class);
                // A new match dialog is built only when none exists, or the last one is closed and
                // this activity is not finishing; it is never opened over a call, chat or
                // single-room screen, and it attaches to the top activity.
                if (autoMatchDialog == null || (!autoMatchDialog.getDialog().isShowing() && !isFinishing())) {
                    if (BaseAppLication.getTopActivity() instanceof BaseCallActivity ||
                            BaseAppLication.getTopActivity() instanceof ChatActivity ||
                            BaseAppLication.getTopActivity() instanceof SingleRoomActivity) {
                        //视音频聊天中,在聊天页面不框上弹窗
                    } else {
                        autoMatchDialog = new DialogAutoMatch(Objects.requireNonNull(BaseAppLication.getTopActivity()));
                        autoMatchDialog.setData(bean);
                        autoMatchDialog.getDialog().show();
                    }
                }
            } else if (TextUtils.equals(businessID, "Custom_Level_Message")) {
                ImLevelUpMessage bean = new Gson().fromJson(data, ImLevelUpMessage.class);
                // Same guard for level-up notices, suppressed only while a call screen is on top.
                if (levelUpDialog == null || (!levelUpDialog.getDialog().isShowing() && !isFinishing())) {
                    if (!(BaseAppLication.getTopActivity() instanceof BaseCallActivity)) {
                        //如果不在通话界面中 就弹窗
                        levelUpDialog = new DialogLevelUp(Objects.requireNonNull(BaseAppLication.getTopActivity()), bean);
                        levelUpDialog.getDialog().show();
                    }
                }
            } else if (data.contains("@@@@@***")) {
                //礼物消息 只做特殊处理
                showNotify(sender, "[礼物]");

                // Gift payloads always reach showNotify with a gift placeholder, and play their
                // animation only while a call screen is on top.
                if (BaseAppLication.getTopActivity() instanceof BaseCallActivity) {
                    //是否显示礼物动画
                    ImGiftMessage bean = new Gson().fromJson(data, ImGiftMessage.class);
                    playSvga(bean.getSvgaUrl());
                }

            } else if (TextUtils.equals(businessID, "im_tip_qbt")
                    && TextUtils.equals(new Gson().fromJson(data, ImTipMessage.class).getType(), "group_active_user")) {
                // The && short-circuits, so the tip is parsed only after businessID matches; the
                // sender's one-to-one conversation id is c2c_ plus the user id.
                IMGroupHelper.addConversationGroup("c2c_" + sender.getUserID());
            }
        }

        /**
         * 接收到C2C文本消息
         *
         * @param msgID    消息ID
         * @param sender   消息发送者信息
         * @param text 消息内容
         */
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            Log.i("自定义消息", "------1-------" + text);

            // Every text message goes to showNotify, which filters out the user's own messages and
            // senders without an avatar.
            showNotify(sender, text);
        }

    }
}
