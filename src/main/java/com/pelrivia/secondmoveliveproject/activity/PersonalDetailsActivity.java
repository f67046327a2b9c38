/*
 * Shows a user profile page, either the signed-in user's own (when the isSelfOrOther extra is
 * "self") or another user's, and hosts the actions on it. initData reads the local user rows and
 * registers for EventBus, then initVM attaches two LiveData observers; onResume asks OtherInfoVM
 * for base and lazy info. The base result fills the header, photos, tags, avatar banner, an
 * optional floating video window and the dynamic-feed fragment. The lazy result sets follow state,
 * remark name, circle card target and voice signature. data and lazyData stay null until those
 * results arrive, so click handlers check them first; follow, gift, chat, video call, share and
 * voice playback all read them.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.GiftBottomDialog;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.EditDataActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.adapter.PhotoAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.pelrivia.secondmoveliveproject.bean.SendGiftEvent;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.pelrivia.secondmoveliveproject.fragment.PersonalDynamicFragment;
import com.pelrivia.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.pelrivia.secondmoveliveproject.presenter.OtherInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ActivityUiUtil;
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.RepeatClick;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.Util;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.galsabex.common.QyCommon;
import com.galsabex.common.utils.TagUtils;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetailsActivity extends BaseActivity implements WbShareCallback {

    @BindView(R.id.tv_recommend)
    TextView tvType;
    @BindView(R.id.tvJuli)
    TextView tvJuli;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.head_image_mine)
    ShapeableImageView ivAvatar;
    @BindView(R.id.ll_layout_personaltop)
    RelativeLayout llLayoutPersonaltop;
    @BindView(R.id.v_header_blur)
    View vHeaderBlur;
    @BindView(R.id.v_head_bg)
    View v_head_bg;
    @BindView(R.id.ll_profile_info_panel)
    LinearLayout llProfileInfoPanel;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.sr_view)
    SmartRefreshLayout srView;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCircleDynamic;
    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;
    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;
    @BindView(R.id.recy_biaoqian)
    RecyclerView recy_biaoqian;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;
    @BindView(R.id.ivVoiceSign)
    ImageView ivVoiceSign;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.iv_reommend)
    ImageView ivRecommend;
    @BindView(R.id.heard_text)
    TextView heard_text;
    @BindView(R.id.person_xbnaer)
    XBanner person_xbnaer;
    @BindView(R.id.tv_sendLW)
    TextView tvSendGift;
    @BindView(R.id.rlVoiceSign)
    RelativeLayout rlVoiceSign;
    @BindView(R.id.iv_goddess_tag)
    ImageView ivGoddessTag;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.rl_white_title)
    RelativeLayout rl_white_title;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    /**
     * Latest base-info result. It is replaced on every successful base response and read by nearly
     * every action, so it is null until the first result arrives.
     */
    public GetOtherUserDataBean.DataBean data;
    /**
     * Latest lazy-info result. The circle card reads isJoin and minGroupId from it, and the
     * settings screen reads bgbeizhu and isinvisible.
     */
    public GetOtherUserDataBean.DataBean lazyData;
    /**
     * Copy of the viewed user's sex, set in initSetData from data.getSex().
     */
    public int sex;
    /**
     * Id of the viewed user as a string, used for the follow request, report, settings and the
     * fragment's arguments. onResume sets it from the intent extra or the local user, and the base
     * observer then overwrites it with data.getId().
     */
    private String userid;
    /**
     * Intent extra read in initData. The values "audience" and "master" make finishExit reopen a
     * voice-room screen before closing.
     */
    private String identity;
    /**
     * Adapter for the tag grid. It wraps biaoqianList itself, so clearing and refilling that list
     * and then calling notifyDataSetChanged updates the grid.
     */
    private BaseRVAdapter baseRVAdapterBQ;

    /**
     * Image urls for the header banner. initSetData clears it and adds only the avatar pic, so the
     * banner holds a single entry as filled here.
     */
    private List<String> bannerImageList = new ArrayList<>();
    /**
     * Feed fragment, created once in addFragment. The refresh layout's listener forwards refresh
     * and load-more to it, and onDestroy removes it.
     */
    PersonalDynamicFragment dynamicFragment;
    private OtherInfoVM otherInfoVM;
    /**
     * 0 until lazy info arrives, then 1 or 2 from getGuanzhuState. 1 shows the "已关注" button style
     * and 2 the "关注TA" style. tv_guanzhuBtn sends the opposite value and OnclickDZ flips the field
     * on success. With 0 the button does nothing.
     */
    private int guanzhuState = 0;
    //=================微信分享
    private IWXAPI wxApi;
    private PopupWindow popupWindow;
    /**
     * Root view of the share popup, inflated again each time showInviteDialog runs.
     */
    private View inflate;
    /**
     * Intent extra compared with "self". When it is null, onResume returns before loading
     * anything.
     */
    private String isSelfOrOther;
    //=====================QQ分享
    private Tencent mTencent;
    /**
     * Url the voice player uses. It stays empty until the first tap on the voice sign copies
     * voiceUrl into it; after that, taps toggle play and stop.
     */
    private String mp3UrL = "";
    MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until stopAudio or the error listener, and decides whether a tap stops
     * or starts playback.
     */
    private boolean isPlay;
    /**
     * Gate for building a new MediaPlayer in startPlay. It is set false once prepareAsync is
     * issued and back to true by stopAudio, the error listener or an IOException, so repeated taps
     * while preparing do not create a second player.
     */
    private boolean isComplete = true;
    private PhotoAdapter adapterPhoto;
    /**
     * Tag texts backing baseRVAdapterBQ, filled by splitting getBiaoqianname on commas.
     */
    private List<String> biaoqianList = new ArrayList<>();
    /**
     * Local rows with States == 1. The first row stands for the signed-in user in the banner VIP
     * checks and the same-sex check on llHeart.
     */
    private List<UserDataBean> userInfos = new ArrayList<>();

    private ClipboardManager cmb;
    private IWBAPI mWBAPI;

    /**
     * Factor applied to the finger's drag distance. For example, a 100 px drag moves the header
     * and panel 55 px.
     */
    private static final float PROFILE_PULL_DAMPING = 0.55f;
    /**
     * Fraction of the maximum pull offset that, at release, starts a feed refresh. With 88dp at 3x
     * density (264 px), the panel must be at least about 216.5 px down.
     */
    private static final float PROFILE_REFRESH_TRIGGER = 0.82f;

    /**
     * Maximum pull offset in px, equal to 88dp and set in setupProfilePullStage. The 0.55 damping
     * and the 0.82 trigger are measured against it.
     */
    private int profilePanelMaxOffset;
    /**
     * True while the current gesture has moved the panel, so ACTION_UP or ACTION_CANCEL consumes
     * the event and snaps everything back.
     */
    private boolean profilePullActive;
    /**
     * Raw screen Y at ACTION_DOWN. Pull distance is measured from this point, not from the
     * previous move event.
     */
    private float profilePullStartY;
    /**
     * Value from base info, only passed on to FriendsSetingActivity.
     */
    private int notDongtaiState;
    /**
     * Declared but not assigned anywhere shown here.
     */
    private GetOtherUserDataBean getUserDataNewBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_self_personal;
    }

    @Override
    protected void initData() {
        // Both extras are read once here. onResume and the back handling depend on them for the
        // whole life of the screen.
        identity = getIntent().getStringExtra("identity");
        isSelfOrOther = getIntent().getStringExtra("isSelfOrOther");
        // Opens a greenDAO session on the "USER_DATA_BEAN" database and loads the rows with States
        // == 1 into memory. The database is then closed, so later code only reads this list.
        // tv_chat opens its own session.
        UserDataBeanDao userDao = DaoMaster.newDevSession(this, "USER_DATA_BEAN").getUserDataBeanDao();
        userInfos = userDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        userDao.getDatabase().close();
        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // serves the SendGiftEvent, CircleQuitEvent and Object handlers below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initVM();
    }

    private void initVM() {
        otherInfoVM = new OtherInfoVM();
        // Base-info observer. A non-zero code shows the server message and leaves the screen as it
        // was. A null payload is ignored without a message.
        otherInfoVM.getUserBaseInfoResult().observe(this, resultBase -> {
            if (resultBase.code != 0) {
                ToastshowUtils.showToastSafe(resultBase.msg);
                return;
            }
            data = (GetOtherUserDataBean.DataBean) resultBase.data;
            if (data != null) {
                // Switches userid to the id the server returned, so the fragment bundle and later
                // requests use it.
                userid = data.getId() + "";
                notDongtaiState = data.getNotDongtaiState();
                heard_text.setText(data.getNick());
                // initSetData runs before addFragment, so the header is filled before the feed
                // attaches. The fragment gets the userid set just above.
                initSetData();
                addFragment();
                // Clearing first keeps tags from piling up, because onResume reloads base info on
                // every resume. For example, "a,b,c" gives three cells, and an empty value leaves
                // the grid empty.
                biaoqianList.clear();
                if (!TextUtils.isEmpty(data.getBiaoqianname())) {
                    String[] btaqning = data.getBiaoqianname().split(",");
                    Collections.addAll(biaoqianList, btaqning);
                }
                baseRVAdapterBQ.notifyDataSetChanged();
                // The floating video window is built only when the user has a video with
                // videostate 1 and no window exists yet. The windowManager null check stops a
                // second overlay when base info reloads on later resumes.
                if (!TextUtils.isEmpty(data.video) && (data.videostate == 1) && windowManager == null) {
                    initWindows();
                    // The touch listener must be set before the view is shown. addView uses the
                    // params from initWindows, and initVideo then starts playback into the
                    // overlay's SurfaceView.
                    floatView.setOnTouchListener(new FloatingOnTouchListener());
                    windowManager.addView(floatView, layoutParams);
                    initVideo(data.video);
                }

                // Sex 2 shows a goddess level and sex 1 a wealth level in the same image view. Any
                // other value leaves the tag as it was.
                if (data.getSex() == 2) {
                    TagUtils.INSTANCE.setGoddessLevel(ivGoddessTag, data.goddessLevel);
                } else if (data.getSex() == 1) {
                    TagUtils.INSTANCE.setLevel(ivGoddessTag, data.wealthLevel);
                }
            }
        });

        // Lazy-info observer. A non-zero code toasts the message; a null payload shows a fixed
        // toast and stops before any view changes.
        otherInfoVM.getUserLazyInfoResult().observe(this, resultBase -> {
            if (resultBase.code != 0) {
                ToastshowUtils.showToastSafe(resultBase.msg);
                return;
            }
            lazyData = (GetOtherUserDataBean.DataBean) resultBase.data;
            if (lazyData == null) {
                ToastshowUtils.showToastSafe("数据异常请联系后端");
                return;
            }
            // Only states 1 and 2 restyle the follow button. Any other value keeps its previous
            // look and makes the button inert.
            guanzhuState = ((GetOtherUserDataBean.DataBean) resultBase.data).getGuanzhuState();
            if (guanzhuState == 1) {
                tv_guanzhuBtn.setText("已关注");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
            } else if (guanzhuState == 2) {
                tv_guanzhuBtn.setText("关注TA");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.bg_personal_follow_btn));
            }
            // A non-empty remark (bgbeizhu) replaces the nickname set by the base observer in the
            // title.
            if (!TextUtils.isEmpty(lazyData.bgbeizhu)) {
                heard_text.setText(lazyData.bgbeizhu);
            }
            // The voice row is shown only when the signature has a voice url and status "2". The
            // url is kept in voiceUrl for the first tap to play.
            if (((GetOtherUserDataBean.DataBean) resultBase.data).getSignatureDto() != null) {
                if (!TextUtils.isEmpty(((GetOtherUserDataBean.DataBean) resultBase.data).getSignatureDto().getVoiceUrl())) {
                    if (((GetOtherUserDataBean.DataBean) resultBase.data).getSignatureDto().getStatus().equals("2")) {
                        rlVoiceSign.setVisibility(View.VISIBLE);
                        tvTimeLength.setText(((GetOtherUserDataBean.DataBean) resultBase.data).getSignatureDto().getSeconds() + "s");
                        voiceUrl = ((GetOtherUserDataBean.DataBean) resultBase.data).getSignatureDto().getVoiceUrl();
                    }
                }
            }
            // The value label's text depends on the viewed user's sex when the viewer's sex is 2;
            // each branch sets the label's visibility to GONE.
            if (UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
                if (((GetOtherUserDataBean.DataBean) resultBase.data).getSex() == 1) {
                    tv_value.setVisibility(View.GONE);
                    tv_value.setText("财富值: " + ((GetOtherUserDataBean.DataBean) resultBase.data).wealthNum);
                } else {
                    tv_value.setVisibility(View.GONE);
                    tv_value.setText("魅力值: " + ((GetOtherUserDataBean.DataBean) resultBase.data).charmNum);
                }
            } else {
                tv_value.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the isSelfOrOther extra as read in initData, which is null when the intent lacked
     * it.
     */
    public String toisSelfOrOtherValue() {
        return isSelfOrOther;
    }

    /**
     * Returns the current userid, which changes in onResume and again when base info arrives.
     */
    public String toUseridValue() {
        return userid;
    }

    @Override
    protected void initView() {
        columnTitle();

        // The WeChat API is created and registered once here; wechatShare sends its requests
        // through this instance.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");       //初始化微信api
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // First player instance. startPlay releases and replaces it whenever it starts a fresh
        // playback.
        mediaPlayer = new MediaPlayer();
        adapterPhoto = new PhotoAdapter(this, new ArrayList<>());
        recy_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_photo.setAdapter(adapterPhoto);
        // Binds each tag string from biaoqianList into one layout_gexing_item_abel cell.
        baseRVAdapterBQ = new BaseRVAdapter(this, biaoqianList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(biaoqianList.get(position));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }
        };
        // Five tags per row, so seven tags fill one full row and two cells of the next.
        recy_biaoqian.setLayoutManager(new GridLayoutManager(this, 5));
        recy_biaoqian.setAdapter(baseRVAdapterBQ);

        // Ignored until lazy info exists. With isJoin == 1 the circle join screen opens for result
        // with request code 10, and onActivityResult answers that by reloading both infos;
        // otherwise the circle detail opens.
        clCircle.setOnClickListener(v -> {
            if (lazyData == null) return;
            if (lazyData.isJoin == 1) {
                startActivityForResult(new Intent(this, CircleJoinActivity.class).putExtra("circle_id", lazyData.minGroupId), 10);
            } else {
                startActivity(new Intent(this, CircleDetailActivity.class).putExtra("circle_id", lazyData.minGroupId));
            }
        });
        // Refresh and load-more are delegated to the feed fragment. Before it exists, each is
        // finished at once so the indicator does not stay spinning.
        srView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (dynamicFragment == null) {
                    srView.finishLoadMore();
                    return;
                }
                dynamicFragment.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (dynamicFragment == null) {
                    srView.finishRefresh();
                    return;
                }
                dynamicFragment.refreshData();
            }
        });
        setupProfilePullStage();
        // In CS_SJ_MODE the gift button is hidden; otherwise it is shown.
        if (QyCommon.CS_SJ_MODE) {
            tvSendGift.setVisibility(View.GONE);
        } else {
            tvSendGift.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupProfilePullStage() {
        // The max offset is computed before the null check, so releaseProfilePull can divide by it
        // even if the listener is never installed.
        profilePanelMaxOffset = SizeUtils.dp2px(88);
        if (nsvContent == null || llProfileInfoPanel == null) return;

        // The listener's return value decides whether NestedScrollView still handles the event.
        // handleProfilePull returns false whenever it is not pulling.
        nsvContent.setOnTouchListener((v, event) -> handleProfilePull(event));
    }

    private boolean handleProfilePull(MotionEvent event) {
        // Returning false hands the event back to the scroll view's normal scrolling.
        if (event == null || llProfileInfoPanel == null || nsvContent == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                profilePullStartY = event.getRawY();
                // If a previous pull left the panel offset, this gesture counts as active from the
                // start, so releasing without moving still snaps it back.
                profilePullActive = llProfileInfoPanel.getTranslationY() > 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dragDistance = event.getRawY() - profilePullStartY;
                // Ignores the move when the content can still scroll up, or when the finger moves
                // up while the panel rests at 0. Normal scrolling is untouched and only a downward
                // drag at the top pulls.
                if (nsvContent.canScrollVertically(-1) || (dragDistance <= 0 && llProfileInfoPanel.getTranslationY() <= 0)) {
                    return false;
                }
                profilePullActive = true;
                // Damped and clamped offset. A 200 px drag gives 110 px; a 600 px drag gives 330
                // px, clamped to 264 px at 3x density; moving back above the start point gives a
                // negative value, clamped to 0.
                float offset = Math.min(profilePanelMaxOffset, Math.max(0f, dragDistance * PROFILE_PULL_DAMPING));
                updateProfilePullOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (profilePullActive) {
                    releaseProfilePull();
                    profilePullActive = false;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Moves the header layout and the info panel together, and fades the blur view as the pull
     * deepens.
     */
    private void updateProfilePullOffset(float offset) {
        if (llLayoutPersonaltop != null) {
            llLayoutPersonaltop.setTranslationY(offset);
        }
        llProfileInfoPanel.setTranslationY(offset);
        if (vHeaderBlur != null && profilePanelMaxOffset > 0) {
            // Progress is offset over max, clamped to 0..1. Alpha goes from 1 down to 0.55; for
            // example, half the max offset gives 1 - 0.5 × 0.45 = 0.775.
            float progress = Math.min(1f, Math.max(0f, offset / profilePanelMaxOffset));
            vHeaderBlur.setAlpha(1f - progress * 0.45f);
        }
    }

    private void releaseProfilePull() {
        float currentOffset = llProfileInfoPanel.getTranslationY();
        // The max offset of 0 is guarded to avoid dividing by zero. For example, 230 of 264 px
        // gives about 0.87, which triggers a refresh, while 200 px gives about 0.76, which does
        // not.
        float progress = profilePanelMaxOffset == 0 ? 0 : currentOffset / profilePanelMaxOffset;
        boolean shouldLoadDynamic = progress >= PROFILE_REFRESH_TRIGGER && srView != null;
        if (llLayoutPersonaltop != null) {
            // Header, panel and blur all animate back to rest over 220 ms, whether or not a
            // refresh follows.
            llLayoutPersonaltop.animate().translationY(0).setDuration(220).start();
        }
        llProfileInfoPanel.animate().translationY(0).setDuration(220).start();
        if (vHeaderBlur != null) {
            vHeaderBlur.animate().alpha(1f).setDuration(220).start();
        }
        if (shouldLoadDynamic) {
            // autoRefresh fires the refresh listener set in initView, which calls the fragment's
            // refreshData.
            srView.autoRefresh();
        }
    }

    /**
     * Fills the header from data. It is only called from the base observer after data has been
     * checked non-null, and it expects getVipMap() to be present.
     */
    private void initSetData() {
        tvAccountId.setText("ID: " + data.getUsercode());
        if (data.getVipMap().getIsVip().equals("1")) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        // CS_SJ_MODE hides the VIP badge whatever the user's VIP flag is; otherwise the badge
        // follows isVip "1".
        if(QyCommon.CS_SJ_MODE) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(data.getVipMap().getIsVip().equals("1") ? View.VISIBLE : View.GONE);
        }

        // The diamonds line and the region line appear only when the signed-in user's sex is 2 and
        // the value is non-empty.
        if (UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
            if (TextUtils.isEmpty(data.diamonds)) {
                tvDiamond.setVisibility(View.GONE);
            } else {
                tvDiamond.setVisibility(View.VISIBLE);
                tvDiamond.setText("陪玩值: " + data.diamonds);
            }
        } else {
            tvDiamond.setVisibility(View.GONE);
        }

        if (UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
            if (TextUtils.isEmpty(data.getRegion())) {
                tvJuli.setVisibility(View.GONE);
            } else {
                tvJuli.setText(data.getRegion());
                tvJuli.setVisibility(View.VISIBLE);
            }
        } else {
            tvJuli.setVisibility(View.GONE);
        }
        // Passes data.definition to the module TagUtils, which fills the recommend row, icon and
        // label.
        com.pelrivia.secondmoveliveproject.utils.TagUtils.INSTANCE.setTag(this,
                llRecommend,
                ivRecommend,
                tvType,
                data.definition);

        if (data.getOnlinestatus() == 0) {
            tvOnline.setVisibility(View.INVISIBLE);
        } else if (data.getOnlinestatus() == 1) {
            tvOnline.setVisibility(View.INVISIBLE);
        } else {
            tvOnline.setVisibility(View.GONE);
        }
        // Photos are a comma-separated getXingxiang string copied into the adapter's list. The
        // viewer's VIP flag is passed too; any value other than "0" counts as VIP.
        if (!TextUtils.isEmpty(data.getXingxiang())) {
            recy_photo.setVisibility(View.VISIBLE);
            adapterPhoto.getList().clear();
            String[] biaoqian = data.getXingxiang().split(",");
            adapterPhoto.getList().addAll(new ArrayList<>(Arrays.asList(biaoqian)));
            if (UserBeanHelper.getUserBean(this).getData() != null && UserBeanHelper.getUserBean(this).getData().getVipMap() != null) {
                adapterPhoto.setVip(!TextUtils.equals(UserBeanHelper.getUserBean(this).getData().getVipMap().getIsVip(), "0"));
            }
            adapterPhoto.notifyDataSetChanged();
        } else {
            recy_photo.setVisibility(View.GONE);
        }
        // The literal text "null" is treated like an empty signature and leaves the existing text.
        if (!TextUtils.isEmpty(data.getMysign()) && !"null".equals(data.getMysign())) {
            tvSignature.setText(data.getMysign());
        }
        // The remark takes precedence over the nickname, then the title is styled by the viewed
        // user's VIP flag.
        heard_text.setText(TextUtils.isEmpty(data.bgbeizhu) ? data.getNick() : data.bgbeizhu);
        ActivityUiUtil.setVipName(data.getVipMap().getIsVip(), heard_text);

        sex = data.getSex();
        // Age gets the "岁" suffix; an empty age leaves the previous text.
        if (!TextUtils.isEmpty(data.getAge())) {
            tvAge.setText(data.getAge() + "岁");
        }

        if (data.getSex() == 1) {
            ivSex.setImageResource(R.drawable.ic_article_man);
        } else if (data.getSex() == 2) {
            ivSex.setImageResource(R.drawable.ic_article_woman);
        }
        // Clears the banner list and refills it from data.getPic(), so repeated base results do
        // not add duplicates.
        bannerImageList.clear();
        bannerImageList.add(data.getPic());
        GlideUtils.INSTANCE.loadReduceAvatar(data.getPic(), ivAvatar);
        person_xbnaer.setData(bannerImageList, null);
        person_xbnaer.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // A VIP viewer (first local row with isVip "1") or position 0 gets a plain
                // center-cropped image. Other positions go through loadNormalGS with the arguments
                // 0 and 30.
                if ((!userInfos.isEmpty() && TextUtils.equals(userInfos.get(0).getIsVip(), "1")) || position == 0) {
                    Glide.with(PersonalDetailsActivity.this)
                            .load(bannerImageList.get(position))
                            .apply(new RequestOptions().centerCrop())
                            .into((ImageView) view);
                } else {
                    GlideUtils.INSTANCE.loadNormalGS(bannerImageList.get(position), (ImageView) view, 0, 30);
                }
            }
        });

        person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // VIP is decided from the first local user row, the same test loadBanner uses.
                boolean isVip = (!userInfos.isEmpty() && TextUtils.equals(userInfos.get(0).getIsVip(), "1"));
                List<ImageViewInfo> mData = new ArrayList<>();
                mData.clear();
                for (int i = 0; i < bannerImageList.size(); i++) {
                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                    imageViewInfo.setUrl(String.valueOf(bannerImageList.get(i)));
                    mData.add(imageViewInfo);
                }
                // Position 0 previews only the first image for non-VIP viewers and all images for
                // VIP viewers. Any other position sends non-VIP viewers to VipNewActivity instead
                // of the preview.
                if (position == 0) {
                    if (!isVip) {
                        showPhoto(position, mData.subList(0, 1));
                    } else {
                        showPhoto(position, mData);
                    }

                } else {
                    if (!isVip) {
                        startActivity(new Intent(PersonalDetailsActivity.this, VipNewActivity.class));
                    } else {
                        showPhoto(position, mData);
                    }
                }
            }
        });
        person_xbnaer.setClipToOutline(true);
    }

    //跳转点击大图
    private void showPhoto(int position, List<ImageViewInfo> mData) {
        GPreviewBuilder.from(PersonalDetailsActivity.this)
                .setData(mData)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    //===========================返回按钮===================================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it always goes through finishExit.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishExit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "audience" or "master" relaunches the matching voice-room activity before this one finishes.
     * A null or any other identity just finishes.
     */
    private void finishExit() {
        if (identity != null) {
            if (identity.equals("audience")) {
                startActivity(new Intent(PersonalDetailsActivity.this, VoiceRoomNewAudienceActivity.class));
            } else if (identity.equals("master")) {
                startActivity(new Intent(PersonalDetailsActivity.this, VoiceRoomMasterActivity.class));
            }
        }
        finish();
    }

    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finishExit();
    }

    @OnClick(R.id.rl_myself)
    public void rl_myself() {
        // Shown only in "self" mode, where rl_myself is visible, and opens the profile editor.
        startActivity(new Intent(PersonalDetailsActivity.this, EditDataActivity.class));
    }

    @OnClick(R.id.rl_other)
    public void rl_other() {
        // Needs both info results, because the settings branch reads fields from each.
        if (data == null || lazyData == null) return;
        // In CS_SJ_MODE, or when the signed-in user's sex is not 2, this opens a "user" report for
        // userid. Otherwise it opens friend settings with remark, IM code and stealth flag.
        if(QyCommon.CS_SJ_MODE||UserBeanHelper.getUserBean(this).getData().getSex() != 2) {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("leixing", "user");
            intent.putExtra("JubaoID", userid + "");
            startActivity(intent);
        }else {
            startActivity(new Intent(this, FriendsSetingActivity.class)
                    .putExtra("notDongtaiState", notDongtaiState)
                    .putExtra("userid", userid)
                    .putExtra("avatar", data.getPic())
                    .putExtra("sex", data.getSex())
                    .putExtra("nick", data.getNick())
                    .putExtra("remark", lazyData.bgbeizhu)
                    .putExtra("imId", data.getTengxuncode())
                    .putExtra("isStealth", lazyData.isinvisible));
        }
    }

    /**
     * Only logs. When refreshGuard is "refresh" it also logs whether the gift file is already
     * cached under Save_gift_path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent pay) {
        Log.i("礼物", "送礼成功");
        if (pay.getRefreshGuard().equals("refresh")) {
            String imageUrl = pay.getGiftUrl();
            Log.i("礼物", "==gifteffects===" + pay.getGifteffects());
            Log.i("===下载地址==", "===" + FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(imageUrl)) + "==" + imageUrl);
        }
    }

    @OnClick(R.id.tv_sendLW)//送礼物
    public void tv_sendLW() {
        // Does nothing until base info exists. DoubleUtils drops a fast second tap so only one
        // dialog opens.
        if (data == null) return;
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        GiftBottomDialog giftBottomBuy = new GiftBottomDialog();
        // The dialog targets userid and the IM code, with "Chat" as the third argument.
        giftBottomBuy.setUserid(userid, data.getTengxuncode() + "", "Chat");
        giftBottomBuy.show(this.getSupportFragmentManager(), "chat");

    }

    @OnClick(R.id.tv_chat)//进入聊天室
    public void tv_chat() {//1男,2女
        // Queries the local user rows again on each tap; when none have States == 1, nothing
        // happens.
        List<UserDataBean> userDataBean = DaoMaster.newDevSession(this, "USER_DATA_BEAN")
                .getUserDataBeanDao().queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();

        if (userDataBean != null && userDataBean.size() > 0) {
            UserDataBean userBean = userDataBean.get(0);
            // Compares the local sex string with the viewed sex as text. For example, "1" against
            // 1 becomes "1" equals "1", so the chat is blocked; missing data is blocked the same
            // way.
            if (data == null || userBean.getSex().equals(data.getSex() + "")) {
                ToastshowUtils.showToastSafe("同性之间,禁止交流");
            } else {
                // Opens a C2C chat by IM code, titled with the remark if set, else the nickname.
                ChatActivity.jumpC2CChatActivity(this, data.getTengxuncode() + "", !TextUtils.isEmpty(data.bgbeizhu) ? data.bgbeizhu : data.getNick() + "");
            }
        }
    }


    @OnClick({R.id.tv_guanzhuBtn})//关注or取消关注
    public void tv_guanzhuBtn() {
        // Sends the opposite of the current state: 1 sends "2", 2 sends "1"; 0 sends nothing.
        if (guanzhuState == 1) {
            OnclickDZ("2");//取消关注
        } else if (guanzhuState == 2) {
            OnclickDZ("1");//关注
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the floating video that onPause paused.
        if (mVideoListPlayer != null) {
            mVideoListPlayer.start();
        }
        // Without the extra, no info is requested and the self/other views are not set up.
        if (isSelfOrOther == null) return;
        if (!isSelfOrOther.equals("self")) {
            userid = getIntent().getStringExtra("userid");
            if (TextUtils.isEmpty(userid)) {
                ToastshowUtils.showToastSafe("没有拿到对方id，获取信息失败");
                return;
            }
            if (otherInfoVM != null) {
                otherInfoVM.getBaseInfo(userid);
                otherInfoVM.getLazyInfo(userid);
            }

        }
        // Reloads both infos on every resume; the two observers redo the header, tags and follow
        // state each time.
        if (isSelfOrOther != null) {
            if (isSelfOrOther.equals("self")) {
                // Own profile: the edit entry is shown, while report/settings, the bottom bar and
                // the follow button are hidden. Ids come from userDataBean.
                rl_myself.setVisibility(View.VISIBLE);
                rl_other.setVisibility(View.GONE);
                botton_linyout.setVisibility(View.GONE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                userid = userDataBean.getUserId() + "";
                if (otherInfoVM != null) {
                    otherInfoVM.getBaseInfo(userDataBean.getUserId() + "");
                    otherInfoVM.getLazyInfo(userDataBean.getUserId() + "");
                }
            } else {
                // Other profile: report/settings, the bottom bar and the follow button are shown.
                // An empty userid toasts and stops before any request.
                userid = getIntent().getStringExtra("userid");
                rl_myself.setVisibility(View.GONE);
                rl_other.setVisibility(View.VISIBLE);
                botton_linyout.setVisibility(View.VISIBLE);
                tv_guanzhuBtn.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(userid)) {
                    ToastshowUtils.showToastSafe("没有拿到对方id，获取信息失败");
                    return;
                }
                if (otherInfoVM != null) {
                    otherInfoVM.getBaseInfo(userid);
                    otherInfoVM.getLazyInfo(userid);
                }

            }
        }
    }


    /**
     * Posts userid and leixing with token and timestamp under a loading indicator. On code 0 it
     * flips guanzhuState and restyles the button locally instead of refetching. The server msg is
     * toasted whatever the code, and bad JSON is only printed.
     */
    private void OnclickDZ(String leixing) {
        HttpParams s = new HttpParams();
        s.put("userid", userid + "");
        s.put("leixing", leixing + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(s)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String answer) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(answer);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                if (guanzhuState == 1) {
                                    guanzhuState = 2;
                                    tv_guanzhuBtn.setText("关注TA");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.bg_personal_follow_btn));
                                } else if (guanzhuState == 2) {
                                    guanzhuState = 1;
                                    tv_guanzhuBtn.setText("已关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Creates the feed fragment only once. It gets srView so it can finish refresh and load-more,
     * plus the userId and data at that moment.
     */
    private void addFragment() {
        if (dynamicFragment == null) {
            dynamicFragment = new PersonalDynamicFragment();
            dynamicFragment.setSrView(srView);
            Bundle bundle = new Bundle();
            bundle.putString("userId", userid);
            bundle.putSerializable("data", data);
            dynamicFragment.setArguments(bundle);
            // commitAllowingStateLoss avoids the IllegalStateException a normal commit throws
            // after state is saved; this can run from a LiveData callback.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, dynamicFragment)
                    .show(dynamicFragment)
                    .commitAllowingStateLoss();
        }
    }


    @OnClick({R.id.rlVoiceSign, R.id.rlShare, R.id.llHeart, R.id.tv_account_id})
    public void onClick(View view) {
        switch (view.getId()) {
            // Video call entry. It needs a local user row and a viewed user of the other sex. A
            // signed-in user of sex 2 must pass the profile checkout and chatCheckout with
            // isCanSay/isCanVideo; sex 1 goes straight to videoCheck after the fast-click guard.
            case R.id.llHeart:  //视频匹配
                if (userInfos == null || userInfos.size() <= 0) break;
                UserDataBean userBean = userInfos.get(0);
                if (data == null || userBean.getSex().equals(data.getSex() + "")) {
                    ToastshowUtils.showToastSafe("同性之间,禁止交流");
                    break;
                }
                if(UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
                    if(CheckoutWomanInfoUtils.checkout(this)) return;
                    if(CheckoutWomanInfoUtils.chatCheckout(this, data.isCanSay,data.isCanVideo, true)) {
                        if (RepeatClick.isFastDoubleClick()) return;
                        videoCheck();
                    }
                }else if(UserBeanHelper.getUserBean(this).getData().getSex() == 1){
                    if (RepeatClick.isFastDoubleClick()) return;
                    videoCheck();
                }
                break;
            case R.id.rlShare://分享
                showInviteDialog();
                break;

            case R.id.tv_account_id://复制用户号
                // Copies the bare usercode to the clipboard, without the "ID: " prefix shown on
                // screen.
                if (data == null) return;
                cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("" + data.getUsercode());
                ToastshowUtils.showToastSafe("复制成功");
                break;
            case R.id.rlVoiceSign://语音播放

                Log.i("语音播放", "===============" + isPlay);
                // The first tap copies voiceUrl into mp3UrL and plays. Later taps stop playback
                // while isPlay is true, and start again otherwise.
                if (TextUtils.isEmpty(mp3UrL)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    mp3UrL = voiceUrl;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (!isPlay) {
                        startPlay();
                        Log.e("语音播放", "mp3UrL===>4");
                    } else {
                        stopAudio();
                        Log.e("语音播放", "mp3UrL===>3");
                    }
                }
                break;
        }
    }

    private void checkoutGroup() {
        // Looks up the C2C conversation by IM code. A conversation in no conversation group shows
        // a toast; one that belongs to any group continues to videoCheck. Errors are ignored.
        V2TIMManager.getConversationManager().getConversation("c2c_" + data.getTengxuncode(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                System.out.println(v2TIMConversation.toString() + " ");
                if (v2TIMConversation.getConversationGroupList().isEmpty()) {
                    ToastshowUtils.showToastSafe("亲密搭子可使用视频功能");
                } else {
                    videoCheck();
                }

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

    }

    /**
     * Voice signature url, set only by the lazy observer when the signature status is "2".
     */
    private String voiceUrl;

    private void showInviteDialog() {
        // A new popup is built on every open. The window is dimmed to alpha 0.8 and the dismiss
        // listener restores 1.
        inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1;
                getWindow().setAttributes(attributes);
            }
        });
        // Anchored at the bottom of the personal_all root view.
        popupWindow.showAtLocation((View) findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the popup first, which restores the window alpha, then
                // shares. wechatShare(0) targets a chat and 1 the timeline.
                popupWindow.dismiss();
                wechatShare(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                wechatShare(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                qqShare(); //分享至QQ
            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                weiboShare();
            }
        });
    }

    /**
     * 微博分享
     */
    private void weiboShare() {
        // Without the Weibo client only a toast is shown. Otherwise the SDK is created and
        // registered on each share before the message is built.
        if (!isWeiboInstalled(PersonalDetailsActivity.this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
        } else {
            // 创建授权认证信息
            AuthInfo authInfo = new AuthInfo(PersonalDetailsActivity.this, "WEIBO_APP_KEY_PLACEHOLDER",
                    "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // 创建微博 SDK 接口实例
            mWBAPI = WBAPIFactory.createWBAPI(PersonalDetailsActivity.this);
            // 注册第三方应用到微博客户端
            mWBAPI.registerApp(PersonalDetailsActivity.this, authInfo);
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            WebpageObject mediaObject = new WebpageObject();
            // Each share gets a fresh random identifier.
            mediaObject.identify = UUID.randomUUID().toString();
            mediaObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
            mediaObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            // The thumbnail is the launcher icon compressed to JPEG at quality 85. A failure
            // leaves thumbData unset, and the stream is closed in finally.
            Bitmap bitmap = BitmapFactory.decodeResource(PersonalDetailsActivity.this.getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                //设置缩略图
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                mediaObject.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The link points to the invite code from UserBeanHelper. The result comes back
            // through onActivityResult's doResultIntent and the WbShareCallback methods below.
            mediaObject.actionUrl = UserBeanHelper.getInviteCode();
            mediaObject.defaultText = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
            weiboMessage.mediaObject = mediaObject;
            mWBAPI.shareMessage(weiboMessage, true);
        }
    }

    /**
     * QQ分享
     */
    private void qqShare() {
        // A Tencent instance is created on each share with the app id and file provider authority.
        mTencent = Tencent.createInstance(BaseConstants.TXAPPID, this, "com.asiacircle.yqapp.provider");
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putString("targetUrl", UserBeanHelper.getInviteCode());
        params.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        params.putString("appName", "小众搭子");
        // req_type 1 with targetUrl set to the invite code. qqShareListener toasts the outcome.
        params.putInt("req_type", 1);
        mTencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * 微信分享
     */
    private void wechatShare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserBeanHelper.getInviteCode();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in ms serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 sends to a WeChat chat; any other flag sends to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    //====================QQ分享回调====================================
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            Util.toastMessage(PersonalDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            Util.toastMessage(PersonalDetailsActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Util.toastMessage(PersonalDetailsActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            if (i == -19) {
                Util.toastMessage(PersonalDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
    //===================语音播放====================

    private void startPlay() {
        // The playing GIF is shown before any check, so an empty url still swaps the icon.
        Glide.with(this).asGif().load(R.drawable.voice_play).into(ivVoiceSign);
        if (mp3UrL.isEmpty()) return;
        //创建MediaPlayer对象
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                // A new player is built only when no playback is in progress. The old player is
                // released first, and prepareAsync returns at once with onPrepared starting
                // playback.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    //根据指定的资源路径来播放音频
                    mediaPlayer.setDataSource(mp3UrL);
                    //设置要播放的音频类型
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    //准备播放
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a bad data source the player is released and both flags reset, so the next
                // tap can try again.
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            //准备完成后直接播放
            if (mediaPlayer != null) {
                //设置播放完成监听器
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                    }
                });

                //设置发生错误监听器
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlay = false;
                        isComplete = true;
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlay turns true only once prepared, so a tap during preparation starts
                        // nothing new because isComplete is false.
                        isPlay = true;
                        // 开始播放
                        mp.start();
                        //设置从头开始播放
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    private void stopAudio() {
        // Restores the idle icon, stops the player and resets both flags so the next start builds
        // a fresh player.
        Glide.with(this).load(R.drawable.home_voice_start).into(ivVoiceSign);
        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the floating video while the screen is hidden; onResume starts it again.
        if (mVideoListPlayer != null) {
            mVideoListPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The fragment is removed before super.onDestroy, allowing state loss because state may
        // already be saved.
        if (dynamicFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(dynamicFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        super.onDestroy();
        // Both players are stopped and released. The overlay view is removed at once, and only if
        // still attached, since WindowManager-added views outlive the activity otherwise.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (mVideoListPlayer != null) {
            mVideoListPlayer.stop();
            mVideoListPlayer.setSurface(null);
            mVideoListPlayer.release();
        }
        if (windowManager != null && floatView != null && floatView.isAttachedToWindow()) {
            windowManager.removeViewImmediate(floatView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 comes from the circle join screen. A successful result reloads both
        // infos for the self or other id. Every other result goes to the Weibo SDK.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (isSelfOrOther.equals("self")) {
                otherInfoVM.getBaseInfo(userDataBean.getUserId() + "");
                otherInfoVM.getLazyInfo(userDataBean.getUserId() + "");
            } else {
                otherInfoVM.getBaseInfo(userid);
                otherInfoVM.getLazyInfo(userid);
            }
            return;
        }

        if (mWBAPI != null) {
            mWBAPI.doResultIntent(data, this);
        }
    }

    /**
     * Catch-all subscriber overriding the inherited one with an empty body, so generic events do
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object message) {
    }

    //微博****************************
    @Override
    public void onComplete() {
        ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError error) {
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }

    /**
     * Start of the video-call chain: chat status, then balance, then match, then call.
     */
    private void videoCheck() {
        getUserChatStatus();
    }


    /**
     * Continues only when the server reports videoStatus "1"; otherwise it toasts that the other
     * side has video off. A non-zero code toasts the msg and network errors are silent.
     */
    private void getUserChatStatus() {
        if (data == null) return;
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", data.getTengxuncode() + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String answer) {
                        try {
                            JSONObject jsonObject = new JSONObject(answer);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject dataa = jsonObject.optJSONObject("data");
                                //获取语音状态
                                String voiceStatus = dataa.optString("voiceStatus");
                                String videoSatus = dataa.optString("videoStatus");
                                //获取视频状态，1开启
                                if (("1").equals(videoSatus)) {
                                    //余额判断
                                    checkHaveBanlance();
                                } else {
                                    ToastUtil.toastShortMessage("对方未开通视频通话");
                                }
                            } else {
                                String msg = jsonObject.optString("msg");
                                ToastUtil.toastShortMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Balance check with type "2" for the viewed user's IM code. isEnoughVideo "0" shows the
     * charge dialog, whose paySuccess does nothing, so the chain stops there; any other value
     * proceeds to matching.
     */
    private void checkHaveBanlance() {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", data.getTengxuncode() + "")
                .params("type", "2")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String answer) {
                        try {
                            JSONObject jsonObject = new JSONObject(answer);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // This local data holds the JSON payload and hides the profile
                                // field inside this callback.
                                JSONObject data = jsonObject.optJSONObject("data");
                                //是否免费
                                String free = data.optString("free");
                                //是否余额充足
                                String isEnough_video = data.optString("isEnoughVideo");
                                String isEnough_voice = data.optString("isEnoughVoice");
                                if (isEnough_video.equals("0")) {
                                    //充值页面
                                    DialogChargeDiamond chargeDiamond = new DialogChargeDiamond(PersonalDetailsActivity.this);
                                    chargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                                        @Override
                                        public void paySuccess() {
                                        }
                                    });
                                    chargeDiamond.getD().show();
                                } else {
                                    getVideoOnlineData();
                                }
                            } else {
                                String msg = jsonObject.optString("msg");
                                ToastUtil.toastShortMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //视频匹配
    private void getVideoOnlineData() {
        // Asks whether the viewed user can take a call now. A non-zero code returns silently.
        HttpParams s = new HttpParams();
        s.put("txCode", data.getTengxuncode() + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(s)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====视频匹配onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String answer) {
                        hideLoading();
                        Log.i("====视频匹配onSuccess==", "==" + answer);
                        try {
                            JSONObject jsonObject = new JSONObject(answer);
                            if (jsonObject.getInt("code") != 0) {
                                return;
                            }
                            answer = jsonObject.getString("data");
                            jsonObject = new JSONObject(answer);
                            answer = jsonObject.getString("jieguo");
                            Gson gson = new Gson();
                            // jieguo "1" stores the target ids in MainActivity's static fields and
                            // starts a TUICallKit video call. The call's userData carries the
                            // signed-in user's own video url as JSON; any other value toasts that
                            // the other side is busy.
                            if (answer.equals("1")) {
                                MainActivity.sendUserId = data.getId() + "";
                                MainActivity.txCode = data.getTengxuncode() + "";
                                TUICallDefine.CallParams params = new TUICallDefine.CallParams();
                                HashMap<String, String> userData = new HashMap<>();
                                userData.put("videoUrl", UserBeanHelper.getUserBean(PersonalDetailsActivity.this).getData().video);
                                params.userData = gson.toJson(userData);
                                TUICallKit.createInstance(PersonalDetailsActivity.this).call(MainActivity.txCode, TUICallDefine.MediaType.Video, params, null);
                            } else {
                                ToastUtil.toastLongMessage("对方忙！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //视频匹配结束

    //小窗口*******************
    WindowManager windowManager;
    /**
     * Window params for the floating video view. They are set in initWindows and changed in place
     * by the drag listener.
     */
    WindowManager.LayoutParams layoutParams;
    View floatView;
    /**
     * SurfaceView inside the floating layout that the Aliyun player renders into.
     */
    SurfaceView mTextureIew;

    /**
     * Builds the floating view and its params but does not add it; the base observer adds it. The
     * view does not take focus, and with FLAG_NOT_TOUCH_MODAL touches outside it still reach the
     * activity. No window type is set, so the default application type applies.
     */
    private void initWindows() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null);
        mTextureIew = floatView.findViewById(R.id.m_texture_iew);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;     //保持不拦截焦点
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // Placed from the top-left corner. For example, a 1080 px wide screen at 3x density gives
        // x = 1080 - 405 = 675 and y = 120.
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135);
        layoutParams.y = SizeUtils.dp2px(40);
    }

    /**
     * Drags the floating view by incremental deltas: each move adds the change since the last
     * event to the params.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int mMoveX;
        private int mMoveY;
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mMoveX = mMoveY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                // For example, raw X going from 500 to 520 adds 20 to layoutParams.x. The start
                // point then becomes 520, so the next delta is measured from there.
                mMoveX = mTouchCurrentX - mTouchStartX;
                mMoveY = mTouchCurrentY - mTouchStartY;
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                layoutParams.x += mMoveX;
                layoutParams.y += mMoveY;

                windowManager.updateViewLayout(floatView, layoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, layoutParams);
            }
            // Returning false leaves the event unconsumed, so the view's own touch or click
            // handling still runs.
            return false;
        }
    }


    /**
     * Aliyun player for the floating video. It is created in initVideo, paused and resumed with
     * the activity, and released in onDestroy.
     */
    private AliPlayer mVideoListPlayer;

    /**
     * The surface callbacks attach and detach the display as the SurfaceView's surface comes and
     * goes. A redraw runs on size changes.
     */
    private void initVideo(String url) {
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(this);
        mVideoListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }
        });
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mVideoListPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                mVideoListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                mVideoListPlayer.setDisplay(null);
            }
        });
        UrlSource source = new UrlSource();
        source.setUri(url);
        mVideoListPlayer.setDataSource(source);
        // Hardware decoding, clearing the last frame on stop, no looping and auto play are set
        // before prepare. start is also called right after.
        mVideoListPlayer.enableHardwareDecoder(true);
        PlayerConfig config = mVideoListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(config);
        mVideoListPlayer.setLoop(false);
        mVideoListPlayer.setAutoPlay(true);
        mVideoListPlayer.prepare();
        mVideoListPlayer.start();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CircleQuitEvent message) {
        // Only an event with owner set reloads both infos, for the self or other id as in
        // onResume.
        if (message.owner) {
            if (isSelfOrOther.equals("self")) {
                otherInfoVM.getBaseInfo(userDataBean.getUserId() + "");
                otherInfoVM.getLazyInfo(userDataBean.getUserId() + "");
            } else {
                otherInfoVM.getBaseInfo(userid);
                otherInfoVM.getLazyInfo(userid);
            }
        }
    }

}
