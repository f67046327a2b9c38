/*
 * Runs a one-to-one chat screen. The intent extras become a ChatInfo, which is passed in arguments
 * to a ChatServiceFragment along with a new C2CChatPresenter. initView starts a global-layout
 * listener that lifts the input bar above the soft keyboard, and onDestroy removes it and resets
 * the offset. While it lives, the activity is an EventBus subscriber: a chat card photo click
 * reads the VIP flag from the local database and then opens either a photo preview or
 * VipNewActivity.
 */
package com.pelrivia.secondmoveliveproject.imservice;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.by.im.event.ChatCardEvent;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatServiceActivity extends BaseActivity {

    private static final String TAG = ChatServiceActivity.class.getSimpleName();

    /**
     * Created anew on each initChat call and shared with the fragment through setPresenter.
     */
    private C2CChatPresenter presenter;

    private ChatServiceFragment chatFragment;

    RelativeLayout rlChat;
    /**
     * Kept so that clearKeyboardResizeCompat removes the same instance that was added. It is null
     * before initView and after teardown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
        // ADJUST_RESIZE shrinks the window for the keyboard and STATE_HIDDEN keeps the keyboard
        // closed on entry. The layout listener then moves the input bar by any overlap that is
        // left.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {
        chat(getIntent());
    }

    @Override
    protected void initView() {
        rlChat = (RelativeLayout)findViewById(R.id.rlChat);
        initKeyboardResizeCompat();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Login is checked before any ChatInfo is built. Both failure paths show a toast and finish
     * the activity.
     */
    private void chat(Intent intent) {
        Log.i("TxIm","==========chatActivity==========");
        Bundle bundle = intent.getExtras();

        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        ChatInfo chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    /**
     * Only C2C types go on, so a GroupInfo from getChatInfo stops here with a toast and finish.
     * commitAllowingStateLoss lets the replace go through even after state is saved.
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (TUIChatUtils.isC2CChat(chatInfo.getType())) {
        } else {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
            finish();
            return;
        }

        chatFragment = new ChatServiceFragment();
        Bundle bundle = new Bundle();
        // ChatServiceFragment reads the ChatInfo back under this "chatInfo" key in initView and
        // onDestroy.
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    /**
     * Builds a ChatInfo from the extras, or a GroupInfo when the type is group. Any chatType other
     * than C2C or group returns null, and so does a missing chatType. Extras from
     * ImClientServiceHelper carry only chatType, chatId and chatName, so the draft text is null,
     * the draft time is 0 and top-chat is false.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int type = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo;
        if (type == V2TIMConversation.V2TIM_C2C) {
            chatInfo = new ChatInfo();
        } else if (type == V2TIMConversation.V2TIM_GROUP) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(type);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo info = new DraftInfo();
        info.setDraftText(intent.getStringExtra("draftText"));
        info.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(info);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        TUIMessageBean message = ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage"));
        chatInfo.setLocateMessage(message);
        List atInfoList = (List) intent.getSerializableExtra("atInfoList");
        chatInfo.setAtInfoList(atInfoList);
        
        String faceUrl = intent.getStringExtra("faceUrl");
        chatInfo.setFaceUrl(faceUrl);

        // The cast holds because the group branch above created a GroupInfo.
        if (type == V2TIMConversation.V2TIM_GROUP) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            List groupMembers = (List) intent.getSerializableExtra("memberDetails");
            groupInfo.setMemberDetails(groupMembers);
        }
        // The id is checked last, so a missing or empty chatId throws away the built object.
        // chat() then toasts and finishes.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and consumes the event, so the superclass
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void startSplashActivity(Bundle savedInstanceState) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, while the window and its views are still
        // reachable. EventBus unregistration matches the registration in onCreate.
        clearKeyboardResizeCompat();
        super.onDestroy();
        BaseAppLication.isFirstEnter = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * On every global layout, measures how far the bottom of chat_input_layout reaches below the
     * visible window frame and moves it up by that much. For example, a container at screen y 200
     * plus an input bottom of 1800 gives 2000. With the keyboard open the visible bottom is 1400,
     * so the overlap is 600 and translationY is -600. With the keyboard closed the bottom is 2340,
     * the overlap is negative, and the translation is 0.
     */
    private void initKeyboardResizeCompat() {
        final View decorView = getWindow().getDecorView();
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Looked up on each pass because the view belongs to the fragment and may not
                // exist yet.
                View inputLayout = findViewById(R.id.chat_input_layout);
                if (inputLayout == null) {
                    return;
                }

                Rect visibleFrame = new Rect();
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                View contentContainer = (View) inputLayout.getParent();
                if (contentContainer == null) {
                    return;
                }

                int[] location = new int[2];
                contentContainer.getLocationOnScreen(location);
                // getBottom is relative to the parent and leaves out translationY. The parent's
                // screen y is added, and the untranslated position is measured, so the result does
                // not feed back into itself.
                int inputBottom = location[1] + inputLayout.getBottom();
                int overlapHeight = inputBottom - visibleFrame.bottom;
                float targetTranslation = overlapHeight > 0 ? -overlapHeight : 0f;
                // Writing only on a change skips redundant updates on every layout pass.
                if (inputLayout.getTranslationY() != targetTranslation) {
                    inputLayout.setTranslationY(targetTranslation);
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Resets the offset, then removes the listener only while the tree observer is alive, since a
     * dead observer throws. Setting the field to null makes a repeated call skip the removal.
     */
    private void clearKeyboardResizeCompat() {
        View inputLayout = findViewById(R.id.chat_input_layout);
        if (inputLayout != null) {
            inputLayout.setTranslationY(0f);
        }

        View decorView = getWindow().getDecorView();
        if (keyboardLayoutListener != null && decorView != null
                && decorView.getViewTreeObserver().isAlive()) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
    }

    /**
     * Opens a dev session on "USER_DATA_BEAN", reads the rows whose States is 1, and closes the
     * database at once. The user is VIP when the first row's isVip equals "1", and non-VIP when
     * there are no rows. For example, with 3 photos, a non-VIP click on index 0 previews only
     * photo 0, while a click on index 2 opens VipNewActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        DaoSession daoSession = DaoMaster.newDevSession(this, "USER_DATA_BEAN");
        List<UserDataBean> list = daoSession.getUserDataBeanDao().queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1)).list();
        daoSession.getDatabase().close();

        boolean vip = false;
        if (!list.isEmpty()) {
            vip = TextUtils.equals(list.get(0).getIsVip(), "1");
        }
        if (event.clickPhotoIndex == 0) {
            // 点击的第一张，遵循只能看一张的逻辑。
            if (!vip) {
                // subList(0, 1) needs at least one photo in the event.
                List<String> subPhoto = event.photos.subList(0, 1);
                showPhoto(event.clickPhotoIndex, subPhoto);
            } else {
                showPhoto(event.clickPhotoIndex, event.photos);
            }
        } else {
            if (!vip) {
                Intent intent = new Intent(this, VipNewActivity.class);
                this.startActivity(intent);
            } else {
                // 是VIP用户看所有的
                showPhoto(event.clickPhotoIndex, event.photos);
            }
        }

    }

    /**
     * Wraps each URL in the same order, so clickIndex points into the list passed in. For non-VIP
     * users that list has one item and the index is 0.
     */
    private void showPhoto(int clickIndex, List<String> photos) {
        List<ImageViewInfo> imageViewInfos = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(photos.get(i));
            imageViewInfos.add(imageViewInfo);
        }
        GPreviewBuilder.from(this)
                .setData(imageViewInfos)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(clickIndex)   //设置当前展示第几个
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Overrides the base catch-all handler with an empty body, so events that reach it do nothing
     * here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    };

}
