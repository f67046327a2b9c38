/*
 * Runs a one-to-one chat screen on top of the chat kit's C2C fragment. It adds paid messaging,
 * gifts, photo exchange, red-pack media tasks, zone unlocking and a profile card for the other
 * user. Text, voice, image and custom-image sends take three asynchronous hops: a server record
 * call in recordMsgContent, a fee call in chatTextFeeDeduction, and only then the IM send in
 * sendSubmit. Three view models report back through LiveData observers set up in initVM, and
 * EventBus events posted from message cells start the red-pack, exchange, unlock and zone flows.
 * Fields such as redPackId, imBeanTemp, v2TIMMessage and dialogExchangePic carry state from the
 * start of an action to its later callback.
 */
package com.by.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.by.im.CommonWord;
import com.by.im.CommonWordsDialog;
import com.by.im.IMCustomImageFragment;
import com.by.im.IMCustomMoreFragment;
import com.by.im.MessageInfo;
import com.by.im.adapter.PhotoAdapter;
import com.by.im.dialog.DialogOpenZoneRule;
import com.by.im.dialog.DialogWantPay;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImInviteZoneMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.by.im.utils.IMGroupHelper;
import com.by.im.utils.IMHelper;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.pelrivia.secondmoveliveproject.GiftBottomDialog;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoListShortActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.BaseWrapperBean;
import com.pelrivia.secondmoveliveproject.bean.CustomImageBean;
import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean;
import com.pelrivia.secondmoveliveproject.bean.ImMessageMoney;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.RedPackInfoBean;
import com.pelrivia.secondmoveliveproject.bean.RedPacketsMedia;
import com.pelrivia.secondmoveliveproject.bean.TaskBean;
import com.pelrivia.secondmoveliveproject.bean.UserInfoBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.dialog.DialogChatMatch;
import com.pelrivia.secondmoveliveproject.dialog.DialogExchangePic;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormalNew;
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;
import com.pelrivia.secondmoveliveproject.dialog.PermissionRequestTipDialog;
import com.pelrivia.secondmoveliveproject.dialog.ShowHintDialog;
import com.pelrivia.secondmoveliveproject.dialog.ShowMsgDialog;
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogFragment;
import com.pelrivia.secondmoveliveproject.presenter.ChatVM;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.presenter.OtherInfoVM;
import com.pelrivia.secondmoveliveproject.utils.BlurTransformation;
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.ImTaskTimeUtils;
import com.pelrivia.secondmoveliveproject.utils.StatusBarKt;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper;
import com.pelrivia.secondmoveliveproject.utils.helper.MessageTotalHelper;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.pelrivia.secondmoveliveproject.view.WantGiftBottomDialog;
import com.galsabex.common.QyCommon;
import com.galsabex.common.event.IMUserAvatarEvent;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.utils.LevelUtils;
import com.galsabex.common.utils.TagUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.wuyuxx.xxul.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyChatFragment extends TUIC2CChatFragment {
    private boolean isOpenMobile;
    /**
     * Adapter for the horizontal photo strip in the head card. showHeadCard creates it, and
     * setChatHead refills it from the comma-separated image list of the other user's profile.
     */
    public PhotoAdapter adapter;
    /**
     * Receives the result of CreateRedPackActivity, which createAdventure starts. On RESULT_OK it
     * reads the redId, selectType (0 when absent) and content extras, wraps them in an
     * ImRedPackMessage, and sends the JSON as a custom message with description red_pack through
     * the hosting ChatActivity's presenter. The send result is not acted on. Any other result code
     * does nothing.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String redId = data.getStringExtra("redId");
            int selectType = data.getIntExtra("selectType", 0);
            String content = data.getStringExtra("content");
            ImRedPackMessage imRedPackMessage = new ImRedPackMessage();
            imRedPackMessage.setContent(content);
            imRedPackMessage.setPlayType(selectType);
            imRedPackMessage.setRid(redId);
            // The same JSON string serves as the message data and, through getBytes with the
            // platform default charset, as the payload bytes.
            String string = new Gson().toJson(imRedPackMessage);
            ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(string, "red_pack", string.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }

                @Override
                public void onProgress(Object data) {

                }
            });
        }
    });
    /**
     * Receives the camera result for photo exchange. tempExchangeType picks the branch. 10001 is a
     * new exchange, so the path goes into the open dialog and its preview and nothing is uploaded
     * until the user confirms. Any other value, 10002 from an ExchangePicEvent, is a reply, so the
     * photo is compressed and uploaded at once.
     */
    ActivityResultLauncher<Intent> launcherExchange = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            String imagePath = FileUtil.getPathFromUri(result.getData().getData());
            // tempExchangeType is written by picPhoto before the camera launches and read here
            // after it returns. If another exchange starts in between, the later value wins.
            if (this.tempExchangeType == 10001) {
                this.dialogExchangePic.setImagePath(imagePath);
                GlideUtils.INSTANCE.loadNormal(imagePath, this.dialogExchangePic.getBinding().ivImage);
            } else {
                //回复的情况
                compressImage(10002, imagePath);
            }
        }
    });
    /**
     * Face group id under which the user's custom images are registered with FaceManager.
     * handleCustomEmojiFaceClick only acts on faces from this id.
     */
    private static final int CUSTOM_EMOJI_FACE_GROUP_ID = 1001;
    private static final String CUSTOM_EMOJI_FACE_TAB_ICON = "";
    /**
     * Maps each registered face key to its CustomImageBean, so that a face click can find the url,
     * type and size to send. updateCustomEmojiFaceGroup clears and rebuilds it on every list
     * result.
     */
    private final Map<String, CustomImageBean> customEmojiFaceMap = new HashMap<>();
    boolean isFirstEnter = true;
    private boolean joinGroup;

    public TextView tv_name, tv_address;
    private TextView tvAge;
    public ImageView iv_level;
    public TextView tv_info;
    private TextView tvProfession, tvhigh;
    private TextView tvAddress;
    private LinearLayout llPhoto, llUserInfo, llAuth, llAddress, llInfo;
    public ImageFilterView imageView;
    private ImageView ivRealAuth, ivNameAuth, ivPhoneAuth;
    public ImageView ivCardVip;
    public RecyclerView rvPhoto;
    public View v_line;
    /**
     * Server-side id of the other user, taken from the base-info result. Intents, gift and task
     * calls and the record endpoint pass it, and actionZone and showMatchTip return early while it
     * is empty or null.
     */
    String userId;
    /**
     * Second, lazily loaded profile of the other user. Its nanid and nvid decide whether the zone
     * is unlocked, and its relationTasks feed the task row in the head card.
     */
    private UserInfoBean.DataBean otherLazyBean;
    /**
     * Base profile of the other user. Most click handlers return while it is null, so input
     * actions do nothing until the first base-info response arrives after onResume.
     */
    UserInfoBean.DataBean otherBean;
    private ChatVM chatVM;
    private CircleVM circleVM;
    private OtherInfoVM otherInfoVM;
    private CustomImageBean customImageBean;
    /**
     * Conversation info from the fragment arguments. getId() is the IM user id used for fee calls,
     * profile requests, local tips and the call invitation, so it must be set before any handler
     * runs.
     */
    ChatInfo chatInfo;
    private String mobileNum;
    private LoadingUtils mLoading;
    /**
     * Relation gift fetched for a user who is not sex 2. It is kept so that showMatchTip can
     * reopen the match dialog without asking the server again.
     */
    private IMGifsListDataBean.DataBean.GiftListBean giftBean = null;
    /**
     * Count of paid sends by a sex 1 user in this conversation. It is loaded from
     * MessageTotalHelper on start, raised after each fee success, and stops growing at 20 because
     * the fee callbacks return before incrementing once it reaches 20.
     */
    private int sendTotal;
    private int currentIntimacy;
    IMCustomImageFragment imCustomImageFragment;
    IMCustomMoreFragment imCustomMoreFragment;

    ConstraintLayout clMatchTask, clTask;
    TextView tvTaskTime, tvTaskIntegral, tvGiveReward, tvEnterZone, tvTask, tvIntegral;
    ShapeableImageView ivAvatarLeft, ivAvatarRight;
    ImageFilterView ivLeftDefault, ivRightDefault;
    TextView tvLeftTip, tvRightTip;
    private View headView;

    /**
     * Wires the whole screen after the kit's own setup. It registers for EventBus, creates the
     * view models, styles the header and input area, chooses the visible input buttons by the
     * user's sex, and attaches every click handler. Sex 2 hides the common-more button and
     * short-message row. Every other value hides the top input row and loads short words through
     * initDialogView.
     */
    @Override
    protected void initView() {
        super.initView();
        // This registration pairs with the unregister in onDestroy. The @Subscribe handlers below
        // run only between the two.
        EventBus.getDefault().register(this);
        // Must come before any handler or refresh, because the observers and most clicks use
        // chatVM, circleVM or otherInfoVM.
        initVM();
        //聊天头部
        setupChatTopHeader();
        //底色
        chatView.getInputLayout().setBackgroundColor(Color.parseColor("#F4F5F7"));

        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
            chatView.ivCommonMore.setVisibility(View.GONE);
            chatView.rvShortMsg.setVisibility(View.GONE);
        } else {
            chatView.ll_input_top.setVisibility(View.GONE);
            chatView.ivCommonMore.setVisibility(View.GONE);
            chatView.rvShortMsg.setVisibility(View.VISIBLE);
            initDialogView();
        }
        chatView.iv_zone.setVisibility(View.GONE);
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);
        chatView.iv_zone.setImageResource(R.drawable.im_chat_peiban);
        chatView.tv_exchange.setVisibility(View.VISIBLE);

        //点击右上角
        chatView.getTitleBar().getRightGroup().setOnClickListener(view ->
                startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other")));

        //关闭文字提示框
        chatView.ivClose.setOnClickListener(view -> chatView.rlClose.setVisibility(View.GONE));

        // A non-empty officialPrompt from the current user's profile shows a closable banner.
        // setSelected and requestFocus are set on the tip text, which a TextView needs before it
        // can scroll as a marquee.
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(requireActivity()).getData();
        if (!TextUtils.isEmpty(data.officialPrompt)) {
            chatView.rlClose.setVisibility(View.VISIBLE);
            chatView.tvTip.setText(data.officialPrompt);
            chatView.tvTip.setSelected(true);
            chatView.tvTip.requestFocus();
        }

        // The circle button shows only when the current user has a mini group id. The same test is
        // passed to IMCustomMoreFragment as is_show_circle.
        if (!TextUtils.isEmpty(
                UserBeanHelper.getUserBean(requireActivity()).getData().minGroupId)) {
            chatView.ivCircle.setVisibility(View.VISIBLE);
        }


        // Inflates the head card before any profile exists. Later calls from showLazyData reuse
        // the same view and only refresh the task section.
        showHeadCard();
        // Reads the local user table for rows with States 1 and closes the database right after
        // the query. get(0) needs at least one such row and throws on an empty list. Sex here is
        // compared as the string "2", while the other branches use the numeric getSex.
        UserDataBeanDao userDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> userDataBeans = userDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        userDao.getDatabase().close();
        String sex = userDataBeans.get(0).getSex();
        // Sex 2 gets two buttons, a wish list that opens the want-gift sheet without camera mode
        // and a live shot that opens it in camera mode. Everyone else gets one live-shot button.
        // Its click passes false, but clickCustomCamera branches on sex, so it ends in
        // createAdventure.
        if (TextUtils.equals(sex, "2")) {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift_camera.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText(("心愿单"));
            chatView.iv_want_gift_camera.setText(("现拍"));
        } else {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText(("现拍"));
        }


        //ChatInfo
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        // Called with a null callback, so it has no effect.
        checkoutActionPermission(null, null);


        // Only sex 1 tracks a per-conversation send count. The fee callbacks use it to fetch
        // pick-up lines at 2 and 4 sends and to start the group check at contactNum.
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
            sendTotal = MessageTotalHelper.getTotal(requireContext(), chatInfo.getId());
        }

        //图片按钮
        chatView.getInputLayout().disableMoreInput(true);
        // Picture button. It passes the common gate, then opens the gallery through picPhoto().
        // The permission step always succeeds because checkoutActionPermission calls back with
        // true.
        chatView.btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // CheckoutWomanInfoUtils.checkout returns true to stop an action, while
                // chatCheckout returns true to let it go on. The same checkout, otherBean and
                // chatCheckout sequence guards most input actions in this class.
                if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
                if (otherBean == null) {
                    return;
                }
                if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                        otherBean.isCanSay, otherBean.isCanVideo,
                        false)) {
                    checkoutActionPermission(granted -> {
                        if (granted) {
                            picPhoto();
                        }
                    }, "图片");
                }
            }
        });


        //视频按钮
        chatView.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fast repeated taps are ignored before any check, so one tap starts at most one
                // status request.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
                    if (otherBean == null) {
                        return;
                    }
                    if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                            otherBean.isCanSay, otherBean.isCanVideo, false)) {
                        checkoutActionPermission(granted ->
                        {
                            if (granted) {
                                // The button always asks for video. getUserChatStatus checks that
                                // the other user accepts video, checkBalance checks diamonds, and
                                // only then is the call placed.
                                getUserChatStatus(TUICallDefine.MediaType.Video);
                            }
                        }, "视频聊天");
                    }
                }
            }
        });
        //短信按钮
        chatView.tvShortMsg.setOnClickListener(view -> {

            // OtherSex is saved by setChatHead. Before the first profile load it falls back to 0.
            // The chosen word comes back through CommonWordsItemListener, which holds this
            // fragment.
            int sex1 = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
            CommonWordsDialog.createDialog(getContext(), sex1, new CommonWordsItemListener(MyChatFragment.this));
        });


        //送礼
        chatView.btn_gift.setOnClickListener(view -> {
            if (!DoubleUtils.isFastDoubleClick()) {
                // Builds a new gift sheet per tap and hands it the presenter, so the sheet can
                // send its own gift message. "Chat" tags where it was opened from.
                GiftBottomDialog myfragment = new GiftBottomDialog();
                myfragment.setUserid(userId, chatInfo.getId(), "Chat");
                myfragment.setPer(((ChatActivity) requireActivity()).presenter);
                myfragment.show(getChildFragmentManager(), "chat");
            }
        });

        chatView.iv_want_gift.setOnClickListener(view -> {
            clickCustomCamera(false);
        });

        chatView.iv_want_gift_camera.setOnClickListener(view -> {
            clickCustomCamera(true);
        });


        //发送文字
        chatView.getInputLayout().mSendTextButton.setOnClickListener(sendTextClick());


        //语音长按
        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean isVailble, String strPath) {
                // Voice recordings go through the same gate and are then uploaded. Type 2 is the
                // code this class uses for voice on the record endpoint, next to 1 for text and 3
                // for images.
                if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
                if (otherBean == null) {
                    return;
                }
                if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                        otherBean.isCanSay, otherBean.isCanVideo, false)) {
                    System.out.println("lxy---->" + strPath);
                    initOss("msg_voice", 2, strPath);
                }
            }
        };

        //互换
        chatView.tv_exchange.setOnClickListener(view -> clickExchange());

        // The zone icon and the side contact row both start the zone flow, which may open the
        // zone, a rules dialog or a gift tip.
        chatView.iv_zone.setOnClickListener(view -> actionZone());
        chatView.ivWChat.setOnClickListener(view ->
                actionZone());

        //上架模式
        if (QyCommon.CS_SJ_MODE) {
            // When QyCommon.CS_SJ_MODE is set, gifts and the top input row are hidden even if the
            // sex branch above showed them.
            chatView.btn_gift.setVisibility(View.GONE);
            chatView.ll_input_top.setVisibility(View.GONE);
        }

        //输入框表情
        chatView.ivCommonWords.setVisibility(View.GONE);
        // Opens the custom image panel after the gate. The fragment and its listener are made once
        // and reused. A picked image is kept in customImageBean so that sendCustomImage can copy
        // its type and size, and its url is passed as both content and path, so the record
        // endpoint and the message use the same url.
        chatView.ivCommonWords.setOnClickListener(view -> {
            if (CheckoutWomanInfoUtils.checkout(requireActivity())) {
                return;
            }
            if (otherBean == null) {
                return;
            }
            if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                    otherBean.isCanSay, otherBean.isCanVideo, false)) {
                if (imCustomImageFragment == null) {
                    imCustomImageFragment = new IMCustomImageFragment();
                    imCustomImageFragment.setIClickImageListener(bean -> {
                        this.customImageBean = bean;
                        recordMsgContent("msg_image_custom", 3, bean.url, bean.url);
                        chatView.getInputLayout().hideCustomImage();
                    });
                }
                chatView.getInputLayout().clickCustomImage(imCustomImageFragment);
            }

        });

        //自定义的更多
        chatView.ivCommonMore.setOnClickListener(view -> {
            // Opens the custom "more" panel after the gate. The fragment is built once, so
            // is_single and is_show_circle keep the values from the first open for the rest of
            // this fragment's life.
            if (CheckoutWomanInfoUtils.checkout(requireActivity())) {
                return;
            }
            if (otherBean == null) {
                return;
            }
            if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                    otherBean.isCanSay, otherBean.isCanVideo, false)) {
                if (imCustomMoreFragment == null) {
                    imCustomMoreFragment = new IMCustomMoreFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_single", true);
                    bundle.putBoolean("is_show_circle", !TextUtils.isEmpty(  UserBeanHelper.getUserBean(requireActivity()).getData().minGroupId));
                    imCustomMoreFragment.setArguments(bundle);
                    imCustomMoreFragment.setIClickListener(index -> {
                        // Only indexes 5 (exchange), 6 (live shot in camera mode) and 7 (mini
                        // circle) are handled. Any other index does nothing.
                        switch (index) {

                            case 5: // 互换
                                clickExchange();
                                break;
                            case 6: // 现拍
                                clickCustomCamera(true);
                                break;
                            case 7: // 小圈子
                                clickSendCircle();
                                break;
                        }
                    });
                }
                chatView.getInputLayout().clickCustomMore(imCustomMoreFragment);
            }

        });

        chatView.ivCircle.setOnClickListener(view -> {
            clickSendCircle();
        });

        // One listener explains the intimacy rules and is shared by the title bar entry and the
        // centred avatar group. The centred group is optional in the title bar layout, so it is
        // null-checked before the listener is attached.
        View.OnClickListener ivQmClick = view -> {
            DialogNormalNew dialogNormal = new DialogNormalNew(requireActivity());
            dialogNormal.hintConfirm();
            dialogNormal.setData("亲密度说明", "1、1钻石=1点亲密度，为TA每消费1钻石，亲密度都将增加1点。\n" +
                    "2、亲密度没有上限，亲密度越高，则代表你与对方在平台内的关系越亲密，达到500点亲密度，可以解锁畅聊模式以及相应的功能与权益。\n" +
                    "3、若你和对方3天无任何互动，则亲密度每天将消耗5%。");
            dialogNormal.getBinding().tvCancel.setText("我明白了");
            dialogNormal.getDialog().show();
        };
        chatView.getTitleBar().llQm.setOnClickListener(ivQmClick);
        if (chatView.getTitleBar().llChatAvatarQmCenter != null) {
            chatView.getTitleBar().llChatAvatarQmCenter.setOnClickListener(ivQmClick);
        }
    }

    /**
     * Sends an invitation to the current user's own mini circle after the common gate. It sends
     * directly, with no record or fee step.
     */
    private void clickSendCircle() {
        if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
        if (otherBean == null) {
            return;
        }
        if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                otherBean.isCanSay, otherBean.isCanVideo, false)) {
            sendMiniCircleMsg();
        }
    }

    /**
     * Starts a photo exchange after the gate. It creates a DialogExchangePic and stores it in the
     * field, so the camera launcher and the upload callback can reach it. Tapping the image opens
     * the camera with type 10001. Confirm needs both a photo path and text, then shows loading and
     * compresses with type 10001, which later becomes a chat-exchange message after the fee check.
     */
    private void clickExchange() {
        if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
        if (otherBean == null) {
            return;
        }
        if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                otherBean.isCanSay, otherBean.isCanVideo, false)) {
            checkoutActionPermission(granted -> {
                if (granted) {
                    // Callbacks read this field rather than a captured copy, so they always act on
                    // the most recently created dialog.
                    dialogExchangePic = new DialogExchangePic((AppCompatActivity) requireActivity());
                    dialogExchangePic.getDialog().show();
                    dialogExchangePic.getBinding().ivImage.setOnClickListener(view ->
                            picPhoto(10001, dialogExchangePic));
                    dialogExchangePic.getBinding().tvConfirm.setOnClickListener(view -> {
                        if (TextUtils.isEmpty(dialogExchangePic.getImagePath())) {
                            ToastshowUtils.showToastSafe("请拍张照片");
                            return;
                        }
                        if (TextUtils.isEmpty(dialogExchangePic.getBinding().etContent.getText().toString())) {
                            ToastshowUtils.showToastSafe("请输入内容");
                            return;
                        }
                        showLoading();
                        compressImage(10001, dialogExchangePic.getImagePath());
                    });
                }
            }, "拍照交换");
        }
    }

    /**
     * Live-shot entry after the gate and a double-tap filter. isCamera only matters for sex 2,
     * which opens the want-gift sheet. Every other user starts a red pack through createAdventure.
     */
    private void clickCustomCamera(boolean isCamera) {
        if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
        if (otherBean == null) {
            return;
        }
        if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                otherBean.isCanSay, otherBean.isCanVideo, false)) {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            checkoutActionPermission(granted -> {
                if (granted) {
                    if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                        iWantGift(isCamera);
                    } else {
                        createAdventure();
                    }
                }
            }, "现拍");
        }
    }

    /**
     * Zone entry. If neither nanid nor nvid is set, the zone is still locked. A sex 2 user sees
     * the rules dialog, and OK requests the relation gift, which the relation observer turns into
     * an invite message. Other users see the unlock tip, which leads to the match gift. If either
     * id is set, ZbSMZoneActivity opens with the other user's id and base profile.
     */
    private void actionZone() {
        if (otherLazyBean == null) {
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }


        if (TextUtils.isEmpty(otherLazyBean.nanid) && TextUtils.isEmpty(otherLazyBean.nvid)) {
            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
                if (otherBean == null) {
                    return;
                }
                if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                        otherBean.isCanSay, otherBean.isCanVideo, false)) {
                    // 查看规则
                    DialogOpenZoneRule dialogOpenZoneRule = new DialogOpenZoneRule(requireActivity());
                    dialogOpenZoneRule.getBinding().tvOk.setOnClickListener(view -> {
                        // The answer arrives in getRelationResult. For sex 2 it becomes a
                        // custom_invite_zone message rather than a gift purchase.
                        chatVM.getRelationGiftId(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId());
                        dialogOpenZoneRule.getDialog().dismiss();
                    });
                    dialogOpenZoneRule.getDialog().show();
                }
            } else {
                //赠送礼物进去
                showMatchTip();
            }
        } else {
            //互赠领取了
            Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
            //这里跳转的信息都由对方提供
            intent.putExtra("im_target_id", userId);
            intent.putExtra("other_info", this.otherBean);

            startActivity(intent);
        }
    }

    /**
     * Opens the want-gift sheet. When the user sends, the filled ImCrazyAdventureMessage is parked
     * in imBeanTemp and recorded on the server first. The want-gift observer sends it as
     * chat-crazy-adventure only after a code 0 answer.
     */
    private void iWantGift(boolean isCamera) {

        WantGiftBottomDialog wantGiftBottomDialog = new WantGiftBottomDialog();
        wantGiftBottomDialog.isCamera = isCamera;
        wantGiftBottomDialog.iWantGiftSend = new WantGiftBottomDialog.IWantGiftSend() {
            @Override
            public void sendWant(ImCrazyAdventureMessage message) {
                MyChatFragment.this.imBeanTemp = message;
                MyChatFragment.this.chatVM.recordWantGift(chatInfo.getId(), message.getGiftsId(), message.getText(), message.getResourceUrl());
            }
        };
        wantGiftBottomDialog.setUserid(userId, chatInfo.getId(), "Chat");
        wantGiftBottomDialog.setPer(((ChatActivity) requireActivity()).presenter);
        wantGiftBottomDialog.show(getChildFragmentManager(), "chat");
    }

    /**
     * The result comes back to the launcher field, which sends the red_pack message.
     */
    private void createAdventure() {
        launcher.launch(new Intent(requireContext(), CreateRedPackActivity.class));
    }

    /**
     * Holds the last want-gift message between recordWantGift and its result. A second request
     * before the first answer overwrites it, and the observer then sends the newer one.
     */
    private ImCrazyAdventureMessage imBeanTemp;

    /**
     * Claim step for an adventure red pack. The type and id are stored for the later submit and
     * task message. Then the pack status is requested, and its answer goes through
     * redPackInfoCheck to the matching capture screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent bean) {
        showLoading();
        redPackType = bean.type;
        redPackId = bean.redId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        map.put("packetsId", bean.redId);
        chatVM.getRedPackStatus(map);
    }

    /**
     * Set by the CrazyAdventureEvent handler and read by submitRedPackTask and the task result
     * observer. The switches in this class treat 2 as voice, 3 as video and 4 as image.
     */
    private int redPackType;
    private String redPackId;

    /**
     * Accept or reject of a submitted task. The message bean is kept, and the whole event goes to
     * the view model, so that the success path gets back the original IM message to edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        imCrazyAdventureManMessage = event.bean;
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        map.put("packetId", event.bean.getRedPackId());
        map.put("mediaId", event.bean.getTaskId());
        map.put("isAgree", event.isAgree);
        chatVM.redPackTaskModifyStatus(map, event);
    }

    /**
     * Creates the three view models and observes their results with this fragment as lifecycle
     * owner, so observers are removed when the fragment is destroyed. Every flow that calls a view
     * model method relies on these observers being in place.
     */
    private void initVM() {
        chatVM = new ChatVM();
        circleVM = new CircleVM();
        otherInfoVM = new OtherInfoVM();
        // Relation gift result. On status 0 with data, sex 2 sends an invite message. Other users
        // store the gift and open the match dialog. Any other status or missing data is ignored.
        chatVM.getRelationResult().observe(this, bean -> {
            if (bean.getStatus() == 0) {
                if (bean.getData() != null) {
                    if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                        sendInviteZoneMsg(bean.getData());
                    } else {
                        giftBean = bean.getData();
                        giveGiftMatch();
                    }
                }
            }
        });

        // Match gift result. On status 0 it asks whether the conversation is already in the group.
        // When the callback reports false, it adds c2c_ plus the IM id and sends the group tip,
        // and then refreshes both profiles. Status 1002 opens the diamond top-up dialog, and other
        // failures toast the server message when it has one.
        chatVM.getGiveGiftResult().observe(this, bean1 -> {
            if (bean1.getStatus() == 0) {
                IMGroupHelper.checkoutActionPermission(new IMGroupHelper.ICheckoutGroup() {
                    @Override
                    public void joinGroup(boolean granted) {
                        if (granted) {
                            return;
                        }
                        //构建群成员
                        IMGroupHelper.addConversationGroup("c2c_" + chatInfo.getId());
                        sendAddGroupTip();
                    }
                }, chatInfo.getId());

                //尝试刷新获得一次
                getOtherData();
            } else {
                if (bean1.getStatus() == 1002) {
                    DialogChargeDiamond mDialogChargeDiamond = new DialogChargeDiamond(getActivity());
                    mDialogChargeDiamond.setIPayListener(new ChargePayListener(MyChatFragment.this));
                    mDialogChargeDiamond.getD().show();
                    return;
                }
                if (!TextUtils.isEmpty(bean1.getMsg()))
                    ToastshowUtils.showToastSafe(bean1.getMsg());
            }
        });

        // Pick-up lines are inserted locally, not sent. With fewer than 4 sends the first entry is
        // used and otherwise the second, so the list must hold at least two items once sendTotal
        // reaches 4.
        chatVM.getGetPickUpResult().observe(this, bean -> {
            if (sendTotal < 4) {
                IMHelper.insertLocalMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, bean.getData().get(0));
            } else {
                IMHelper.insertLocalMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, bean.getData().get(1));
            }
        });

        // A null result or any non-zero code clears the custom face group, the same as an empty
        // list.
        chatVM.getCustomImageListResult().observe(this, bean -> {
            if (bean != null && bean.code == 0) {
                updateCustomEmojiFaceGroup((List<CustomImageBean>) bean.data);
            } else {
                updateCustomEmojiFaceGroup(null);
            }
        });

        // Red pack status result. Loading is hidden first, and then status 0 routes by claim
        // state. Other statuses toast a non-empty message.
        chatVM.getRedPackInfoResult().observe(this, bean -> {
            hideLoading();
            if (bean.getStatus() == 0) {
                redPackInfoCheck(bean.getData());
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showToast(requireActivity(), bean.getMsg());
                }
            }
        });

        // Task submit result. It builds a chat-adventure-task message from the first media item.
        // Play type 2 takes voice and its time, 3 takes video and its time, 4 takes the image with
        // duration 0, and any other type sends an empty url. The message also carries the stored
        // pack id, the stored type and isReal 1. A missing media list or a non-zero status toasts
        // a failure.
        chatVM.getRedPackTaskResult().observe(this, bean -> {
            if (bean.getStatus() == 0 && bean.getData().getRedPacketsMediaList() != null) {
                String resourceUrl = "";
                int duration = 0;
                switch (bean.getData().getPlayType()) {
                    case 2:
                        resourceUrl = ((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getVoice();
                        duration = ((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getVoiceTime();
                        break;
                    case 3:
                        resourceUrl = ((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getVideo();
                        duration = ((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getVideoTime();
                        break;
                    case 4:
                        resourceUrl = ((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getImg();
                        break;
                }
                ImCrazyAdventureManMessage imBean = new ImCrazyAdventureManMessage();
                imBean.setRedPackId(redPackId);
                imBean.setType(redPackType);
                imBean.setTaskId(((RedPacketsMedia) bean.getData().getRedPacketsMediaList().get(0)).getId());
                imBean.setResourceUrl(resourceUrl);
                imBean.setDuration(duration);
                imBean.setIsReal(1);

                String string = new Gson().toJson(imBean);
                ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(string,
                        "chat-adventure-task", string.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            } else {
                ToastUtils.showToast(requireActivity(), "提交任务失败");
            }
        });


        // Accept or reject result. Loading is hidden, and then status 0 sends the verdict tip and
        // updates the original message.
        chatVM.getRedPackTaskModifyStatusResult().observe(this, bean -> {
            hideLoading();
            if (bean.getStatus() == 0) {
                redPackModifyStatusSuccess(bean.getData());
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showToast(requireActivity(), bean.getMsg());
                }
            }
        });

        // Task reward result. Success reloads both profiles, so the task row moves to the next
        // unfinished task.
        chatVM.getImTaskCompleteResult().observe(this, bean -> {
            if (bean.getStatus() == 0) {
                //刷新数据
                getOtherData();
            } else {
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showToast(requireActivity(), bean.getMsg());
                }
            }
        });

        // Want-gift record result. Code 0 sends the parked imBeanTemp as chat-crazy-adventure, and
        // any other code toasts the message.
        chatVM.getWantGiftRecordResult().observe(this, bean -> {
            if (bean.code == 0) {
                String string = new Gson().toJson(imBeanTemp);
                ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(string,
                        "chat-crazy-adventure", string.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });

        // Circle detail result. isJoin 2 opens the circle detail page, and any other value opens
        // the join page, both with the circle id as a string.
        circleVM.getCircleDetailResult().observe(this, bean -> {
            hideLoading();
            if (bean.code == 0) {
                if (((CircleBean) bean.data).isJoin == 2) {
                    //进群
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", ((CircleBean) bean.data).id + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", ((CircleBean) bean.data).id + "");
                    startActivity(intent);
                }

            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });

        // Base-info result, on every onResume refresh and every fee success. It sets userId and
        // otherBean, then runs checkLevelTip and showData, which need otherBean.
        otherInfoVM.getUserBaseInfoResult1().observe(this, bean -> {
            if (bean.code == 0) {
                this.userId = ((UserInfoBean.DataBean) bean.data).getId() + "";
                this.otherBean = (UserInfoBean.DataBean) bean.data;
                checkLevelTip();
                showData();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });

        // Lazy-info result. The title prefers the remark name bgbeizhu over the nick, but it is
        // set only when otherBean already exists, because the base and lazy requests can finish in
        // either order.
        otherInfoVM.getUserLazyInfoResult1().observe(this, bean -> {
            if (bean.code == 0) {
                this.otherLazyBean = (UserInfoBean.DataBean) bean.data;
                if (otherBean != null) {
                    String realName = !TextUtils.isEmpty(otherLazyBean.bgbeizhu) ? otherLazyBean.bgbeizhu : otherBean.getNick();
                    titleBar.setTitle(realName, ITitleBarLayout.Position.MIDDLE);
                }
                showLazyData();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    /**
     * isGet 1 means the task can still be done. Play type 3 opens video capture, 2 checks the
     * microphone, and 4 opens photo capture. isGet 2 (already claimed) and 3 (waiting for
     * confirmation) only toast, and any other value does nothing.
     */
    private void redPackInfoCheck(RedPackInfoBean redPackBean) {
        if (redPackBean.isGet() == 1) {
            //权限选择判断
            switch (redPackBean.getPlayType()) {
                case 3:
                    openVideoPic();
                    break;
                case 2:
                    permissionRequest();
                    break;
                case 4:
                    openImagePic();
                    break;
            }
        } else if (redPackBean.isGet() == 2) {
            ToastUtils.showToast(requireActivity(), "已领取");
        } else if (redPackBean.isGet() == 3) {
            ToastUtils.showToast(requireActivity(), "等待确认中");
        }
    }

    /**
     * If RECORD_AUDIO is already granted, recording starts at once. Otherwise an explanation
     * dialog appears, and its confirm button requests the permission with request code 10.
     * Recording does not start from this branch.
     */
    public void permissionRequest() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecode();
        } else {
            PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(requireActivity());
            dialog.setTitle("语音权限使用说明").setContent("语音录制需要以下权限，便于后续使用录制相关功能");
            dialog.getDialog().show();
            dialog.getBinding().tvConfirm.setOnClickListener(view -> {
                dialog.getDialog().dismiss();
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 10);
            });
        }
    }

    /**
     * Runs after the view model accepts a verdict. It expects the map to hold eventBean and
     * isAgree. It sends a chat-tip-adventure message naming the current user, the other user, the
     * media kind and pass or fail, then writes the new state into the original IM message's cloud
     * custom data. An unknown media type leaves the kind blank.
     */
    private void redPackModifyStatusSuccess(HashMap<String, Object> bean) {
        String playType = "";
        CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) bean.get("eventBean");
        switch (event.bean.getType()) {
            case 2:
                playType = "语音";
                break;
            case 3:
                playType = "视频";
                break;
            case 4:
                playType = "图片";
                break;
        }
        String data;
        // isAgree is read through toString and parsed, so 1 means agree and any other number means
        // reject.
        if (Integer.valueOf(bean.get("isAgree").toString()) == 1) {
            data = String.format("%s同意了%s的%s，判定为合格", UserBeanHelper.getUserBean(requireActivity()).getData().getNick(), otherBean.getNick(), playType);

        } else {
            data = String.format("%s拒绝了%s的%s，判定为不合格", UserBeanHelper.getUserBean(requireActivity()).getData().getNick(), otherBean.getNick(), playType);
        }
        ImTipMessage imTipMessage = new ImTipMessage();
        imTipMessage.setText(data);

        String string = new Gson().toJson(imTipMessage);
        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(string,
                "chat-tip-adventure", string.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
        // The state stored on the message is the isAgree value itself, so an agreed task is saved
        // with state 1.
        event.bean.setState(event.isAgree);
        String string2 = new Gson().toJson(event.bean);
        event.v2TIMMessage.setCloudCustomData(string2);
        V2TIMManager.getMessageManager().modifyMessage(event.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage msg) {
                System.out.println("------> " + code + " " + desc);
            }
        });
    }

    private ImCrazyAdventureManMessage imCrazyAdventureManMessage;

    /**
     * Photo capture for an image task. It asks for storage write permission, then opens the camera
     * for one image. The compressed path is preferred over the real path, and the duration is 0
     * because images have none. If the permission is always denied, the app settings screen opens.
     */
    public void openImagePic() {
        AndPermission.with(requireActivity()).permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                PictureSelector.create(requireActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                if (result.isEmpty()) {
                                    return;
                                }
                                LocalMedia media = result.get(0);
                                String path = "";
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getRealPath();
                                }
                                initOssAdventure(path, new RedPackUploadListener(MyChatFragment.this, 0));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(requireActivity(), permissions)) {
                    AndPermission.permissionSetting(requireActivity()).execute();
                }
            }
        }).start();
    }

    /**
     * Video capture for a video task. The picker reports milliseconds, and the value is cut to
     * whole seconds, so 15800 ms becomes 15.
     */
    public void openVideoPic() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofVideo())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        long duration = media.getDuration();
                        System.out.println("duration---> " + duration);
                        initOssAdventure(media.getRealPath(), new RedPackUploadListener(MyChatFragment.this, (int) (duration / 1000)));

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Voice task recording. The MP3 recorder is set up before the dialog opens. On completion the
     * file is uploaded, and the reported time becomes the voice duration.
     */
    private void startRecode() {
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false);
        RecordAudioDialogFragment dialogFragment = RecordAudioDialogFragment.newInstance();
        dialogFragment.show(getChildFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialogFragment.setOnCancelListener(() -> dialogFragment.dismiss());
        dialogFragment.setOnCompleListener((time, path) -> {
            System.out.println("-----> " + path + "  " + time);
            initOssAdventure(path, new RedPackUploadListener(MyChatFragment.this, time));
        });
    }

    /**
     * Submits a finished task with the uploaded media url. It uses redPackId and redPackType from
     * the last CrazyAdventureEvent, and mobile is always 2. Voice and video carry a duration under
     * their own keys, and images send only the url. An unknown type sends no media key at all.
     */
    final void submitRedPackTask(String mediaUrl, int duration) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        map.put("packetsId", redPackId);
        map.put("mediaType", redPackType);
        map.put("mobile", 2);
        switch (redPackType) {
            case 2:
                map.put("voice", mediaUrl);
                map.put("voiceTime", duration);
                break;
            case 3:
                map.put("video", mediaUrl);
                map.put("videoTime", duration);
                break;
            case 4:
                map.put("img", mediaUrl);
                break;
        }
        chatVM.submitRedPackTask(map);
    }

    public interface ICompressResult {
        void compressResult(String path);
    }

    /**
     * Compresses with Luban and leaves files below the ignoreBy threshold of 200 (KB) as they are.
     * On failure the original path is passed on, so the callback always receives a usable path.
     */
    private void compressImageCallback(String path, ICompressResult iCompressResult) {

        Luban.with(requireContext())
                .load(new File(path))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        iCompressResult.compressResult(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        iCompressResult.compressResult(path);
                    }
                }).launch();

    }

    /**
     * Each upload initialises storage first, and ossUpload runs only after a successful init. A
     * failed init hides loading, and nothing is recorded or sent.
     */
    private void initOss(String strType, int type, String imgPath) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {

            @Override
            public void initSucess() {
                super.initSucess();
                ossUpload(strType, type, imgPath);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Uploads under the image/ prefix for every type, voice included. On success it calls
     * recordMsgContent with the local path as content and the url as path. The record endpoint
     * therefore gets the url, while sendSubmit later sends the local file for images.
     */
    private void ossUpload(String strType, int type, String path) {
        OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int currentProgress) {
                System.out.println("-----> " + currentProgress);
            }

            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                hideLoading();
                recordMsgContent(strType, type, path, url);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }
        });
    }

    /**
     * Tip that leads to the match gift. If giftBean is cached, the match dialog opens at once.
     * Otherwise the relation gift is requested, and its observer opens the dialog for users who
     * are not sex 2. Nothing happens while userId is null.
     */
    private void showMatchTip() {
        DialogNormal dialogNormal = new DialogNormal((AppCompatActivity) requireActivity());
        dialogNormal.getBinding().tvContent.setText(R.string.unlock_zone_tip);
        dialogNormal.getBinding().tvConfirm.setOnClickListener(view -> {
            if (userId == null) {
                return;
            }
            if (giftBean != null) {
                //弹窗 赠送礼物
                giveGiftMatch();
            } else {
                chatVM.getRelationGiftId(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId());
            }
            dialogNormal.getDialog().dismiss();
        });
        dialogNormal.getDialog().show();
    }

    /**
     * Needs giftBean to be set. Confirm buys that gift from the current user for the other user,
     * and the result goes to the give-gift observer.
     */
    private void giveGiftMatch() {
        DialogChatMatch dialogChatMatch = new DialogChatMatch(requireActivity(), giftBean);
        dialogChatMatch.getDialog().show();
        dialogChatMatch.getBinding().tvOk.setOnClickListener(view -> {
            chatVM.giveGift(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId(), giftBean.getId());
            dialogChatMatch.getDialog().dismiss();
        });
    }

    /**
     * Exchange variant of compression. The type, 10001 for a new exchange and 10002 for a reply,
     * is passed through so the upload knows which message to build.
     */
    private void compressImage(int type, String path) {
        Luban.with(requireContext())
                .load(new File(path))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(type, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadImage(type, path);
                    }
                }).launch();

    }

    /**
     * Initialises storage before the exchange upload. A failed init only hides loading.
     */
    private void uploadImage(int type, String imgPath) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {

            @Override
            public void initSucess() {
                super.initSucess();
                ossUploadAvatar(type, imgPath);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Set by ExchangePicEvent and read by the 10002 upload branch. They hold the IM message and
     * payload being answered, and a later event replaces them.
     */
    private V2TIMMessage v2TIMMessage;
    private ImExchangePicMessage exchangePicMessage;
    /**
     * Uploads an exchange photo. Type 10001 builds a new chat-exchange message from the dialog
     * text and the current user's code, nick and avatar, with isReal 1, and sends it once the fee
     * passes. Type 10002 charges first and then marks the original message answered by rewriting
     * its cloud custom data with state 1, isRealResponse 1 and the reply url.
     */
    private void ossUploadAvatar(int type, String path) {
        OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int currentProgress) {
                System.out.println("-----> " + currentProgress);
            }

            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                hideLoading();
                if (type == 10001) {
                    ImExchangePicMessage imBean = new ImExchangePicMessage();
                    imBean.setContent(dialogExchangePic.getBinding().etContent.getText().toString());
                    imBean.setSendUserID(UserBeanHelper.getUserBean(requireActivity()).getData().getUsercode());
                    imBean.setSendNick(UserBeanHelper.getUserBean(requireActivity()).getData().getNick());
                    imBean.setSendIcon(UserBeanHelper.getUserBean(requireActivity()).getData().getPic());
                    imBean.setSendExchangeUrl(url);
                    imBean.setIsReal(1);

                    String str = new Gson().toJson(imBean);
                    TUIMessageBean exchangePicBean = ChatMessageBuilder.buildCustomMessage(str,
                            "chat-exchange", str.getBytes());
                    chatTextFeeDeduction("msg_custom_exchange_pic", new ISendIMFee() {
                        @Override
                        public void checkOK() {
                            chatView.sendMessage(exchangePicBean, false);
                        }
                    });
                    // The dismiss runs right after the fee request is sent, not after its answer,
                    // so the dialog closes whatever the fee outcome is.
                    dialogExchangePic.getDialog().dismiss();
                } else if (type == 10002) {
                    chatTextFeeDeduction("msg_custom_exchange_pic", new ISendIMFee() {
                        @Override
                        public void checkOK() {
                            exchangePicMessage.setState(1);
                            exchangePicMessage.setIsRealResponse(1);
                            exchangePicMessage.setReceivedExchangeUrl(url);
                            String str = new Gson().toJson(exchangePicMessage);
                            v2TIMMessage.setCloudCustomData(str);
                            V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                @Override
                                public void onComplete(int code, String desc, V2TIMMessage msg) {
                                    System.out.println("------> " + code + " " + desc);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }
        });
    }


    /**
     * 10001 for a new exchange, 10002 for a reply. picPhoto writes it and launcherExchange reads
     * it.
     */
    private int tempExchangeType;

    private DialogExchangePic dialogExchangePic;

    /**
     * Records the exchange type and opens CameraActivity only if
     * ChatActivity.requestCameraPermission returns true. The camera_type and tag extras are passed
     * through as given.
     */
    private void picPhoto(int exchangeType, DialogExchangePic exchangePic) {
        tempExchangeType = exchangeType;
        if (((ChatActivity) getActivity()).requestCameraPermission()) {
            Intent intent = new Intent(requireActivity(), CameraActivity.class);
            intent.putExtra("camera_type", 257);
            intent.putExtra("tag", "exchange");
            launcherExchange.launch(intent);
        }
    }

    /**
     * Resumes the floating preview player when one exists. It exists only after initVideo.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mVideoListPlayer != null) {
            mVideoListPlayer.start();
        }
    }

    /**
     * Pauses the preview player while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mVideoListPlayer != null) mVideoListPlayer.pause();
    }

    /**
     * Clears the shared friend level, stops event delivery, and detaches the surface before
     * releasing the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LevelUtils.friend_level = "";
        EventBus.getDefault().unregister(this);
        if (mVideoListPlayer != null) {
            mVideoListPlayer.setSurface(null);
            mVideoListPlayer.release();
        }
    }

    /**
     * Gift request from a message cell. It buys the same gift and sends a chat-gift message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven bean) {
        sendGifs(bean.userid, bean.bean);
    }

    /**
     * Unlock request for an adventure. Confirming the price dialog buys the gift, and after the
     * gift message is sent the original message is marked state 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent bean) {
        DialogWantPay dialog = new DialogWantPay(requireActivity(), bean.bean.getGiftsPrice());
        dialog.getDialog().show();
        dialog.getBinding().tvConfirm.setOnClickListener(view -> {
            dialog.getDialog().dismiss();
            sendGifsUnlockAdventure(bean.userid, bean.bean, bean.customMsg);
        });
    }

    /**
     * Reply to an exchange. The message and its payload are stored for the upload step, and the
     * camera opens with type 10002.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent bean) {
        v2TIMMessage = bean.data;
        exchangePicMessage = bean.bean;
        picPhoto(10002, null);
    }

    /**
     * Pick-up lines chosen in a message cell skip the chat gate and go straight to the record and
     * fee flow as type 1 short text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent bean) {
        if (!DoubleUtils.isFastDoubleClick()) {
            recordMsgContent("msg_text_short", 1, bean.content);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent bean) {
        actionZone();
    }


    /**
     * Avatar taps in message cells open either the other user's profile or the current user's own
     * profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMUserAvatarEvent bean) {
        if (!bean.isSelf) {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
        } else {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                    .putExtra("userid", UserBeanHelper.getUserBean(requireActivity()).getData().getId())
                    .putExtra("isSelfOrOther", "self"));
        }
    }

    /**
     * Circle card tap. It loads circle details, and the circle observer opens the detail or join
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent bean) {
        showLoading();
        circleVM.getCircleDetail("" + UserBeanHelper.getUserBean(requireActivity()).getData().getId(), bean.circleId);
    }

    /**
     * Buys one gift through the 1v1 gift endpoint with access token and timestamp. On code 0 it
     * sends a chat-gift custom message, and once it is sent it posts Message1V1SendGiftsEven with
     * the other user's id and svga url. For sex 1 the charged money goes into the message.
     * Non-zero codes toast the server message, and a parse error is only printed.
     */
    private void sendGifs(String userid, ImWantGiftMessage bean) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");
        showLoading("发送中");
        ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true))
                .params(params)).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The answer can arrive after the fragment has left its activity.
                        // Returning here keeps requireActivity from throwing, but loading is not
                        // hidden on this path.
                        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                            return;
                        }
                        hideLoading();
                        Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + s);
                        try {
                            BaseWrapperBean<ImMessageMoney> response = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                            }.getType());
                            if (response.code == 0) {
                                ImGiftMessage sendGifts1v1Bean = new ImGiftMessage();
                                sendGifts1v1Bean.setImg(bean.getImg() + "");
                                sendGifts1v1Bean.setType("@@@@@***");
                                sendGifts1v1Bean.setGiftsName(bean.getGiftsName() + "");
                                sendGifts1v1Bean.setText("");
                                sendGifts1v1Bean.setGiftsNum("1");
                                sendGifts1v1Bean.setUuid("");
                                sendGifts1v1Bean.setGiftsId(bean.getGiftsId() + "");
                                sendGifts1v1Bean.setGiftsPrice(bean.getGiftsPrice() + "");
                                sendGifts1v1Bean.setSvgaUrl(bean.getSvgaUrl() + "");
                                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                                    sendGifts1v1Bean.setMoney(response.data.money);
                                }
                                String json = new Gson().toJson(sendGifts1v1Bean);
                                TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(json,
                                        "chat-gift", json.getBytes());
                                ((ChatActivity) requireActivity()).presenter.sendMessage(messageBean, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        EventBus.getDefault().post(new Message1V1SendGiftsEven(userid, sendGifts1v1Bean.getSvgaUrl()));
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }

                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            } else {
                                ToastshowUtils.showToastSafe(response.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same purchase as sendGifs, using the adventure message's gift data. Once the gift message is
     * sent, the adventure message gets state 1 written into its cloud custom data, so its cell can
     * show it unlocked. Code 1002 opens top-up, and other failures toast.
     */
    private void sendGifsUnlockAdventure(String userid, ImCrazyAdventureMessage bean, V2TIMMessage customMsg) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userid);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");
        showLoading("发送中");
        ((PostRequest) ((PostRequest) ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true))
                .params(params)).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                            return;
                        }
                        hideLoading();
                        Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + s);
                        try {
                            BaseWrapperBean<ImMessageMoney> response = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                            }.getType());
                            if (response.code == 0) {
                                ImGiftMessage sendGifts1v1Bean = new ImGiftMessage();
                                sendGifts1v1Bean.setImg(bean.getGiftImg());
                                sendGifts1v1Bean.setGiftsName(bean.getGiftsName() + "");
                                sendGifts1v1Bean.setText("");
                                sendGifts1v1Bean.setGiftsNum("1");
                                sendGifts1v1Bean.setUuid("");
                                sendGifts1v1Bean.setGiftsId(bean.getGiftsId() + "");
                                sendGifts1v1Bean.setGiftsPrice(bean.getGiftsPrice() + "");
                                sendGifts1v1Bean.setSvgaUrl(bean.getSvgaUrl() + "");
                                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                                    sendGifts1v1Bean.setMoney(response.data.money);
                                }
                                String json = new Gson().toJson(sendGifts1v1Bean);
                                TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(json,
                                        "chat-gift", json.getBytes());
                                ((ChatActivity) requireActivity()).presenter.sendMessage(messageBean, false, new IUIKitCallback<TUIMessageBean>() {
                                    @Override
                                    public void onSuccess(TUIMessageBean data) {
                                        bean.setState(1);
                                        String str = new Gson().toJson(bean);
                                        customMsg.setCloudCustomData(str);
                                        V2TIMManager.getMessageManager().modifyMessage(customMsg, new V2TIMCompleteCallback<V2TIMMessage>() {
                                            @Override
                                            public void onComplete(int code, String desc, V2TIMMessage msg) {
                                                System.out.println("------> " + code + " " + desc);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {

                                    }

                                    @Override
                                    public void onProgress(Object data) {

                                    }
                                });
                            } else {
                                if (response.code == 1002) {
                                    DialogChargeDiamond mDialogChargeDiamond = new DialogChargeDiamond(getActivity());
                                    mDialogChargeDiamond.setIPayListener(new ChargePayListener(MyChatFragment.this));
                                    mDialogChargeDiamond.getD().show();
                                    return;
                                }
                                ToastshowUtils.showToastSafe(response.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads both profiles every time the screen returns. Short words are reloaded only if the
     * add-words screen was opened from the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOtherData();
        if (isRefreshWords) {
            getList();
        }
    }

    /**
     * Replaces the kit's send button handler. Empty input toasts, a fast repeat tap is ignored,
     * and the text goes to recordMsgContent instead of being sent at once. The input is cleared
     * only later in sendSubmit, after the fee passes.
     */
    private View.OnClickListener sendTextClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckoutWomanInfoUtils.checkout(requireActivity())) return;
                if (otherBean == null) {
                    return;
                }
                if (CheckoutWomanInfoUtils.chatCheckout(requireActivity(),
                        otherBean.isCanSay, otherBean.isCanVideo, false)) {
                    if (TextUtils.isEmpty(chatView.getInputLayout().mTextInput.getText().toString())) {
                        ToastshowUtils.showToastSafe("请输入内容");
                        return;
                    }

                    if (!DoubleUtils.isFastDoubleClick()) {
                        recordMsgContent("msg_text", 1, chatView.getInputLayout().mTextInput.getText().toString());
                    }
                }
            }
        };
    }


    /**
     * On the first call it inflates user_info_layout into the chat's custom view, binds every
     * field, and hides the integral, match avatars and default avatars, which setMatchAvatar is
     * built to show. On every call where otherLazyBean is loaded, it refreshes the task section.
     */
    private void showHeadCard() {
        if (headView == null) {
            headView = LayoutInflater.from(requireContext()).inflate(R.layout.user_info_layout, null);
            chatView.getCustomView().addView(headView);

            clMatchTask = headView.findViewById(R.id.cl_match_task);
            tvTaskTime = headView.findViewById(R.id.tv_task_time);
            tvTask = headView.findViewById(R.id.tv_task);
            tvTaskIntegral = headView.findViewById(R.id.tv_task_integral);
            tvGiveReward = headView.findViewById(R.id.tv_give_reward);
            tvEnterZone = headView.findViewById(R.id.tv_enter_zone);
            clTask = headView.findViewById(R.id.cl_task);

            tvIntegral = headView.findViewById(R.id.tv_integral);
            ivAvatarLeft = headView.findViewById(R.id.iv_avatar_left);
            ivLeftDefault = headView.findViewById(R.id.iv_left_default);
            tvLeftTip = headView.findViewById(R.id.tv_left_tip);
            ivAvatarRight = headView.findViewById(R.id.iv_avatar_right);
            ivRightDefault = headView.findViewById(R.id.iv_right_default);
            tvRightTip = headView.findViewById(R.id.tv_right_tip);

            //基本信息
            llUserInfo = headView.findViewById(R.id.llUserInfo);
//防骗
            llAuth = headView.findViewById(R.id.llAuth);
            ivRealAuth = headView.findViewById(R.id.ivRealAuth);
            ivNameAuth = headView.findViewById(R.id.ivNameAuth);
            ivPhoneAuth = headView.findViewById(R.id.ivPhoneAuth);
//住址
            llAddress = headView.findViewById(R.id.llAddress);
            tvAddress = headView.findViewById(R.id.tvAddress);
//个人信息
            llInfo = headView.findViewById(R.id.llInfo);
            tvAge = headView.findViewById(R.id.tvAge);
            tvProfession = headView.findViewById(R.id.tvProfession);
            tvhigh = headView.findViewById(R.id.tvhigh);
            //照片
            llPhoto = headView.findViewById(R.id.llPhoto);
            ivCardVip = headView.findViewById(R.id.iv_card_vip);
            tv_info = headView.findViewById(R.id.tv_info);
            imageView = headView.findViewById(R.id.image_photo);
            tv_name = headView.findViewById(R.id.tv_name);
            tv_address = headView.findViewById(R.id.tv_address);
            rvPhoto = headView.findViewById(R.id.rv_photo);
            v_line = headView.findViewById(R.id.v_line);
            iv_level = headView.findViewById(R.id.iv_level);

            tvIntegral.setVisibility(View.GONE);
            ivAvatarLeft.setVisibility(View.GONE);
            ivLeftDefault.setVisibility(View.GONE);
            ivAvatarRight.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setVisibility(View.GONE);
            tvRightTip.setVisibility(View.GONE);
            headView.findViewById(R.id.iv_line).setVisibility(View.GONE);

            adapter = new PhotoAdapter();
            rvPhoto.setAdapter(adapter);
            rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            headView.findViewById(R.id.iv_close_tip).setOnClickListener(view -> headView.findViewById(R.id.rl_close).setVisibility(View.GONE));

            //进区域
            tvEnterZone.setOnClickListener(view -> {
                // Enter-zone button in the task section. It waits for otherBean and opens the zone
                // with the other user's id and profile.
                if (otherBean == null) {
                    return;
                }
                Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
                //这里跳转的信息都由对方提供
                intent.putExtra("im_target_id", userId);
                intent.putExtra("other_info", this.otherBean);

                startActivity(intent);
            });
        }
        // Two checks run one after the other. The second one always overrides the first, so only
        // nanid decides. With nvid set and nanid empty, the section ends up hidden.
        if (otherLazyBean != null) {
            if (TextUtils.isEmpty(otherLazyBean.nanid) && TextUtils.isEmpty(otherLazyBean.nvid)) {
                showTask(false);
            } else {
                showTask(true);
            }

            if (TextUtils.isEmpty(otherLazyBean.nanid)) {
                //未解锁
                showTask(false);
            } else {
                //解锁
                showTask(true);

            }
        }

    }

    /**
     * Shows the zone pair. Without nanid, the other user's avatar goes left when definition is dom
     * in any case, and right otherwise. The empty side gets a waiting label and an enabled
     * placeholder that starts actionZone. With nanid set, both avatars show, the other user goes
     * left when nanid equals their id, and each tap opens the matching profile. This method also
     * replaces otherLazyBean with the given bean.
     */
    private void setMatchAvatar(UserInfoBean.DataBean bean) {
        tvIntegral.setText(bean.integral + "");
        ivLeftDefault.setEnabled(false);
        ivRightDefault.setEnabled(false);
        otherLazyBean = bean;
        if (TextUtils.isEmpty(bean.nanid)) {
            if (TextUtils.equals(bean.definition.toUpperCase(), "dom".toUpperCase())) {
                GlideUtils.INSTANCE.loadNormal(bean.getPic(), ivAvatarLeft);
                ivLeftDefault.setVisibility(View.GONE);
                tvRightTip.setText("虚位以待");
                ivRightDefault.setEnabled(true);
                ivAvatarLeft.setOnClickListener(view -> {
                    startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
                });
            } else {
                GlideUtils.INSTANCE.loadNormal(bean.getPic(), ivAvatarRight);
                ivRightDefault.setVisibility(View.GONE);
                tvLeftTip.setText("虚位以待");
                ivLeftDefault.setEnabled(true);
                ivAvatarRight.setOnClickListener(view -> {
                    startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", userId).putExtra("isSelfOrOther", "other"));
                });
            }
            //不能进 但是也要折叠
            showTask(false);
        } else {
            ivLeftDefault.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setText("S/DOM");
            tvRightTip.setText("M/SUB");
            ivAvatarLeft.setVisibility(View.VISIBLE);
            ivAvatarRight.setVisibility(View.VISIBLE);
            if (TextUtils.equals(bean.nanid, bean.getId() + "")) {
                //是男头
                GlideUtils.INSTANCE.loadNormal(bean.getPic(), ivAvatarLeft);
                GlideUtils.INSTANCE.loadNormal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), ivAvatarRight);
            } else {
                GlideUtils.INSTANCE.loadNormal(bean.getPic(), ivAvatarRight);
                GlideUtils.INSTANCE.loadNormal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), ivAvatarLeft);
            }
            ivAvatarRight.setOnClickListener(view -> {
                if (TextUtils.equals(bean.nanid, bean.getId() + "")) {
                    jumpPersonal(UserBeanHelper.getUserBean(requireActivity()).getData().getId() + "", true);
                } else {
                    jumpPersonal( bean.getId() + "", false);
                }
            });
            ivAvatarLeft.setOnClickListener(view -> {
                if (TextUtils.equals(bean.nanid, bean.getId() + "")) {
                    jumpPersonal(bean.getId() + "", false);
                } else {
                    jumpPersonal(UserBeanHelper.getUserBean(requireActivity()).getData().getId() + "", true);
                }
            });
            showTask(true);
        }
        ivLeftDefault.setOnClickListener(view -> actionZone());
        ivRightDefault.setOnClickListener(view -> actionZone());
    }

    /**
     * isSelf picks the self or other mode of the profile screen.
     */
    private void jumpPersonal(String id, boolean isSelf) {
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", id).putExtra("isSelfOrOther", isSelf ? "self" : "other"));
    }

    /**
     * Shows or hides the match section and, inside it, the first task whose isOk is 0, with its
     * text and points. A secondNum of "0" shows a zero clock. Otherwise a countdown starts, and a
     * parse failure is caught and printed. If no task is unfinished or the list is empty, the task
     * row is hidden.
     */
    private void showTask(boolean isShow) {
        if (isShow) {
            clMatchTask.setVisibility(View.VISIBLE);
        } else {
            clMatchTask.setVisibility(View.GONE);
        }
        if (isShow) {
            if (otherLazyBean == null) {
                clTask.setVisibility(View.GONE);
                return;
            }
            if (otherLazyBean.relationTasks == null || otherLazyBean.relationTasks.isEmpty()) {
                clTask.setVisibility(View.GONE);
                return;
            }
            int index = -1;
            for (int i = 0; i < otherLazyBean.relationTasks.size(); i++) {
                if (otherLazyBean.relationTasks.get(i).isOk == 0) {
                    //找到第一个未完成的
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                clTask.setVisibility(View.GONE);
                return;
            }
            clTask.setVisibility(View.VISIBLE);
            TaskBean taskBean = otherLazyBean.relationTasks.get(index);
            tvTask.setText("今日任务：" + taskBean.task);
            tvTaskIntegral.setText(String.format("+%s陪伴值", taskBean.integral));
            if (TextUtils.equals(taskBean.secondNum, "0")) {
                tvTaskTime.setText("00:00:00");
                return;
            }
            try {
                // The timer callback posts text updates through runOnUiThread and stops updating
                // once the activity is gone or finishing.
                ImTaskTimeUtils.INSTANCE.start(Integer.parseInt(taskBean.secondNum), new ImTaskTimeUtils.ITimer() {
                    @Override
                    public void callbackTime(String time) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            if (TextUtils.equals(time, "0")) {
                                tvTaskTime.setText("00:00:00");
                            } else {
                                tvTaskTime.setText(time);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reward button is rebound on every refresh to the task shown right now,
            // identified by its id.
            tvGiveReward.setOnClickListener(view -> {
                chatVM.imTaskCompleteResponse(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId(), taskBean.id);
            });
        } else {
            clTask.setVisibility(View.GONE);
        }

    }

    /**
     * Picks one gallery image, gifs allowed. The compressed path is preferred over the real path,
     * and an empty path stops the flow. The image is then compressed, uploaded, and recorded as
     * type 3 before it is sent.
     */
    private void picPhoto() {
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = "";
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            path = media.getCompressPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getRealPath();
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getRealPath();
                        }
                        if (!TextUtils.isEmpty(path)) {
                            String finalPath = path;
                            compressImageCallback(finalPath, new ICompressResult() {
                                @Override
                                public void compressResult(String path) {
                                    initOss("msg_image", 3, path);
                                }
                            });
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Requests both profiles. Their observers fill otherBean and otherLazyBean separately, in
     * whatever order they finish.
     */
    private void getOtherData() {
        refreshBAseInfo();
        otherInfoVM.getUserLazyInfo(chatInfo.getId());
    }

    public void refreshBAseInfo() {
        otherInfoVM.getUserBaseInfo(chatInfo.getId());

    }

    /**
     * Applies the base profile. The side contact row is hidden in CS_SJ_MODE. While the zone is
     * locked and the other user is sex 2, it is also hidden when isLookWechat is 2 or no number
     * exists, and it is shown in every other case. It then stores the call prices, warns about
     * same-sex pairs, blocks banned accounts, and refreshes the header.
     */
    private void showData() {
        mobileNum = otherBean.wechatNum;


        if (QyCommon.CS_SJ_MODE) {
            chatView.llSide.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(otherBean.nanid) && TextUtils.isEmpty(otherBean.nvid)) {
                if (otherBean.getSex() == 2) {
                    //屏蔽的
                    if (otherBean.userSetting.isLookWechat == 2 || TextUtils.isEmpty(mobileNum)) {
                        chatView.llSide.setVisibility(View.GONE);
                    } else {
                        chatView.llSide.setVisibility(View.VISIBLE);
                    }
                } else {
                    chatView.llSide.setVisibility(View.VISIBLE);
                }

            } else {
                chatView.llSide.setVisibility(View.VISIBLE);
            }
        }

        // checkBalance compares against these prices. Both start at -1, so a check before the
        // first profile load never reports the price as too high.
        videoPrice = otherBean.videoPrice;
        audioPrice = otherBean.voicePrice;
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(requireActivity()).getData();

        // Same-sex pairs get a warning dialog, unless the current user's tengxuncode equals the
        // one fixed value written here.
        if (data.getSex() == otherBean.getSex()) {
            //显示同性弹窗
            if (!TextUtils.equals("" + data.getTengxuncode(), "156442417")) {
                ShowMsgDialog.createDialog(getActivity()).show();
            }
        }
        // If the other user has states 2, a hint dialog appears and its exit button closes the
        // whole chat activity.
        if (otherBean.getStates() == 2) {
            ShowHintDialog.createDialog(getActivity()).show();
            View tvExit = ShowHintDialog.releaseDialog.findViewById(R.id.tv_exit);
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setOnClickListener(view -> {
                requireActivity().finish();
            });
        }

        ivCardVip.setVisibility(View.GONE);
        otherBean.setType("card_info");


        setupChatTopHeader();
        updateChatTopHeaderData();
        setChatHead();
    }

    /**
     * Makes the title bar 50dp plus the status bar height, with matching top padding, so its
     * content sits below the status bar. A 24dp status bar gives 74dp in total. It hides the stock
     * title and status labels, shows the centred avatar and intimacy group, and restarts the
     * heartbeat animation. It runs from initView and again from every showData.
     */
    private void setupChatTopHeader() {
        if (chatView == null || chatView.getTitleBar() == null || getActivity() == null) {
            return;
        }
        int statusBarHeight = StatusBarKt.getStatusBarHeight(requireActivity());
        ViewGroup.LayoutParams params = chatView.getTitleBar().getLayoutParams();
        if (params != null) {
            params.height = SizeUtils.dp2px(50) + statusBarHeight;
            chatView.getTitleBar().setLayoutParams(params);
        }
        chatView.getTitleBar().setPadding(0, statusBarHeight, 0, 0);
        chatView.getTitleBar().getMiddleTitle().setVisibility(View.GONE);
        chatView.getTitleBar().pageTitleType.setVisibility(View.GONE);
        chatView.getTitleBar().tv_state.setVisibility(View.GONE);
        chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE);
        chatView.getTitleBar().llQm.setVisibility(View.GONE);
        if (chatView.getTitleBar().llChatAvatarQmCenter != null) {
            chatView.getTitleBar().llChatAvatarQmCenter.setVisibility(View.VISIBLE);
        }
        startChatQmHeartBeat();
    }

    /**
     * Fills the centred header with the intimacy value, blank when empty, and with both avatars
     * when their urls are set. Each optional view is null-checked first.
     */
    private void updateChatTopHeaderData() {
        if (chatView == null || chatView.getTitleBar() == null || otherBean == null || getContext() == null) {
            return;
        }
        if (chatView.getTitleBar().ivChatQmCenter != null) {
            chatView.getTitleBar().ivChatQmCenter.setImageResource(R.drawable.ic_chat_qm);
        }
        if (chatView.getTitleBar().tvChatQmCenter != null) {
            String intimacy = TextUtils.isEmpty(otherBean.diaIntimacy) ? "" : otherBean.diaIntimacy;
            chatView.getTitleBar().tvChatQmCenter.setText(intimacy);
        }
        if (chatView.getTitleBar().ivChatOtherAvatar != null && !TextUtils.isEmpty(otherBean.getPic())) {
            Glide.with(getContext())
                    .load(otherBean.getPic())
                    .into(chatView.getTitleBar().ivChatOtherAvatar);
        }
        String selfPic = UserBeanHelper.getUserBean(requireActivity()).getData().getPic();
        if (chatView.getTitleBar().ivChatSelfAvatar != null && !TextUtils.isEmpty(selfPic)) {
            Glide.with(getContext())
                    .load(selfPic)
                    .into(chatView.getTitleBar().ivChatSelfAvatar);
        }
    }

    /**
     * Plays the heartbeat animation once per call on the intimacy icon, when the icon exists.
     */
    private void startChatQmHeartBeat() {
        if (chatView == null || chatView.getTitleBar() == null || chatView.getTitleBar().ivChatQmCenter == null || getContext() == null) {
            return;
        }
        Animation scale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_chat_qm_heartbeat);
        chatView.getTitleBar().ivChatQmCenter.startAnimation(scale);
    }

    /**
     * Requests the current user's custom images. The list observer then rebuilds the face group.
     */
    private void refreshCustomEmojiTab() {
        MinePersonalBean mineBean = UserBeanHelper.getUserBean(requireActivity());
        if (mineBean == null || mineBean.getData() == null) {
            return;
        }
        chatVM.getCustomImageList(mineBean.getData().getId());
    }

    /**
     * Returns false for other groups so they are handled elsewhere. For this group it always
     * consumes the click, and it sends the mapped image only when that image has a url. A null
     * face is consumed without sending.
     */
    private boolean handleCustomEmojiFaceClick(int groupId, CustomFace face) {
        if (groupId != CUSTOM_EMOJI_FACE_GROUP_ID) {
            return false;
        }

        if (face == null) {
            return true;
        }
        CustomImageBean customImage = customEmojiFaceMap.get(face.getFaceKey());
        if (customImage != null && !TextUtils.isEmpty(customImage.url)) {
            this.customImageBean = customImage;
            recordMsgContent("msg_image_custom", 3, customImage.url, customImage.url);
        }
        return true;
    }

    /**
     * Rebuilds the custom face group with 5 columns by 2 rows per page. Items that are null, have
     * a state other than 1, or have no url are skipped. Keys come from the image id, and a
     * repeated id gets a suffix from one running counter, so ids 7, 7, 7 become 7, 7_1 and 7_2.
     * The first kept url becomes the tab icon. If nothing is kept, the group is removed.
     */
    private void updateCustomEmojiFaceGroup(List<CustomImageBean> customImageList) {
        customEmojiFaceMap.clear();
        if (customImageList == null || customImageList.isEmpty()) {
            FaceManager.removeFaceGroup(CUSTOM_EMOJI_FACE_GROUP_ID);
            return;
        }

        FaceGroup faceGroup = new FaceGroup();
        faceGroup.setPageColumnCount(5);
        faceGroup.setPageRowCount(2);
        String firstFaceUrl = "";
        int duplicateCount = 0;
        for (CustomImageBean customImage : customImageList) {
            if (customImage == null || customImage.state != 1 || TextUtils.isEmpty(customImage.url)) {
                continue;
            }
            String faceKey = String.valueOf(customImage.id);
            if (customEmojiFaceMap.containsKey(faceKey)) {
                duplicateCount++;
                faceKey = faceKey + "_" + duplicateCount;
            }
            CustomFace customFace = new CustomFace();
            customFace.setFaceKey(faceKey);
            customFace.setFaceUrl(customImage.url);
            if (customImage.width > 0) {
                customFace.setWidth(customImage.width);
            }
            if (customImage.height > 0) {
                customFace.setHeight(customImage.height);
            }
            faceGroup.addFace(faceKey, customFace);
            customEmojiFaceMap.put(faceKey, customImage);
            if (TextUtils.equals(firstFaceUrl, "")) {
                firstFaceUrl = customImage.url;
            }
        }

        if (customEmojiFaceMap.isEmpty()) {
            FaceManager.removeFaceGroup(CUSTOM_EMOJI_FACE_GROUP_ID);
            return;
        }

        faceGroup.setFaceGroupIconUrl(firstFaceUrl);
        FaceManager.addFaceGroup(CUSTOM_EMOJI_FACE_GROUP_ID, faceGroup);
    }

    /**
     * Lazy-profile refresh reuses the head card and updates only its task state.
     */
    private void showLazyData() {
        showHeadCard();
    }

    /**
     * Fills the head card from otherBean. It saves OtherSex for the words dialog, shows each auth
     * badge whose status is 2, and sets the photo strip, sign, address, job, height and age, the
     * avatar and a blurred background of the avatar. It then refreshes the header and sets the
     * level badge, goddess level for sex 2 and wealth level for sex 1.
     */
    public void setChatHead() {
        if (getContext() == null) {
            return;
        }
        SharedPreferencesUtils.saveInt(getContext(), "OtherSex", otherBean.getSex());
        //认证标识
        ArrayList<UserInfoBean.DataBean.UserAuthDtoListBean> userAuthDtoList = otherBean.getUserAuthDtoList();
        // Badges are only ever turned on here. A badge shown by an earlier load stays visible even
        // if a later load reports a different status.
        for (int i = 0; i < userAuthDtoList.size(); i++) {
            if ("REAL_AUTH".equals(userAuthDtoList.get(i).getAuthNameEn())) {
                if (2 == userAuthDtoList.get(i).getStatus()) {
                    ivRealAuth.setVisibility(View.VISIBLE);
                }
            } else if ("REAL_NAME_AUTH".equals(userAuthDtoList.get(i).getAuthNameEn())) {
                if (2 == userAuthDtoList.get(i).getStatus()) {
                    ivNameAuth.setVisibility(View.VISIBLE);
                }
            } else if ("MOBILE_AUTH".equals(userAuthDtoList.get(i).getAuthNameEn())
                    && 2 == userAuthDtoList.get(i).getStatus()) {
                ivPhoneAuth.setVisibility(View.VISIBLE);
            }
        }
        List<String> photoList = new ArrayList<>();
        String realName = !TextUtils.isEmpty(otherBean.bgbeizhu) ? otherBean.bgbeizhu : otherBean.getNick();
        tv_name.setText(realName);
        if (!TextUtils.isEmpty(otherBean.getXingxiang())) {
            // Splitting on commas keeps inner empty items, so "a,,b" gives three entries. A string
            // made only of commas gives no entries, and the strip is then hidden.
            String[] photos = otherBean.getXingxiang().split(",");
            for (int i = 0; i < photos.length; i++) {
                photoList.add(photos[i]);
            }
            if (photoList.isEmpty()) {
                rvPhoto.setVisibility(View.GONE);
            } else {
                adapter.getList().clear();
                rvPhoto.setVisibility(View.VISIBLE);
                adapter.getList().addAll(photoList);
                adapter.notifyDataSetChanged();
            }
        } else {
            rvPhoto.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(otherBean.getMysign())) {
            tv_info.setText(otherBean.getMysign());
        }
        if (!TextUtils.isEmpty(otherBean.getAddress())) {
            tvAddress.setText(otherBean.getAddress());
            tv_address.setText(otherBean.getAddress());
            tv_address.setVisibility(View.VISIBLE);
        } else {
            tv_address.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(otherBean.getZhiyename())) {
            tvProfession.setVisibility(View.VISIBLE);
            tvProfession.setText(otherBean.getZhiyename());
        }
        if (!TextUtils.isEmpty(otherBean.getShengao())) {
            tvhigh.setVisibility(View.VISIBLE);
            tvhigh.setText(otherBean.getShengao());
        }
        if (otherBean.getAge() != 0) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(otherBean.getAge() + "岁");
        } else {
            tvAge.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(otherBean.getPic()).into(imageView);
        //聊天背景：对方头像模糊
        ImageView ivChatBackground = (ImageView) chatView.findViewById(R.id.iv_chat_background);
        if (ivChatBackground != null) {
            if (!TextUtils.isEmpty(otherBean.getPic())) {
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), new BlurTransformation(25, 4));
                Glide.with(getContext()).load(otherBean.getPic()).apply(options).into(ivChatBackground);
            } else {
                ivChatBackground.setImageDrawable(null);
            }
        }
        updateChatTopHeaderData();
        if (otherBean.getSex() == 2) {
            TagUtils.INSTANCE.setGoddessLevel(iv_level, otherBean.goddessLevel);
        } else if (otherBean.getSex() == 1) {
            TagUtils.INSTANCE.setLevel(iv_level, otherBean.wealthLevel);
        }
    }


    /**
     * Exposes the base profile to the host activity and helpers. It is null until the first
     * base-info result.
     */
    public UserInfoBean.DataBean getOtherBean() {
        return otherBean;
    }

    /**
     * On every base-info load it sets the shared friend level and the woman flag. The adapter
     * refresh and the tip run only on the first load. When the intimacy level is above 0 and there
     * is no last message, or the last one is at least 86400 seconds old, a local tip with the
     * level text is inserted. A message at time t gets a tip only from t+86400 onward.
     */
    public void checkLevelTip() {
        System.out.println("xl---- " + otherBean.goddessLevel);
        GoddessLevelHelper.setCurrentFriendLevel(otherBean.diaIntimacyLevel);
        LevelUtils.isWoman = UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2;


        if (!isFirstCheck) {
            return;
        }
        if (chatView != null && chatView.mAdapter != null) {
            chatView.mAdapter.notifyDataSetChanged();
        }
        isFirstCheck = false;


        //如果一天内容没讲话，则说话
        if (otherBean.diaIntimacyLevel == 0) {
            return;
        }
        String text = String.format("亲密等级%s,%s", otherBean.diaIntimacyLevel, GoddessLevelHelper.getTipText(otherBean.diaIntimacyLevel));
        IMHelper.getLastMessage(chatInfo.getId(), new IMHelper.CallBackLastMessageResult() {
            @Override
            public void result(MessageInfo message) {
                //查找最后的对话
                if (message == null) {
                    IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, text, "");
                } else {
                    long lastTime = message.getMsgTime();
                    long cTime = System.currentTimeMillis() / 1000;
                    if (cTime - lastTime >= 24 * 60 * 60) {
                        IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, text, "");
                    }
                }
            }
        });
    }


    /**
     * Makes the level tip and adapter refresh run once per fragment instance.
     */
    private boolean isFirstCheck = true;


    /**
     * Shows the other user's online state. Status 1 shows the online label in green, 2 hides the
     * label, and any other value shows the recently-visited label in grey. In CS_SJ_MODE only the
     * separate marker for status 1 is toggled. An empty data list changes nothing.
     */
    private void getUserOnLine(String chatInfoId) {
        GetRequest getRequest = (GetRequest) EasyHttp.get(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(true)
                .timeStamp(true)
                .params("ids", chatInfoId);
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject response = new JSONObject(s);
                    if (response.getInt("code") == 0) {
                        UserOnlineBean bean = new Gson().fromJson(s, UserOnlineBean.class);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            if (QyCommon.CS_SJ_MODE) {
                                if (((UserOnlineBean.DataBean) bean.getData().get(0)).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.VISIBLE);
                                } else {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE);
                                }
                            } else {
                                if (((UserOnlineBean.DataBean) bean.getData().get(0)).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("在线");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#3FE33F"));
                                } else if (((UserOnlineBean.DataBean) bean.getData().get(0)).getOnlinestatus() == 2) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.GONE);
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                } else {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("刚刚来过");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Call prices in diamonds per the profile. They are written by showData and read by
     * checkBalance.
     */
    private int videoPrice = -1;
    private int audioPrice = -1;

    /**
     * Asks the server whether the other user accepts this media type. A status of "1" for the
     * requested type leads to the balance check. Any other status shows the not-enabled toast, and
     * a non-zero code toasts the server message.
     */
    final void getUserChatStatus(TUICallDefine.MediaType mediaType) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", chatInfo.getId()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject response = new JSONObject(s);
                    if (response.optInt("code") == 0) {
                        JSONObject data = response.optJSONObject("data");
                        String voiceStatus = data.optString("voiceStatus");
                        String videoStatus = data.optString("videoStatus");
                        if (TUICallDefine.MediaType.Audio == mediaType && "1".equals(voiceStatus)) {
                            checkBalance(mediaType);
                        } else if (TUICallDefine.MediaType.Video == mediaType && "1".equals(videoStatus)) {
                            checkBalance(mediaType);
                        } else {
                            ToastUtil.toastShortMessage("对方未开通视频通话");
                        }
                    } else {
                        ToastUtil.toastShortMessage(response.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For video, top-up is shown when the price is above the diamonds and free time is 0 or less.
     * With a price of 30 and 20 diamonds, free time 0 opens top-up, while free time 5 lets the
     * call go ahead. Audio compares only price and diamonds. On success it stores the ids in
     * MainActivity's static fields and calls through TUICallKit, with the current user's video url
     * as JSON user data.
     */
    private void checkBalance(TUICallDefine.MediaType mediaType) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE).accessToken(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        int bianance = data.getInt("diamonds");
                        int freeTime = data.optInt("freetime");
                        if (TextUtils.equals(mediaType.name(), TUICallDefine.MediaType.Video.name())) {
                            //视频
                            if (videoPrice > bianance && freeTime <= 0) {
                                DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                                d.setIPayListener(new ChargePayListener(MyChatFragment.this));
                                d.getD().show();
                                return;
                            }
                        } else {
                            if (audioPrice > bianance) {
                                DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                                d.setIPayListener(new ChargePayListener(MyChatFragment.this));
                                d.getD().show();
                                return;
                            }
                        }
                        MainActivity.sendUserId = userId;
                        MainActivity.txCode = chatInfo.getId();
                        TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("videoUrl", UserBeanHelper.getUserBean(requireActivity()).getData().video);
                        params.userData = new Gson().toJson(map);
                        TUICallKit.createInstance(requireActivity()).call(chatInfo.getId(), mediaType, params, null);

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
     * Creates the loading dialog lazily and reuses it. The titled overload below changes the title
     * of that same shared instance.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    /**
     * Does nothing if loading was never shown.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    /**
     * Backing list for the short-words row. getList replaces its contents in place, so the adapter
     * keeps the same list reference.
     */
    private List<CommonWord.DataDTO> shortMsgData = new ArrayList<>();
    private BaseRVAdapter shortMsgAdapter;

    /**
     * Horizontal row of short words. A long press deletes user words (isCommon 0), toasts for
     * default words, and does nothing for the add entry (isCommon -1). Tapping the add entry opens
     * AddCommonWordsActivity and marks the list for reload on resume. Tapping any other entry
     * sends its text as a short message.
     */
    private void initDialogView() {
        chatView.rvShortMsg.setVisibility(View.VISIBLE);
        RecyclerView rvShortMsg = chatView.rvShortMsg;
        rvShortMsg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shortMsgAdapter = new BaseRVAdapter(getContext(), shortMsgData) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The handlers read shortMsgData by the position captured at bind time, so they
                // rely on the adapter being notified after every change to the list.
                holder.getTextView(R.id.tvContent).setText(shortMsgData.get(position).getContent());
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (shortMsgData.get(position).getIsCommon() == 0) {
                            int id = shortMsgData.get(position).getId();
                            showDelete(id + "");
                        } else if (shortMsgData.get(position).getIsCommon() != -1) {
                            ToastUtil.toastShortMessage("不可以删除默认句子奥");
                        }
                        return true;
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shortMsgData.get(position).getIsCommon() == -1) {
                            isRefreshWords = true;
                            startActivity(new Intent(getContext(), AddCommonWordsActivity.class));
                        } else {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                recordMsgContent("msg_text_short", 1, shortMsgData.get(position).getContent());
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_common_words;
            }
        };
        rvShortMsg.setAdapter(shortMsgAdapter);
        getList();
    }

    /**
     * Set when the add-words screen opens and cleared by getList. onResume uses it to reload the
     * list once.
     */
    private boolean isRefreshWords;

    /**
     * Confirm dialog for deleting a word. Confirm closes it and calls the delete endpoint, and
     * close only dismisses it.
     */
    private void showDelete(String id) {
        dialog = new CheckUpDialog(getContext(), R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_audio_videosf_dialog);
        dialog.setCancelable(false);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText("确定要删除吗");
        View closeImage = dialog.findViewById(R.id.iv_closeIcon);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View tvPayBuy = dialog.findViewById(R.id.tv_payBuy);
        tvPayBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteWord(id);
            }
        });
        dialog.show();
    }

    /**
     * Deletes a word by id. On code 0 it reloads the list and toasts, and otherwise it toasts the
     * server message.
     */
    private void deleteWord(String id) {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL).params("id", id + "").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        getList();
                        ToastUtil.toastShortMessage("删除成功");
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
     * The flag is cleared before the request, so a failed load is not retried on the next resume.
     * Words are fetched for the current user's sex, and on code 0 the whole list is replaced.
     */
    private void getList() {
        isRefreshWords = false;
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST).params("sex", UserBeanHelper.getUserBean(requireActivity()).getData().getSex() + "")).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        Gson gson = new Gson();
                        CommonWord commonWord = gson.fromJson(s, CommonWord.class);
                        shortMsgData.clear();
                        shortMsgData.addAll(commonWord.getData());
                        shortMsgAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //检测后发送消息
    private void chatTextFeeDeduction(String chatType, int type, String content, String path, String money, String msgTip) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1").params("txCode", chatInfo.getId() + "")).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                // Fee answer for the record-based send flow. A detached fragment stops here, and
                // the message is not sent.
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Fee passed. It refreshes the base profile, sends the message, and adds any
                    // tip locally. For sex 1 under 20 sends, the count is raised and saved,
                    // pick-up lines are fetched at exactly 2 and 4, and from contactNum onward the
                    // group check runs. With contactNum 5, sends 1 to 4 stop early, and from send
                    // 5 the conversation is added once if it is not yet a member.
                    if (jsonObject.optInt("code") == 0) {
                        refreshBAseInfo();
                        sendSubmit(chatType, content, money);
                        if (!TextUtils.isEmpty(msgTip)) {
                            IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, msgTip, "");
                        }
                        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                            if (sendTotal >= 20) {
                                return;
                            }
                            sendTotal++;
                            MessageTotalHelper.saveTotal(requireContext(), chatInfo.getId());
                            if (sendTotal == 2) {
                                chatVM.getPickUpList();
                            } else if (sendTotal == 4) {
                                chatVM.getPickUpList();
                            }
                            if (sendTotal < UserBeanHelper.getUserBean(requireContext()).getData().contactNum) {
                                return;
                            }
                            IMGroupHelper.checkoutActionPermission(new IMGroupHelper.ICheckoutGroup() {
                                @Override
                                public void joinGroup(boolean isJoin) {
                                    if (isJoin) {
                                        return;
                                    }
                                    IMGroupHelper.addConversationGroup("c2c_" + chatInfo.getId());
                                    sendAddGroupTip();
                                }
                            }, chatInfo.getId());
                        }
                    } else {
                        // Code 1002 is the insufficient-balance answer and opens the diamond
                        // top-up dialog. Other codes toast the server message.
                        if (jsonObject.optInt("code") == 1002) {
                            DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                            d.setIPayListener(new ChargePayListener(MyChatFragment.this));
                            d.getD().show();
                            return;
                        }
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Deprecated
    private void chatTextFeeDeduction(String sendMsgType, String content) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1").params("txCode", chatInfo.getId() + "")).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        switch (sendMsgType) {
                            case "msg_text":
                            case "msg_emoji":
                                chatView.getInputLayout().mSendTextButton.setOnClickListener(chatView.getInputLayout());
                                chatView.getInputLayout().mSendTextButton.performClick();
                                chatView.getInputLayout().mSendTextButton.setOnClickListener(sendTextClick());
                                break;
                            case "msg_image":
                                TUIMessageBean imageMessage = ChatMessageBuilder.buildImageMessage(content);
                                chatView.sendMessage(imageMessage, false);
                                break;
                            case "msg_voice":
                                chatView.getInputLayout().recordComplete(true);
                                break;
                            case "msg_text_short":
                                chatView.getInputLayout().mTextInput.setText("");
                                TUIMessageBean message = ChatMessageBuilder.buildTextMessage(content);
                                chatView.sendMessage(message, false);
                                break;
                        }
                        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                            if (sendTotal >= 20) {
                                return;
                            }
                            sendTotal++;
                            MessageTotalHelper.saveTotal(requireContext(), chatInfo.getId());
                            if (sendTotal == 2) {
                                chatVM.getPickUpList();
                            } else if (sendTotal == 4) {
                                chatVM.getPickUpList();
                            }
                            if (sendTotal == UserBeanHelper.getUserBean(requireContext()).getData().contactNum) {
                                IMGroupHelper.addConversationGroup("c2c_" + chatInfo.getId());
                                sendAddGroupTip();
                            }
                        }
                    } else {
                        if (jsonObject.optInt("code") == 1002) {
                            DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                            d.setIPayListener(new ChargePayListener(MyChatFragment.this));
                            d.getD().show();
                            return;
                        }
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the intimate-mode tip as a chat-tip-adventure custom message with type
     * group_active_user.
     */
    private void sendAddGroupTip() {
        ImTipMessage imTipMessage = new ImTipMessage();
        imTipMessage.setType("group_active_user");
        imTipMessage.setText("你好，你们已经进入亲密聊天模式，请保持对彼此的尊重");
        String json = new Gson().toJson(imTipMessage);
        TUIMessageBean messageBeanTemp = ChatMessageBuilder.buildCustomMessage(json, "chat-tip-adventure", json.getBytes());
        ((ChatActivity) requireActivity()).presenter.sendMessage(messageBeanTemp, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }


    /**
     * Fee gate that reports success through a callback. Only msg_custom_exchange_pic calls
     * checkOK, and any other type does nothing on success.
     */
    private void chatTextFeeDeduction(String sendMsgType, ISendIMFee sendIMFee) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION).params("type", "1").params("txCode", chatInfo.getId() + "")).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        switch (sendMsgType) {
                            case "msg_custom_exchange_pic":
                                sendIMFee.checkOK();
                                break;
                        }
                    } else {
                        if (jsonObject.optInt("code") == 1002) {
                            //余额不足
                            //弹窗 充值钻石
                            DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                            d.setIPayListener(new ChargePayListener(MyChatFragment.this));
                            d.getD().show();
                            return;
                        }
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Overload for content that has no separate upload url, so content itself is recorded.
     */
    final void recordMsgContent(String chatType, int type, String content) {
        recordMsgContent(chatType, type, content, "");
    }

    /**
     * First step for text, voice, image and custom-image sends. It records the message with type,
     * other id, content (or the upload url when path is set) and ChatActivity's chat ids. Code 0
     * moves on to the fee step. 1006 also moves on and passes msg as a local tip shown after
     * sending. 1007 and all other codes toast. A money value in data is carried on into the
     * message.
     */
    private void recordMsgContent(String chatType, int type, String content, String path) {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006).params("type", type + "").params("otherId", userId + "").params("content", TextUtils.isEmpty(path) ? content : path).params("chatIds", ((ChatActivity) getActivity()).reportRevert())).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                int code = -1;
                String text = "";
                String msg = "";
                try {
                    JSONObject response = new JSONObject(s);
                    code = response.optInt("code");
                    msg = !response.isNull("msg") ? response.getString("msg") : "";
                    if (!response.isNull("data")) {
                        String dataStr = response.optString("data");
                        if (!TextUtils.isEmpty(dataStr)) {
                            JSONObject data = new JSONObject(dataStr);
                            if (!data.isNull("money")) {
                                text = data.getString("money");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is rethrown as an unchecked exception on the
                    // callback.
                    throw new RuntimeException(e);
                }
                if (code == 0) {
                    chatTextFeeDeduction(chatType, type, content, path, text, "");
                } else if (code == 1007) {
                    ToastshowUtils.showToastSafe(msg);
                } else if (code == 1006) {
                    chatTextFeeDeduction(chatType, type, content, path, text, msg);
                } else {
                    ToastshowUtils.showToastSafe(msg);
                }
            }
        });
    }

    /**
     * Builds and sends the message by type once the fee has passed. Text and emoji use
     * buildTextMessage with money and clear the input. Image sends the local file, with money in
     * cloud data for sex 1. Voice completes the kit's pending recording. Custom image goes through
     * sendCustomImage. Short text sends plain text. Any unknown type does nothing.
     */
    private void sendSubmit(String chatType, String content, String money) {
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("money", money);
        switch (chatType) {
            case "msg_text":
            case "msg_emoji":
                if (((ChatActivity) requireActivity()).presenter == null) {
                    ToastshowUtils.showToastSafe("请稍后重试");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }
                TextMessageBean textMessage = buildTextMessage(content, money);
                if (textMessage == null) {
                    return;
                }
                ((ChatActivity) requireActivity()).presenter.sendMessage(textMessage, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
                chatView.getInputLayout().mTextInput.setText("");
                break;
            case "msg_image":
                if (TextUtils.isEmpty(content)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }
                TUIMessageBean imageMessage = ChatMessageBuilder.buildImageMessage(content);
                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                    imageMessage.getV2TIMMessage().setCloudCustomData(new Gson().toJson(map));
                }
                chatView.sendMessage(imageMessage, false);
                break;
            case "msg_voice":
                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                    chatView.getInputLayout().recordComplete(true, map);
                    break;
                }
                chatView.getInputLayout().recordComplete(true);
                break;
            case "msg_image_custom":
                if (TextUtils.isEmpty(content)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }
                sendCustomImage(content, money);
                break;
            case "msg_text_short":
                if (TextUtils.isEmpty(content)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }
                chatView.getInputLayout().mTextInput.setText("");
                chatView.sendMessage(ChatMessageBuilder.buildTextMessage(content), false);
                break;
        }
    }

    /**
     * Creates the raw IM text message and wraps it as the kit expects, with setCommonAttribute
     * before onProcessMessage. Only sex 1 gets the money JSON in cloud custom data, and read
     * receipts follow the kit's general config.
     */
    public TextMessageBean buildTextMessage(String content, String money) {
        HashMap<String, String> map = new HashMap<>();
        map.put("money", money);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(content);
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
            message.setCloudCustomData(new Gson().toJson(map));
        }
        message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        TextMessageBean textMessageBean = new TextMessageBean();
        textMessageBean.setCommonAttribute(message);
        textMessageBean.onProcessMessage(message);
        return textMessageBean;
    }

    /**
     * Needs customImageBean to be set by the panel or a face click. Type is copied only when the
     * bean's url matches, while width and height are always copied. Nothing is sent when the
     * presenter is null.
     */
    private void sendCustomImage(String url, String money) {
        ImCSImageMessage imCSImageMessage = new ImCSImageMessage();
        imCSImageMessage.setUrl(url);
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
            imCSImageMessage.setMoney(money);
        }
        if (TextUtils.equals(customImageBean.url, url)) {
            imCSImageMessage.setType(customImageBean.type);
        }
        imCSImageMessage.setWidth(customImageBean.width);
        imCSImageMessage.setHeight(customImageBean.height);
        String json = new Gson().toJson(imCSImageMessage);
        if (((ChatActivity) requireActivity()).presenter == null) {
            return;
        }
        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "msg_image_custom", json.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Upload for red-pack tasks. A failed init and a failed upload both call fail on the listener,
     * and success passes on the uploaded url.
     */
    private void initOssAdventure(String imgPath, IOssUploadListener callBack) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {

            @Override
            public void initSucess() {
                super.initSucess();
                ossAdventureUpload(imgPath, callBack);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callBack.fail();
            }
        });
    }

    private void ossAdventureUpload(String path, IOssUploadListener callBack) {
        OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int currentProgress) {
            }

            @Override
            public void success(String url) {
                hideLoading();
                callBack.success(url);
            }

            @Override
            public void failure() {
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
                callBack.fail();
            }
        });
    }

    /**
     * Calls back with true whenever a callback is given and never reads actionName, so this step
     * never blocks an action. A null callback does nothing.
     */
    final void checkoutActionPermission(ICheckoutGroup iCheckoutGroup, String actionName) {
        if (iCheckoutGroup != null) {
            iCheckoutGroup.joinGroup(true);
        }
    }

    /**
     * Delete-confirm dialog. Each showDelete replaces it with a new instance.
     */
    private CheckUpDialog dialog;

    /**
     * Prepares a floating window but does not add it, and returns if both the manager and the view
     * already exist. A tap opens VideoListShortActivity for sex 1, and close hides the view. The
     * window is not focusable and not touch-modal, so touches outside it pass through. It has
     * top-left gravity, sits 135dp from the right edge, and its y is the given height minus the
     * status bar. On a 1080-pixel screen at density 3, x is 675.
     */
    private void initWindows(int screenGaoduPixels) {
        if (windowManager != null && floatView != null) {
            return;
        }
        System.out.println("tester----》 initWindows");
        windowManager = (WindowManager) requireActivity().getSystemService(Activity.WINDOW_SERVICE);

        floatView = LayoutInflater.from(requireActivity()).inflate(R.layout.float_layout, null);

        floatView.setOnClickListener(view1 -> {
            //跳转到大屏
            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                startActivity(new Intent(getActivity(), VideoListShortActivity.class).putExtra("user_id", userId));
            }
        });
        ImageView ivClose = floatView.findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(view12 -> {
            floatView.setVisibility(View.GONE);
        });
        mTextureIew = floatView.findViewById(R.id.m_texture_iew);
        //布局参数
        layoutParams = new WindowManager.LayoutParams();
        //设置显示格式为RGBA_8888
        layoutParams.format = PixelFormat.RGBA_8888;
        //不获取焦点，窗口外的触屏事件可以透传
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //宽高
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        //重力方式
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        //位置
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135.f);
        layoutParams.y = screenGaoduPixels - StatusBarKt.getStatusBarHeight(requireActivity());
    }

    /**
     * Needs initWindows first, because it uses mTextureIew. The player is muted, plays once
     * without looping, autoplays with hardware decoding, and clears its frame on stop. The surface
     * callback attaches and detaches the display as the surface comes and goes.
     */
    private void initVideo(String url) {
        //视频列表
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(requireActivity());
        mVideoListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //界面被创建
                mVideoListPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mVideoListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(null);
                //界面被销毁
            }
        });
        UrlSource urlSourceAuto = new UrlSource();
        urlSourceAuto.setUri(url);
        mVideoListPlayer.setDataSource(urlSourceAuto);
        mVideoListPlayer.enableHardwareDecoder(true);
        PlayerConfig playerConfig = mVideoListPlayer.getConfig();
        playerConfig.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(playerConfig);
        mVideoListPlayer.setLoop(false);
        mVideoListPlayer.setAutoPlay(true);

        mVideoListPlayer.setMute(true);

        mVideoListPlayer.prepare();
        mVideoListPlayer.start();
        //准备成功监听
        mVideoListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        mVideoListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
    }

    //***************************************************
    SurfaceView mTextureIew;
    WindowManager windowManager;
    View floatView;
    WindowManager.LayoutParams layoutParams;
    /**
     * Created by initVideo. The lifecycle methods null-check it, because it exists only after that
     * call.
     */
    private AliPlayer mVideoListPlayer;

    /**
     * Drags the floating window by adding each move's delta to layoutParams and updating the view.
     * The start point resets after every move, so deltas are not counted twice. A down at 100,200
     * followed by a move to 110,215 shifts the window by 10 and 15. Returning false leaves the
     * event for the view's own click handling.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;
        private int mMoveX;
        private int mMoveY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mMoveX = 0;
                mMoveY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                mMoveX = mTouchCurrentX - mTouchStartX;
                mMoveY = mTouchCurrentY - mTouchStartY;
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                layoutParams.x += mMoveX;
                layoutParams.y += mMoveY;
                //更新View
                windowManager.updateViewLayout(floatView, layoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //更新View
                windowManager.updateViewLayout(floatView, layoutParams);
            }
            return false;
        }
    }

    /**
     * Result of a task media upload. success gets the remote url, and fail is called for init or
     * upload failure.
     */
    public interface IOssUploadListener {
        void success(String path);

        void fail();
    }

    /**
     * 检测群组的权限
     */
    interface ICheckoutGroup {
        /**
         * Callback for the group check. Inside this class it is always called with true.
         */
        void joinGroup(boolean isJoin);
    }

    /**
     * Callback that receives a chosen text.
     */
    public interface OnItemListener {
        void sendInfo(String content);
    }

    /**
     * Called once the fee for a custom exchange photo has passed.
     */
    interface ISendIMFee {
        void checkOK();
    }

    /**
     * Sent by a sex 2 user after the relation gift loads. It builds custom_invite_zone with the
     * gift id, image, name, price and svga, plus the sender's nick.
     */
    private void sendInviteZoneMsg(IMGifsListDataBean.DataBean.GiftListBean bean) {
        if (((ChatActivity) requireActivity()).presenter == null) {
            ToastshowUtils.showToastSafe("请稍后重试");
            return;
        }
        ImInviteZoneMessage imInviteZoneMessage = new ImInviteZoneMessage();
        imInviteZoneMessage.setGiftsId(bean.getId() + "");
        imInviteZoneMessage.setGiftImg(bean.getPicture());
        imInviteZoneMessage.setGiftsName(bean.getGiftname());
        imInviteZoneMessage.setGiftsPrice(bean.getGoldmoney() + "");
        imInviteZoneMessage.setSvgaUrl(bean.getSvgaaddress());
        imInviteZoneMessage.setName(UserBeanHelper.getUserBean(requireActivity()).getData().getNick());
        String YelloAllData = new Gson().toJson(imInviteZoneMessage);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(YelloAllData, "custom_invite_zone", YelloAllData.getBytes());
        ((ChatActivity) requireActivity()).presenter.sendMessage(messageBean, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * 小圈子准备发送的 groupId groupName
     */

    private void sendMiniCircleMsg() {
        // Builds custom_mini_circle from the current user's own circle cover, id and name with a
        // fixed invitation text. It sends with no record or fee step.
        ImMiniCircleMessage imMiniCircleMessage = new ImMiniCircleMessage();
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(requireActivity()).getData();
        imMiniCircleMessage.setCircleCover(data.groupHeads);
        imMiniCircleMessage.setCircleDesc("邀请你进去TA的小圈");
        imMiniCircleMessage.setCircleId(data.minGroupId);
        imMiniCircleMessage.setCircleName(data.minGroupName);
        String YelloAllData = new Gson().toJson(imMiniCircleMessage);
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(YelloAllData, "custom_mini_circle", YelloAllData.getBytes());
        ((ChatActivity) requireActivity()).presenter.sendMessage(messageBean, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

}
