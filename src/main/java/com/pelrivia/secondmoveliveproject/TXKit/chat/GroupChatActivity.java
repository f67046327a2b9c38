/*
 * Group chat screen. It turns the launching Intent's extras into a ChatInfo (a GroupInfo for type
 * 2) and hosts a MyGroupChatFragment wired to a fresh GroupChatPresenter kept in a static field.
 * Alongside the chat it plays gift SVGA animations that arrive either as IM group custom messages
 * or as EventBus gift events, and it handles EventBus events for recharge results, leaving the
 * group and photo cards. A global-layout listener moves the input bar above the keyboard. onCreate
 * registers the EventBus subscriber and the IM listener; onDestroy removes both and nulls the
 * static presenter and chat id.
 */
package com.pelrivia.secondmoveliveproject.TXKit.chat;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.by.im.event.ChatCardEvent;
import com.by.im.event.QuitGroupEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.ui.MyGroupChatFragment;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean;
import com.pelrivia.secondmoveliveproject.dialog.ChatIntimacyDialog;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleSignIn;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.RxTextTool;
import com.pelrivia.secondmoveliveproject.utils.audio.VoiceUtils;
import com.pelrivia.secondmoveliveproject.view.FloatDragView;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.event.RechargeEvent;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends BaseActivity{

    private static final String TAG = GroupChatActivity.class.getSimpleName();

    /**
     * Replaced by every initChat call and set to null in onDestroy, so readers must expect null
     * when no chat screen is alive.
     */
    public static GroupChatPresenter presenter;
    private ChatInfo chatInfo;
    private MyGroupChatFragment chatFragment;
    /**
     * Stays null when the screen was opened through the two-argument jump method.
     */
    private String identity;

    /**
     * Both jump overloads put chatType V2TIM_GROUP, so getChatInfo builds a GroupInfo for them.
     */
    public static void jumpC2CChatActivity(Context context, String chatId, String chatName,String identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP);
        bundle.putString("chatId",chatId);
        bundle.putString("chatName",chatName);
        bundle.putString("identity",identity);
        Intent starter = new Intent(context, GroupChatActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Same as the overload above, but with no "identity" extra, so getStringExtra("identity")
     * returns null in initData.
     */
    public static void jumpC2CChatActivity(Context context, String chatId, String chatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP);
        bundle.putString("chatId",chatId);
        bundle.putString("chatName",chatName);

        Intent starter = new Intent(context, GroupChatActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initData() {
        identity=getIntent().getStringExtra("identity");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
        // ADJUST_RESIZE works together with initKeyboardResizeCompat; STATE_HIDDEN keeps the
        // keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // EventBus throws if the same subscriber is registered twice, hence the isRegistered
        // guard.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Must be assigned before any gift plays, because playSvga adds the animation view to this
        // layout.
        rl_svgaLayout=findViewById(R.id.rl_svgaLayout);
        initKeyboardResizeCompat();
        ivSign=findViewById(R.id.cl_sign);
        ivClose=findViewById(R.id.iv_close);
        tvSign=findViewById(R.id.tv_sign);

        // Paired with removeSimpleMsgListener in onDestroy; without it the listener would keep
        // calling into a destroyed activity.
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
    }

    private RelativeLayout rl_svgaLayout;

    /**
     * Only group custom messages are acted on; the two C2C callbacks just defer to the superclass.
     */
    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String s, V2TIMUserInfo v2TIMUserInfo, String s1) {
            super.onRecvC2CTextMessage(s, v2TIMUserInfo, s1);
        }

        @Override
        public void onRecvC2CCustomMessage(String s, V2TIMUserInfo v2TIMUserInfo, byte[] bytes) {
            super.onRecvC2CCustomMessage(s, v2TIMUserInfo, bytes);

        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            // Empty or null payloads return before the String conversion and JSON parse.
            if (customData == null || customData.length == 0) {
                // 收到自定义消息为空 不做处理
                return;
            }
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String customJson = new String(customData);
            System.out.println(customJson);
            // A plain substring test on the raw JSON. It matches only when the key and value are
            // written exactly this way, with no spaces around the colon, and it does not compare
            // groupID.
            if (customJson.contains("\"businessID\":\"send_gift_qy\"")) {
                ImGiftMessage imGiftMessage = new Gson().fromJson(customJson, ImGiftMessage.class);
                playSvga(imGiftMessage.getSvgaUrl());
            }
        }
    };

    /**
     * The file name taken from the URL is looked up under Save_gift_path; that cached path is what
     * the animation view plays.
     */
    private void playSvga(String svgaurl) {
        //播放礼物
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaurl));//是否存在礼物文件，存在就直接播放，否则去下载
        Log.i("===下载地址==", "===" + fileIsExists+"=="+svgaurl);
        if (!fileIsExists) {
           onDownloadGifsFile("" + svgaurl);
        } else {
            // The flag gates playback: it must be true to start and is cleared here. Any gift that
            // arrives while it is false is skipped by this method, with no queue.
            if (BaseAppLication.isSvgaShow){
                BaseAppLication.isSvgaShow=false;
                // If getGiftTopViewNew returns a view already attached to this layout, removing it
                // first avoids addView's exception for a child that already has a parent.
                rl_svgaLayout.removeView(getGiftTopViewNew());
                rl_svgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(svgaurl, BaseConstants.Save_gift_path + FileUtils.getFileName(svgaurl));
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // Rebuilds the chat from the new intent, replacing the fragment. getIntent() still returns
        // the first intent, because setIntent is not called.
        chat(intent);
    }

    @Override
    protected void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
    }

    //根据聊天信息展示聊天详情界面
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        // The error toast does not stop the method; the group fragment is still created for a
        // non-group ChatInfo.
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }
        chatFragment = new MyGroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);
        presenter = new GroupChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);

        // commitAllowingStateLoss lets the replace happen even after state has been saved (for
        // example from onNewIntent while stopped) without an IllegalStateException, at the cost of
        // the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    private ChatInfo getChatInfo(Intent intent) {
        ChatInfo chatInfo = null;
        // A missing "chatType" defaults to 0 and hits the null branch, as does any value other
        // than 1 or 2.
        int chatType = intent.getIntExtra("chatType", 0);
        if (chatType == 1) {
            chatInfo = new ChatInfo();
        } else if (chatType == 2) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        // Missing draft time becomes 0L. Missing draft text leaves the draft text null.
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0L));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));

        // The group-only extras are read only for type 2, after the cast made safe by the branch
        // above.
        if (chatType == 2) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        // The id check comes after all the filling. For example, chatType 2 with an empty "chatId"
        // still returns null, and chat() then toasts and finishes.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }

        return chatInfo;

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent event) {
        // "No".equals tolerates a null status. Status "No" opens recharge directly; any other
        // status, null included, shows the pay-failed dialog instead.
        if (null != event) {
            if ("No".equals(event.status)){
                Intent intent = new Intent(GroupChatActivity.this, RechargeActivity.class);
                startActivity(intent);
            }else {
                showPopByPayFail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven event) {
        // Gifts sent from video are ignored. For the rest, the top-activity check keeps a
        // background instance of this screen from playing the animation.
        if (!event.isVideoSend){
            if (BaseAppLication.getTopActivity() instanceof GroupChatActivity) {
                playSvga(event.getSvgaUrl());
            }
        }
    }

    private CheckUpDialog dialogPayDail;
    private void showPopByPayFail() {
        // Each call builds a new dialog and overwrites the field. setCancelable(false) means only
        // the close icon or the confirm button dismisses it.
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                startActivity(new Intent(GroupChatActivity.this, RechargeActivity.class));
            }
        });
        dialogPayDail.show();
    }

    @Override

    protected void initView() {
        chat(getIntent());
    }

    /**
     * Login is checked before any ChatInfo is built; a logged-out user gets a toast and the screen
     * closes.
     */
    private void chat(Intent intent) {
        Log.i("TxIm","==========chatActivity==========");
        Bundle bundle = intent.getExtras();
        Log.i(TAG,"bundle: " + bundle + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        chatInfo = getChatInfo(intent);

        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            // The static id is set before initChat, so code that runs during fragment setup can
            // already read it.
            chatTXID =chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the activity directly, so super.onKeyDown never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void startSplashActivity(Bundle bundle) {
        finish();
    }
    /**
     * Id of the chat currently open, or null once this screen is destroyed.
     */
    public static String chatTXID;
    @Override
    protected void onDestroy() {
        // The keyboard listener is detached and the input bar's translation reset as the first
        // step of teardown.
        clearKeyboardResizeCompat();
        super.onDestroy();
        presenter=null;
        chatTXID=null;
        BaseAppLication.isFirstEnter=true;
        // Unregistering matches the guarded register in onCreate; without it EventBus would keep a
        // reference to this activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        //停止语音播放
        VoiceUtils.getInstance().stopPlaying();
    }


    /**
     * Kept in a field so clearKeyboardResizeCompat can remove the same instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    private void initKeyboardResizeCompat() {
        View decorView = getWindow().getDecorView();
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()  {
                // Looked up on each pass rather than cached, because the input bar belongs to the
                // fragment. Passes that run before it exists return early.
                View inputLayout = findViewById(R.id.chat_input_layout);
                if (inputLayout == null)  {
                    return;
                }
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                View parentView = (View) inputLayout.getParent();
                if (parentView == null) {
                    return;
                }
                int[] location = new int[2];
                parentView.getLocationOnScreen(location);
                // Worked example: parent top on screen 1000 plus input bottom 900 gives 1900. With
                // the keyboard open and r.bottom at 1400, the distance is 500 and the bar moves up
                // by 500. With the keyboard closed and r.bottom at 2000, the distance is negative
                // and the translation returns to 0. Neither getBottom nor the parent's position
                // includes the bar's own translation, so moving the bar does not change the next
                // measurement.
                int distanceToBottom =  (location[1] + inputLayout.getBottom())- r.bottom;
                float transY = 0;
                if (distanceToBottom > 0) {  // 输入框底部超出可见区域时上移
                    transY = -distanceToBottom;
                }

                // Skips redundant writes, since this runs on every global layout pass.
                if (inputLayout.getTranslationY() != transY) {
                    inputLayout.setTranslationY(transY);
                }
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void clearKeyboardResizeCompat() {
        View inputLayout = findViewById(R.id.chat_input_layout);
        if (inputLayout != null)  {
            inputLayout.setTranslationY(0);
        }
        View decorView = getWindow().getDecorView();
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence the
        // isAlive check.
        if (keyboardLayoutListener != null && decorView != null && decorView.getViewTreeObserver().isAlive()) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
    }

    /**
     * Empty override of the base handler. Because EventBus matches handlers by type, every posted
     * event also reaches this method and is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitGroupEvent event) {
        // Any QuitGroupEvent closes this screen; the event's fields are not checked.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        // Reads the locally stored user whose States is 1. Only the first matching row decides VIP
        // status, through isVip equal to "1".
        UserDataBeanDao dao = DaoMaster.newDevSession(GroupChatActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        // The query results are already in the list, so the database can be closed before they are
        // used.
        dao.getDatabase().close();
        boolean isVip;

        if(!list.isEmpty()){
            if(TextUtils.equals(list.get(0).getIsVip(),"1")){
                isVip = true;
            }else {
                isVip = false;
            }
        }else {
            isVip = false;
        }
        // Worked example with 3 photos: a non-VIP tap on index 0 previews only the first photo,
        // and a tap on index 2 opens the VIP page. A VIP sees all 3 from the tapped index.
        // subList(0,1) needs at least one photo.
        if(event.clickPhotoIndex == 0){
            //发布的第一张图片不加锁
            if(!isVip){
                showPhoto(event.clickPhotoIndex,event.photos.subList(0,1));
            }else {
                showPhoto(event.clickPhotoIndex,event.photos);
            }
        }else {
            if(!isVip){
                //去会员
                Intent intent = new Intent(GroupChatActivity.this, VipNewActivity.class);
                startActivity(intent);
            }else {
                showPhoto(event.clickPhotoIndex,event.photos);
            }
        }
    }
    /**
     * 查看大图
     * @param photos
     */
    private void showPhoto(int index ,List<String> photos)
    {
        // Each URL is wrapped in an ImageViewInfo in the same order, so index still points at the
        // photo that was tapped.
        List<ImageViewInfo> lis=new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            imageViewInfo.setUrl(photos.get(i));
            lis.add(imageViewInfo);
        }
        GPreviewBuilder.from(this)//传递需要展示大图的方式
                .setData(lis)//传递需要展示的图片路径
                .setSingleFling(true)//是否在黑色区域设置点击关闭
                .setSingleShowType(false)//是否方式图片位置
                .setCurrentIndex(index)//第一次展示图片的位置
                .setType(GPreviewBuilder.IndicatorType.Number)//小圆点，数字显示
                .start();//启动
    }


    /**
     *
     * 热力值浮窗
     */

    private TextView tvFloatView;
    /**
     * The float view starts hidden; getHeat decides whether to show it once the server answers.
     */
    private void initFloatView() {
     tvFloatView = FloatDragView.addFloatDragView(GroupChatActivity.this, findViewById(R.id.rlChat), new View.OnClickListener() {
         @Override
         public void onClick(View view) {

             // The dialog gets the values last stored by getHeat, which are null until a
             // successful response arrives.
             ChatIntimacyDialog.createDialog(GroupChatActivity.this,intimacy,intimacyvoice,pic,free);
         }
     });
     MainActivity.isShow=true;
     tvFloatView.setVisibility(View.GONE);
     getHeat();
 }



    /**
     * Filled from the "data" object of getHeat's response and passed on to the intimacy dialog.
     */
    private String intimacyvoice,intimacy,free,pic;
    private double intimacyZuanshi;


    /**
     * 获取热力值
     */
    private void getHeat() {
        // Reads chatInfo.getId(), so it must run only after chat() has set chatInfo. Request
        // errors are ignored.
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                .params("tengxuncode",""+chatInfo.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        MainActivity.isShow=true;
                        try {

                            JSONObject jsonObject=new JSONObject(t);
                            if (jsonObject.optInt("code")==0){
                                JSONObject data=jsonObject.optJSONObject("data");
                                intimacyvoice=data.optString("intimacyvoice");
                                intimacy=data.optString("intimacy");
                                intimacyZuanshi=data.optDouble("intimacyZuanshi");
                                free=data.optString("free");
                                pic=data.optString("pic");
                                if (TextUtils.isEmpty(intimacy)){
                                    tvFloatView.setVisibility(View.GONE);
                                }else {
                                    // Intimacy strings that are empty or parse to 0 (for example
                                    // "0.0") keep the float view hidden.
                                    if (Double.parseDouble(intimacy)==0){
                                        tvFloatView.setVisibility(View.GONE);
                                        return;
                                    }
                                    if (tvFloatView!=null){
                                        tvFloatView.setVisibility(View.VISIBLE);

                                        // Shows the value with a ℃ suffix and, on a second line,
                                        // the label drawn at 0.6 scale.
                                        RxTextTool.getBuilder("", GroupChatActivity.this)
                                                .append(NumUtils.remorePointUnuseZero(intimacy)+"℃").append("\n")
                                                .append("亲密度").setProportion(0.6f)
                                                .into(tvFloatView);
                                    }
                                }
                            }else {
                                // Any non-zero code shows the server's "msg" as a toast and leaves
                                // the float view unchanged.
                                com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage(jsonObject.optString("msg"));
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

    private ImageView ivClose;
    private ConstraintLayout ivSign;
    private TextView tvSign;
    private DialogCircleSignIn dialogSignIn;

    /**
     * The close and sign listeners are replaced on each call and capture the latest bean. When
     * isJoinGroupId is 2 the tap opens the circle detail; any other value opens the join page.
     * Both pass groupId as the string "circle_id".
     */
    public void showSign(GroupInfoBean bean) {
        ivSign.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener((View v)->{
            ivSign.setVisibility(View.GONE);
        });
        tvSign.setOnClickListener((View v)->{
            if (bean.isJoinGroupId==2) {
                Intent intent = new Intent(this, CircleDetailActivity.class);
                intent.putExtra("circle_id", bean.groupId + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CircleJoinActivity.class);
                intent.putExtra("circle_id", bean.groupId + "");
                startActivity(intent);
            }
        });
    }
}
