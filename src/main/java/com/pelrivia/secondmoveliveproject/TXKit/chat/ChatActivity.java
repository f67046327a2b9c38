/*
 * Runs a one-to-one chat screen. It reads the chat details from the launching Intent, builds a
 * ChatInfo from them, and places a MyChatFragment wired to a new C2CChatPresenter into the layout.
 * While the screen is open, an IM message listener and EventBus subscribers react to incoming
 * messages and events: they refresh the relation info, play gift SVGA animations, prompt for
 * recharge and open photo previews gated on a VIP flag held in the local database. The static
 * presenter and chatTXID are set for each opened chat and cleared in onDestroy. reportRevert
 * collects IDs from received messages in the first loaded page and marks those messages locally so
 * each is reported only once.
 */
package com.pelrivia.secondmoveliveproject.TXKit.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.by.im.event.ChatCardEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImPushMessage;
import com.by.im.ui.MyChatFragment;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.dialog.ChatIntimacyDialog;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.RxTextTool;
import com.pelrivia.secondmoveliveproject.utils.audio.VoiceUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.SVGAHelper;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.view.FloatDragView;
import com.galsabex.common.QyCommon;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.event.RechargeEvent;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天类
 */
public class ChatActivity extends BaseActivity {

    private static final String TAG = ChatActivity.class.getSimpleName();
    /**
     * Replaced on every chat() call, including from onNewIntent; the IM listener and the gift
     * event handler compare sender IDs against its getId().
     */
    private ChatInfo chatInfo;
    //聊天fragment
    private MyChatFragment chatFragment;
    // 全局 presenter，进入聊天页时初始化 C2C 的各项监听
    public static C2CChatPresenter presenter;
    /**
     * Static copy of the current chat id, set in chat() just before initChat and set back to null
     * in onDestroy.
     */
    public static String chatTXID;
    private String identity;
    /**
     * Reset to false by initChat and set to true by reportRevert once it has scanned firstLoadMsg.
     */
    public boolean isResponseReport;
    private RelativeLayout rl_svgaLayout;
    private CheckUpDialog dialogPayDail;
    /**
     * Kept in a field so clearKeyboardResizeCompat can remove the same listener instance that
     * initKeyboardResizeCompat added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private V2TIMConversation nexChatBean;
    RelativeLayout rlChat;
    private TextView tvFloatView;
    /**
     * Filled from the getHeat response; the float view's click lambda reads these fields at click
     * time, so it passes whatever values the latest response stored.
     */
    private String intimacy, intimacyvoice, free, pic;
    private double intimacyZuanshi;
    /**
     * Holds the first batch of messages the presenter delivers; later batches are ignored because
     * the load listener returns once this is non-null, and initChat sets it back to null for each
     * new chat.
     */
    public List<TUIMessageBean> firstLoadMsg;

    /**
     * The bundle keys written here are the ones getChatInfo and initData read back; only this
     * overload supplies "identity", so it is null when the other overload is used.
     */
    public static void jumpC2CChatActivity(Context context, String chatId, String chatName, String identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("identity", identity);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public static void jumpC2CChatActivity(Context context, String chatId, String chatName) {
        // One fixed chatId is sent to ImClientServiceHelper.jumpService instead of opening this
        // screen; that path casts context to Activity, so a caller passing that id must pass an
        // Activity.
        if (TextUtils.equals("156442417", chatId)) {
            ImClientServiceHelper.jumpService((Activity) context);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
        //重置软键盘，防止键盘自动弹起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        rl_svgaLayout = findViewById(R.id.rl_svgaLayout);
        initKeyboardResizeCompat();
        // The listener is a field so onDestroy can remove the same instance; it stays registered
        // for the whole life of the activity.
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
    }

    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            // Text messages trigger a refresh only when they come from the peer of this chat;
            // messages from other conversations are ignored.
            if (sender.getUserID().equals(chatInfo.getId())) {
                //重新拉取男友关系
                checkRefresh();
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // An empty or null payload returns before any decoding.
            if (customData == null || customData.length == 0)
                return;
            // The bytes are decoded with the platform default charset.
            String jsonString = new String(customData);
            System.out.println(jsonString);
            // For the peer, a gift is detected by a substring match on the raw JSON, then parsed
            // with Gson only to get its SVGA URL; any custom message from the peer triggers a
            // refresh.
            if (sender.getUserID().equals(chatInfo.getId())) {
                //重新拉取男友关系
                if (jsonString.contains("\"businessID\":\"send_gift_qy\""))
                    playSvga(new Gson().fromJson(jsonString, ImGiftMessage.class).getSvgaUrl());
                checkRefresh();
            }
            // This check is independent of the peer check: an "av_call" custom message whose
            // sender ID equals the logged-in user's own tengxuncode also triggers a refresh.
            if (TextUtils.equals(sender.getUserID(), "" + UserBeanHelper.getUserBean(ChatActivity.this).getData().getTengxuncode())) {
                if (jsonString.contains("\"businessID\":\"av_call\"")) {
                    checkRefresh();
                }
            }
        }
    };

    // 检查是否刷新聊天页的关系
    private void checkRefresh() {
        // Returns early when the user's sex is 1, when no fragment has been created yet, or when
        // the fragment has no other-user bean yet.
        if (UserBeanHelper.getUserBean(this).getData().getSex() == 1) {
            return;
        }
        if (chatFragment == null) {
            return;
        }
        if (chatFragment.getOtherBean() == null) {
            return;
        }

        //如果是女性 刷新
        refreshData();
    }

    // 刷新聊天页信息
    private void refreshData() {
        // Repeats checkRefresh's fragment checks so this method is guarded on its own.
        if (chatFragment == null) {
            return;
        }
        if (chatFragment.getOtherBean() == null) {
            return;
        }
        chatFragment.refreshBAseInfo();
    }

    // 播放礼物svga
    private void playSvga(String giftUrl) {
        // Sets the shared isSvgaShow flag to false before starting, so later calls do nothing
        // until other code sets it back to true; a gift arriving during an animation is dropped,
        // not queued.
        if (BaseAppLication.isSvgaShow) {
            BaseAppLication.isSvgaShow = false;
            // removeView does nothing when the view is not a child, so this pair re-attaches the
            // gift view as the last, topmost child of the layout.
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            // The animation starts only in the download success callback, with both the remote and
            // the downloaded URL; no failure callback is overridden here.
            SVGAHelper.getInstance().onDownloadGifsFile(giftUrl, new SVGAHelper.ISVGAListener() {
                @Override
                public void downloadSuccess(String url) {
                    getGiftTopViewNew().starShowView(giftUrl, url);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // A reused instance switches to the new conversation because chat() rebuilds chatInfo, the
        // fragment and the presenter from the new intent.
        chat(intent);
    }

    @Override
    protected void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
    }


    /**
     * 初始化聊天页面
     *
     * @param chatInfo 聊天信息
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            // 目前只处理单聊
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }

        // Each call creates a fresh fragment that receives chatInfo as a Serializable argument
        // under "chatInfo".
        chatFragment = new MyChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        // Clears the per-chat report state so reportRevert can run once for the chat being opened.
        firstLoadMsg = null;
        isResponseReport = false;
        // Assigned to the static field, replacing the presenter of any previous chat.
        presenter = new C2CChatPresenter();
        presenter.iLoadDataListener = new C2CChatPresenter.ILoadDataListener() {
            @Override
            public void loadData(List<TUIMessageBean> tuiMessageBeans) {
                if (firstLoadMsg != null) return;
                firstLoadMsg = tuiMessageBeans;
            }
        };
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the replace run even after the state has been saved, for
        // example when onNewIntent arrives while the activity is stopped, at the cost of losing
        // the transaction if that state is restored.
        transaction.replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    private ChatInfo getChatInfo(Intent intent) {
        // Type 1 builds a ChatInfo and type 2 a GroupInfo; a missing chatType reads as 0, so it
        // and any other value return null.
        int type = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo;
        if (type == 1) {
            chatInfo = new ChatInfo();
        } else if (type == 2) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }

        chatInfo.setType(type);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        // Raw List casts; the element type is not checked here.
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        if (type == 2) {
            ((GroupInfo) chatInfo).setGroupName(intent.getStringExtra("groupName"));
            ((GroupInfo) chatInfo).setGroupType(intent.getStringExtra("groupType"));
            ((GroupInfo) chatInfo).setJoinType(intent.getIntExtra("joinType", 0));
            ((GroupInfo) chatInfo).setMemberCount(intent.getIntExtra("memberCount", 0));
            ((GroupInfo) chatInfo).setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            ((GroupInfo) chatInfo).setNotice(intent.getStringExtra("notice"));
            ((GroupInfo) chatInfo).setOwner(intent.getStringExtra("owner"));
            ((GroupInfo) chatInfo).setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }
        // A null or empty chatId returns null after all fields were set, which chat() treats as
        // failure and finishes.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent event) {
        // Status "No" opens RechargeActivity directly; any other status, including null, shows the
        // pay-fail dialog, whose confirm button also leads to RechargeActivity.
        if (event != null) {
            if ("No".equals(event.status)) {
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
            } else {
                showPopByPayFail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven event) {
        // Animates only gifts for this chat's peer that were not sent from video, and only while
        // this activity is on top, so a chat left in the background shows no animation.
        if (event.getUserid().equals(chatInfo.getId()) && !event.isVideoSend) {
            if (BaseAppLication.getTopActivity() instanceof ChatActivity) {
                playSvga(event.getSvgaUrl());
            }
        }
    }

    /**
     * eventbus 接收消息类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {

    }

    private void showPopByPayFail() {
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
        // Not cancelable, so back or an outside tap does nothing; only the close icon or the
        // confirm button dismisses it.
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(view -> dialogPayDail.dismiss());
        dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(view -> {
            dialogPayDail.dismiss();
            startActivity(new Intent(ChatActivity.this, RechargeActivity.class));
        });
        dialogPayDail.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    protected void initView() {
        // Builds the chat from the launch intent; onNewIntent takes the same path later with a new
        // intent.
        chat(getIntent());
        rlChat = findViewById(R.id.rlChat);
        // QyCommon.CS_SJ_MODE only switches the chat background colour.
        if (QyCommon.CS_SJ_MODE)
            rlChat.setBackgroundColor(getResources().getColor(R.color.im_bg_mj));
    }

    private void chat(Intent intent) {
        nexChatBean = null;
        Log.i("TxIm", "==========chatActivity==========");
        Bundle extras = intent.getExtras();
        String TAG = "ChatActivity";
        Log.i(TAG, "bundle: " + extras + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + extras + " intent: " + intent);
        // Without a logged-in IM user the screen finishes before any chat info is built.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            ChatActivity.chatTXID = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key, so the superclass never
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startSplashActivity(Bundle bundle) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the keyboard listener and resets the input bar's translation before the fragment
        // is removed.
        clearKeyboardResizeCompat();
        MyChatFragment temp = chatFragment;
        if (temp != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is removed explicitly with commitAllowingStateLoss because onDestroy
            // can run after the state has been saved.
            transaction.remove(temp);
            transaction.commitAllowingStateLoss();
        }
        super.onDestroy();
        // Static fields are cleared here, so any reader of presenter or chatTXID sees null once
        // the screen is gone.
        presenter = null;
        chatTXID = null;
        // The shared isFirstEnter flag goes back to true whenever a chat screen is destroyed.
        BaseAppLication.isFirstEnter = true;
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        VoiceUtils.getInstance().stopPlaying();
    }

    private void initKeyboardResizeCompat() {
        // 键盘弹出时上移输入栏，使其保持在可见区域内
        final View decorView = getWindow().getDecorView();
        // Pushes the input bar up by the amount its bottom edge extends past the visible window
        // area.
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Looked up on every layout pass because the input bar belongs to the fragment's
                // layout, which may not exist yet.
                final View chatInput = findViewById(R.id.chat_input_layout);
                if (chatInput == null) {
                    return;
                }

                final Rect visibleDisplayFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
                final View oppositeView = (View) chatInput.getParent();
                if (oppositeView == null) {
                    return;
                }

                int[] location = new int[2];
                oppositeView.getLocationOnScreen(location);
                // location[1] is the parent's top on screen, and getBottom is relative to the
                // parent, so the sum is the bar's screen bottom; e.g. 200 + 1800 − 1400 (frame
                // shrunk by the keyboard) = 600 gives translationY −600.
                final int bottom = location[1] + chatInput.getBottom() - visibleDisplayFrame.bottom;
                float transY = 0;

                // A zero or negative overlap leaves transY at 0; e.g. with the keyboard hidden,
                // 2000 − 2200 = −200 resets the bar to its place.
                if (bottom > 0)
                    transY = -bottom;

                // Only writes when the value changes, which avoids redundant invalidations on
                // every global layout pass.
                if (chatInput.getTranslationY() != transY) {
                    chatInput.setTranslationY(transY);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void clearKeyboardResizeCompat() {
        View chatInput = findViewById(R.id.chat_input_layout);
        if (chatInput != null) {
            chatInput.setTranslationY(0);
        }
        final View decorView = getWindow().getDecorView();
        // ViewTreeObserver throws when used after it is no longer alive, so removal is skipped in
        // that case.
        if (keyboardLayoutListener != null && decorView != null && decorView.getViewTreeObserver().isAlive()) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        // Opens the "USER_DATA_BEAN" database, reads the rows whose States equals 1, and closes
        // the helper before deciding.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ChatActivity.this, "USER_DATA_BEAN");
        UserDataBeanDao userDataBeanDao = new DaoMaster(helper.getWritableDb()).newSession().getUserDataBeanDao();
        List<UserDataBean> CurrentUser = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        helper.close();
        // VIP means the first such row has isVip "1"; with no matching row the user counts as
        // non-VIP.
        boolean isOnLineState = !CurrentUser.isEmpty() && TextUtils.equals(CurrentUser.get(0).getIsVip(), "1");
        // For a non-VIP user, tapping photo 0 previews only the first photo, and tapping any other
        // index opens VipNewActivity; e.g. tapping index 2 of 5 photos never shows a preview.
        if (event.clickPhotoIndex == 0) {
            if (isOnLineState) {
                showPhoto(event.clickPhotoIndex, event.photos);
            } else {
                // subList(0, 1) needs at least one photo in the list.
                showPhoto(event.clickPhotoIndex, event.photos.subList(0, 1));
            }
        } else {
            if (isOnLineState) {
                showPhoto(event.clickPhotoIndex, event.photos);
            } else {
                startActivity(new Intent(ChatActivity.this, VipNewActivity.class));
            }
        }
    }

    /**
     * Wraps each URL in an ImageViewInfo and opens the preview at currentIndex with a number
     * indicator.
     */
    private void showPhoto(int currentIndex, List<String> photos) {
        List<ImageViewInfo> mImageViewInfos = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(photos.get(i));
            mImageViewInfos.add(imageViewInfo);
        }
        GPreviewBuilder.from(this)
                .setData(mImageViewInfos)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(currentIndex)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * 初始化悬浮球
     */
    private void initFloatView() {
        // The float view starts hidden and is shown only by getHeat once the response holds a
        // non-zero intimacy.
        tvFloatView = FloatDragView.addFloatDragView(this, (RelativeLayout) findViewById(R.id.rlChat), v -> ChatIntimacyDialog.createDialog(ChatActivity.this, intimacy, intimacyvoice, pic, free));
        MainActivity.isShow = true;
        tvFloatView.setVisibility(View.GONE);
        getHeat();
    }

    private void getHeat() {
        // Posts this chat's id as tengxuncode; any response also sets MainActivity.isShow to true.
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                .params("tengxuncode", "" + chatInfo.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        MainActivity.isShow = true;
                        try {
                            JSONObject jo = new JSONObject(s);
                            // Code 0 means success; any other code shows the server's "msg" as a
                            // toast and leaves the float view unchanged.
                            if (jo.optInt("code") == 0) {
                                JSONObject data = jo.optJSONObject("data");
                                intimacyvoice = data.optString("intimacyvoice");
                                //亲密度
                                intimacy = data.optString("intimacy");
                                //亲密度钻石
                                intimacyZuanshi = data.optDouble("intimacyZuanshi");
                                //是否免费
                                free = data.optString("free");
                                pic = data.optString("pic");
                                // An empty intimacy hides the float view, and a value that parses
                                // to 0 (for example "0.0") hides it too; otherwise it shows the
                                // value formatted by NumUtils.remorePointUnuseZero with "℃", and a
                                // smaller label line below.
                                if (TextUtils.isEmpty(intimacy)) {
                                    tvFloatView.setVisibility(View.GONE);
                                } else {
                                    if (Double.parseDouble(intimacy) == 0) {
                                        tvFloatView.setVisibility(View.GONE);
                                        return;
                                    }
                                    if (tvFloatView != null) {
                                        tvFloatView.setVisibility(View.VISIBLE);
                                        RxTextTool.getBuilder("", ChatActivity.this).
                                                append(NumUtils.remorePointUnuseZero(intimacy) + "℃").
                                                append("\n").append("亲密度").setProportion(0.6f)
                                                .into(tvFloatView);
                                    }
                                }
                            } else {
                                com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage(jo.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so the float view keeps its current state.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 当进入聊天界面-查看其他发过来的信息，上报
     */
    public String reportRevert() {

        // Returns "" without setting isResponseReport when the first page is not loaded yet, so a
        // later call can still report.
        if (isFinishing() || isDestroyed() || isResponseReport || firstLoadMsg == null) {
            return "";
        }
        ArrayList<TUIMessageBean> tuiMessageBeans = new ArrayList<>();
        String linkIds = "";
        for (int i = 0; i < firstLoadMsg.size(); i++) {
            // Only messages received from the peer are candidates.
            if (firstLoadMsg.get(i).getV2TIMMessage().isSelf()) {
                continue;
            }
            String extra = firstLoadMsg.get(i).getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    // Extras without a businessID are skipped; only "Custom_Conversation_Message"
                    // entries are examined.
                    if (jsonObject.isNull("businessID")) {
                        continue;
                    }
                    String businessID = jsonObject.optString("businessID"); // 业务ID
                    if (TextUtils.equals(businessID, "Custom_Conversation_Message")) {

                        String localCustomData = firstLoadMsg.get(i).getV2TIMMessage().getLocalCustomData();
                        // Empty local data means the message was never marked; otherwise the
                        // absence of a "report" key in that data decides.
                        if (TextUtils.isEmpty(localCustomData)) {
                            ImPushMessage imPushMessage = new Gson().fromJson(extra, ImPushMessage.class);
                            if (!TextUtils.isEmpty(imPushMessage.getIds())) {
                                tuiMessageBeans.add(firstLoadMsg.get(i));
                                // Each ID gets a trailing comma; e.g. ids "12" and "34" build
                                // "12,34,", and the last character is then cut off to give
                                // "12,34".
                                linkIds += imPushMessage.getIds() + ",";
                            }
                        } else {
                            JSONObject jsonObjectLoc = new JSONObject(localCustomData);
                            if (jsonObjectLoc.isNull("report")) { // 说明没有上报过
                                ImPushMessage imPushMessage = new Gson().fromJson(extra, ImPushMessage.class);
                                if (!TextUtils.isEmpty(imPushMessage.getIds())) {
                                    tuiMessageBeans.add(firstLoadMsg.get(i));
                                    linkIds += imPushMessage.getIds() + ",";
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        // This flag is set even when nothing was collected, so each chat reports at most once.
        // Later calls return "" until initChat opens another chat.
        isResponseReport = true;
        if (tuiMessageBeans.isEmpty()) {
            return "";
        } else {
            String linesID = linkIds.substring(0, linkIds.length() - 1);
            for (TUIMessageBean tuiMessageBean : tuiMessageBeans) {
                // Marks each collected message so a later scan of the same messages skips them
                // through the "report" check.
                updateLocCustom(tuiMessageBean);
            }
            return linesID;

        }
    }

    /**
     * 更新 localCustomData，写在本地方便判断当前消息是否上报过
     */
    private void updateLocCustom(TUIMessageBean tuiMessageBean) {
        // Replaces the entire localCustomData with {"report":true}, so any earlier keys in it are
        // lost.
        V2TIMMessage v2TIMMessage = tuiMessageBean.getV2TIMMessage();
        HashMap<String, Object> customLocalMap = new HashMap<>();
        customLocalMap.put("report", true);
        v2TIMMessage.setLocalCustomData(new Gson().toJson(customLocalMap));
        // The modifyMessage result is not checked; the callback is empty.
        V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int i, String s, V2TIMMessage v2TIMMessage) {

            }
        });
    }

}
