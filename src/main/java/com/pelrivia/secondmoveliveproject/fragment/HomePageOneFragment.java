/*
 * Builds the home screen: a two-page tab pager for recommended and new users, a server-fed banner,
 * a marquee of broadcast notices, quick-entry buttons with a breathing animation, and a stream of
 * "user entered" items that slide across a container. The marquee is refreshed by a
 * self-rescheduling handler that polls the server every minute, and gift events received over
 * EventBus are appended to it. Tapping a matching entry first asks the server whether the balance
 * is enough, then opens the matching screen or a recharge dialog. The floating entries come from a
 * HomeVM result list that a one-second loop consumes one item at a time, with another request made
 * once the list runs dry. Search filters come back through onActivityResult and are kept in
 * fields.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.im.event.IMTipMessageEvent;
import com.by.im.message.ImSpanMessage;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.RankActivity;
import com.pelrivia.secondmoveliveproject.activity.TaskCenterActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.pelrivia.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.HomeNewPeopleFragment;
import com.pelrivia.secondmoveliveproject.activity.mine.HomeRecommendFragment;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.activity.videolive.CreationRoomActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.CityJsonBean;
import com.pelrivia.secondmoveliveproject.bean.CityMatchBean;
import com.pelrivia.secondmoveliveproject.bean.HomeBannerBean;
import com.pelrivia.secondmoveliveproject.bean.LocSuccessEvent;
import com.pelrivia.secondmoveliveproject.bean.MyPPMessage;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;
import com.pelrivia.secondmoveliveproject.bean.UserLoginListBean;
import com.pelrivia.secondmoveliveproject.dialog.AuthVertifyDialog;
import com.pelrivia.secondmoveliveproject.dialog.CitySpeedDatingDialog;
import com.pelrivia.secondmoveliveproject.dialog.CitySpeedDatingManDialog;
import com.pelrivia.secondmoveliveproject.event.OnlineNotifyEvent;
import com.pelrivia.secondmoveliveproject.fragment.video.ShortVideoFragment;
import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper;
import com.pelrivia.secondmoveliveproject.presenter.HomeVM;
import com.pelrivia.secondmoveliveproject.utils.CornerUtils;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.FilletTransformation;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.RepeatClick;
import com.pelrivia.secondmoveliveproject.utils.TipScreen;
import com.pelrivia.secondmoveliveproject.utils.TipUnreadScreen;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.galsabex.common.utils.TagUtils;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageOneFragment extends BaseFragment {

    /**
     * Bound to vp_friend through setupWithViewPager in initData, so its tabs are created from the
     * pager adapter's page titles.
     */
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    /**
     * Shows bannerBeanList; it is rebound by setBannerData each time getBannerData succeeds.
     */
    @BindView(R.id.xBanner) XBanner xBanner;
    /**
     * Its notice list is fully replaced by getTVWall and added to by gift events; flipping starts
     * and stops with the fragment's visibility.
     */
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * Besides being nulled in onDestroy, onResume uses this view as the target that posts the
     * delayed unread refresh.
     */
    @BindView(R.id.fl_unread)
    FrameLayout fl_unread;
    @BindView(R.id.ll_unread)
    LinearLayout ll_unread;

    @BindView(R.id.iv_avatar)
    ImageFilterView iv_avatar;
    @BindView(R.id.iv_hi)
    ImageFilterView iv_hi;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_unread_name)
    TextView tv_unread_name;
    //语音播放
    private ImageView playImg;
    /**
     * Becomes true once the player is prepared and starts, and false on stop, completion or pause.
     */
    private boolean isPlay;
    ImSpanMessage imSpanMessage;

    private int mp3timeLine = 0;
    /**
     * True while no player is waiting to be prepared; startPlay only builds a new MediaPlayer in
     * that state. Every stop path sets it back to true, so the next play starts with a fresh
     * player.
     */
    private boolean isComplete = true;
    private int lastPos = -1;
    /**
     * Paging position for the filtered list; it goes back to 1 whenever new search filters arrive.
     */
    private int fansPage = 1;
    /**
     * Tab titles; the adapter's getCount and getPageTitle and both tab styling loops read it, so
     * its order must match fragments.
     */
    private ArrayList<String> list;
    /**
     * Page fragments, index for index with list; the adapter returns these exact instances.
     */
    private ArrayList<Fragment> fragments;

    //搜索
    private EditText etSearch;
    private TextView tvSearch;

    /**
     * Filled in place (clear then addAll) so the banner and its image loader, which index into
     * this list, keep the same object.
     */
    private List<HomeBannerBean.DataBean> bannerBeanList = new ArrayList<>();

    private TextView tvReset;
    private TextView tvComplete;
    private TextView tvAuthStatus;
    private TextView tvSex;
    private TextView tvEducation;
    private TextView tvAge;
    private  TextView tvAddress;

    /**
     * When empty, startPlay only shows the playing gif and returns without creating a player.
     */
    private String mp3UrL= "";

    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();
    private List<NearbyPeopleBean.DataBean> dataBeans;
    private String gpsCity;

    //跳转搜索页使用
    private int REQUEST_CODE_SEARCH = 2;
    private String realAuthStatus ="";
    /**
     * Set in initView from the user's own sex and overwritten by the search screen's result.
     */
    private String gender;
    private String eduStatus = "";
    private String cityCode;
    private String ageMin = "";
    private String ageMax = "";
    private boolean isFirst=true;

    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivRealVideo)
    ImageView ivRealVideo;
    @BindView(R.id.ivVoiceMatch)
    ImageView ivVoiceMatch;
    @BindView(R.id.rlYao)
    RelativeLayout rlYao;
    @BindView(R.id.rl_seen_me)
    RelativeLayout rlSeenMe;

    /**
     * The seen-me click does nothing while this is null, and it is cleared after that click is
     * handled.
     */
    V2TIMUserInfo senderInfo;
    @BindView(R.id.iv_seen_me_avatar)
    ImageFilterView ivSeenMeAvatar;

    @BindView(R.id.llModule2)
    LinearLayout llModule2;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;


    @BindView(R.id.rl_OnlineVideo)
    RelativeLayout rl_OnlineVideo;

    @BindView(R.id.ll_searchUser)
    ImageView ll_searchUser;

    @BindView(R.id.tv_online_num)
    TextView tv_online_num;

    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.ll_online_notify)
    ImageFilterView ll_online_notify;
    /**
     * Created lazily on first start and reused after that; stop only cancels it.
     */
    private ValueAnimator quickEntryBreathAnimator;


    MyPPMessage bean;

    /**
     * Registers once for the EventBus subscriber methods below; the isRegistered check matters
     * because EventBus throws if the same subscriber registers twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocSuccessEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnlineNotifyEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMTipMessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
    }

    /**
     * Created on the thread that builds the fragment, so getTVWall is triggered on that thread's
     * looper; it drives the one-minute marquee poll.
     */
    private MyHandler myHandler = new MyHandler();


    private HashMap<String, V2TIMConversation> unreadTip = new HashMap<>();
    /**
     * Y offset, in pixels, where the next floating entry is placed; createFloatingView steps it by
     * 50dp and wraps it to 0 past maxLimitY.
     */
    int lastY = 0;
    /**
     * Set to 200dp in initData; it caps the rows used by floating entries.
     */
    int maxLimitY = 0;
    /**
     * Gradient start colors indexed by the goddess level index; eColors and borders use the same
     * index, so all three arrays must keep the same length (five) and the index must fall in 0..4.
     */
    String[] sColors = new String[]{"#F63A98",
            "#9A06B2",
            "#290082",
            "#D85C22",
            "#812B1A"
    };
    String[] eColors = new String[]{"#F784BF",
            "#CC3BE2",
            "#6901B6",
            "#FECA50",
            "#E9714F"
    };

    /**
     * Avatar border drawables, chosen with the same level index as the two color arrays.
     */
    int[] borders = new int[]{
            R.drawable.ic_woman_avatar_border_1,
            R.drawable.ic_woman_avatar_border_2,
            R.drawable.ic_woman_avatar_border_3,
            R.drawable.ic_woman_avatar_border_4,
            R.drawable.ic_woman_avatar_border_5,
    };

    /**
     * Builds the tab pager, measures the screen width for the slide animation and sets up the
     * HomeVM observer.
     */
    @Override
    protected void initData() {
        super.initData();
        // Converted once to pixels; createFloatingView compares lastY against it.
        maxLimitY = SizeUtils.dp2px(200);
        list = new ArrayList<>();
        list.add("推荐");
        list.add("新人");
        fragments = new ArrayList<>();
        fragments.add(new HomeRecommendFragment());
        fragments.add(new HomeNewPeopleFragment());
        // The adapter has to be set before setupWithViewPager so the tabs are created from its
        // titles, and initTopTabsStyle has to come after both because it reads those tabs.
        vp_friend.setAdapter(new TabVpAdapter(getChildFragmentManager(),list));
        tab_layout_friend.setupWithViewPager(vp_friend);
        initTopTabsStyle();
        // With a limit equal to the page count (two), both pages stay alive while the user swipes.
        vp_friend.setOffscreenPageLimit(fragments.size());

        random = new Random();
        // Start X for the slide-in animation of floating entries.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        initVM();

    }

    /**
     * Swaps each tab's default view for the item_home_top_tab layout with its title, styles the
     * current page, then restyles on every page change.
     */
    private void initTopTabsStyle() {
        for (int i = 0; i < list.size(); i++) {
            XTabLayout.Tab tab = tab_layout_friend.getTabAt(i);
            // Tabs that are missing are skipped instead of failing on the custom view.
            if (tab == null){
                continue;
            }
            View tabView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_home_top_tab, tab_layout_friend, false);
            TextView tvTab = tabView.findViewById(R.id.tv_tab);
            tvTab.setText(list.get(i));
            tab.setCustomView(tabView);
        }
        // Applied once here because the page listener only fires on later changes, not for the
        // page shown at start.
        updateTopTabsStyle(vp_friend.getCurrentItem());
        vp_friend.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTopTabsStyle(position);
            }
        });
    }

    /**
     * Example: with selectedPosition 1, tab 0 gets white45, a normal face and an INVISIBLE
     * indicator, while tab 1 gets white, bold and a visible indicator. INVISIBLE keeps the
     * indicator's space, so the text does not shift when selection moves.
     */
    private void updateTopTabsStyle(int selectedPosition) {
        for (int i = 0; i < list.size(); i++) {
            XTabLayout.Tab tab = tab_layout_friend.getTabAt(i);
            // Tabs without a custom view are skipped, which covers any tab that initTopTabsStyle
            // did not set up.
            if (tab == null || tab.getCustomView() == null){
                continue;
            }
            View tabView = tab.getCustomView();
            TextView tvTab = tabView.findViewById(R.id.tv_tab);
            ImageView ivIndicator = tabView.findViewById(R.id.iv_tab_indicator);
            boolean selected = i == selectedPosition;
            tvTab.setTextColor(ContextCompat.getColor(requireContext(), selected ? R.color.white : R.color.white45));
            tvTab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            ivIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * Each message triggers a TV-wall fetch and queues the next message 60000 ms later, so a
     * single sendEmptyMessage(0) starts a chain that runs until removeMessages(0) in onDestroy.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getTVWall();
            myHandler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    }


    /**
     * Requests the banner, hides two modules, picks the default gender filter and invite strip
     * from the user's sex, wires the strip's buttons and starts the marquee poll.
     */
    @Override
    protected void initView() {
        /** 获取banner */
        getBannerData();
        llModule2.setVisibility(View.GONE);//隐藏

        rl_OnlineVideo.setVisibility(View.GONE);

        if (userDataBean != null && userDataBean.getSex() != null) {
            // Sex other than "1" together with comeFrom 99 gives gender "1" and a visible invite
            // strip; every other known sex gives "2" and hides it. If the user bean or its sex is
            // null, gender stays null and the strip keeps its layout visibility.
            if (!userDataBean.getSex().equals("1") && QyCommon.comeFrom == 99) {
                gender = "1";
                rlYao.setVisibility(View.VISIBLE);
            } else {
                gender = "2";
                rlYao.setVisibility(View.GONE);
            }
        }
        iv1.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NewInviteActivity.class);
            startActivity(intent);
        });
        ivClose.setOnClickListener(v -> {
            rlYao.setVisibility(View.GONE);
        });

        // The first message is sent with no delay, so the marquee is filled right away and then
        // every minute.
        myHandler.sendEmptyMessage(0);
        // Reads the stored user bean directly, so it needs a loaded user with data present.
        tv_address.setText(UserBeanHelper.getUserBean(requireContext()).getData().getAddress());
    }

    /**
     * Shows the playing gif, then, for a non-empty URL not containing "caf", builds a player only
     * when none is pending, prepares it asynchronously and starts it in the prepared callback.
     */
    private void startPlay() {
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playImg);
        if (mp3UrL.isEmpty()) return;
        if (!mp3UrL.equals("") && !mp3UrL.contains("caf")) {
            try {
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mp3UrL);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepareAsync returns at once; playback begins in the OnPreparedListener set
                    // further down in this same call, before the main thread can deliver that
                    // callback.
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // Runs after a fresh player is built and also when a pending one already exists, in
            // which case its listeners are simply set again.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On completion stopAudio restores the idle icon and resets the flags, so
                        // the next tap builds a new player.
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                    }
                });

                // Frees the player on any playback error; returning true marks the error as
                // handled, so MediaPlayer does not go on to call the completion listener.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        return true;
                    }
                });
                //播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        isPlay = true;
                        mp.start();  //播放就开始了
                        // Seeks back to the start right after starting, so playback runs from
                        // position 0.
                        mp.seekTo(0);
                    }
                });

            }
        }
    }


    /**
     * Restores the idle icon and stops without releasing; callers must make sure mediaPlayer is
     * non-null. Setting isComplete to true makes startPlay build a new player next time.
     */
    private void stopAudio() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playImg);
        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    private MediaPlayer mediaPlayer;

    @OnClick({R.id.iv_creationRoom})
    public void iv_creationRoom() {
        Intent intent = new Intent(getActivity(), CreationRoomActivity.class);
        startActivity(intent);
    }

    /**
     * Despite the view's name, this tap opens the ranking screen.
     */
    @OnClick({R.id.rl_OnlineVideo})
    public void rl_OnlineVideo() {
        Intent intent = new Intent(getActivity(), RankActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the chat with the conversation id "administrator" through the IM service helper.
     */
    @OnClick({R.id.ll_online_notify})
    public void ll_online_notify() {
        ConversationInfo customerConversationInfo = new ConversationInfo();
        customerConversationInfo.setId("administrator");
        ImClientServiceHelper.jumpService(requireActivity(),customerConversationInfo);
    }




    @OnClick({R.id.rl_signin})
    public void rl_signin() {
        // The fast-double-click guard stops rapid taps from opening the target twice.
        if (!RepeatClick.isFastDoubleClick()){
            // isReal comes from shared preferences with a default of 0: 2 opens the web page, 0
            // shows the verification dialog, and any other value shows the under-review toast.
            // Example: 1 gives the toast.
            int isReal = SharedPreferencesUtils.getInt(getActivity(), "isReal", 0);
            if (isReal == 2) {
                startActivity(new Intent(getActivity(), WebViewActivity.class));
            } else if(isReal==0){
                AuthVertifyDialog.createDialog(getActivity());
            }else {
                ToastUtil.toastShortMessage("真人认证审核中!");
            }}
    }
    @OnClick({R.id.ll_searchUser})
        public void   ll_searchUser() {
                    // Started for a result so the chosen filters come back through
                    // onActivityResult with REQUEST_CODE_SEARCH.
                    startActivityForResult(new Intent(getActivity(), HomeSearchActivity.class), REQUEST_CODE_SEARCH);

    }


    /**
     * Binds bannerBeanList to the banner, sets 1500 ms autoplay, loads each image with a
     * placeholder and a 10-radius rounded transform, and gives the view a rounded outline.
     */
    private void setBannerData() {
        xBanner.setData(bannerBeanList, null);
        xBanner.setAutoPalyTime(1500);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //数据绑定
                Glide.with(getActivity())
                        .load(bannerBeanList.get(position).getImage()).placeholder(R.drawable.bannerr_eoor_iconeee).apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into((ImageView) view);
            }
        });
        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline follows the view's current size on every query, with a dp_10 corner
                // radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });


        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (position > bannerBeanList.size()) {
                }
            }
        });
    }

    /**
     * 获取banner
     */
    private void getBannerData() {
        // Posts state "2" with an access token and a timestamp added to the request.
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getBanner).params("state", "2");
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only code 0 replaces the list and rebinds; other codes show the server's
                    // msg. A JSON parse failure is only logged, so the banner keeps its previous
                    // items.
                    if (code == 0) {
                        Gson gson = new Gson();
                        HomeBannerBean bean = gson.fromJson(s, HomeBannerBean.class);
                        List<HomeBannerBean.DataBean> data = bean.getData();
                        bannerBeanList.clear();
                        bannerBeanList.addAll(data);
                        setBannerData();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    //页面隐藏显示使用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //可见
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            //不可见
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }
    }

    ShortVideoFragment shortVideoFragment;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("xy----->  homepage onHiddenChanged: " + hidden);
        if (shortVideoFragment != null) {
            shortVideoFragment.setParentResume(!hidden);
        }
        if (!hidden) {
            getUnreadConversation();
            //可见
            if (marqueeView != null) {
                marqueeView.startFlipping();
            }
        } else {
            //不可见
            if (marqueeView != null) {
                marqueeView.stopFlipping();
            }
        }

    }

    /**
     * Loops progress from 0 to 1 and back, 1400 ms each way, forever. Scale goes from 1 to 1.06
     * and alpha from 0.88 to 1; example: progress 0.5 gives scale 1.03 and alpha 0.94, applied to
     * both quick-entry buttons alike.
     */
    private void startQuickEntryBreathAnim() {
        // Returns while the views are not bound, so no animator is built against missing views.
        if (ivRealVideo == null || ivVoiceMatch == null) {
            return;
        }
        if (quickEntryBreathAnimator == null) {
            quickEntryBreathAnimator = ValueAnimator.ofFloat(0f, 1f);
            quickEntryBreathAnimator.setDuration(1400L);
            quickEntryBreathAnimator.setRepeatCount(ValueAnimator.INFINITE);
            quickEntryBreathAnimator.setRepeatMode(ValueAnimator.REVERSE);
            quickEntryBreathAnimator.addUpdateListener(animation -> {
                float progress = (float) animation.getAnimatedValue();
                float scale = 1f + 0.06f * progress;
                float alpha = 0.88f + 0.12f * progress;
                ivRealVideo.setScaleX(scale);
                ivRealVideo.setScaleY(scale);
                ivRealVideo.setAlpha(alpha);
                ivVoiceMatch.setScaleX(scale);
                ivVoiceMatch.setScaleY(scale);
                ivVoiceMatch.setAlpha(alpha);
            });
        }
        // onResume can call this again while it runs; the check keeps the cycle from restarting
        // partway through.
        if (!quickEntryBreathAnimator.isRunning()) {
            quickEntryBreathAnimator.start();
        }
    }

    /**
     * cancel leaves the last animated values in place, so both buttons are set back to scale 1 and
     * alpha 1 here.
     */
    private void stopQuickEntryBreathAnim() {
        if (quickEntryBreathAnimator != null) {
            quickEntryBreathAnimator.cancel();
        }
        if (ivRealVideo != null) {
            ivRealVideo.setScaleX(1f);
            ivRealVideo.setScaleY(1f);
            ivRealVideo.setAlpha(1f);
        }
        if (ivVoiceMatch != null) {
            ivVoiceMatch.setScaleX(1f);
            ivVoiceMatch.setScaleY(1f);
            ivVoiceMatch.setAlpha(1f);
        }
    }

    /**
     * Ends the breathing animation, tears down TipUnreadScreen, drops the unread views, and
     * removes queued poll messages so the one-minute chain stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopQuickEntryBreathAnim();
        TipUnreadScreen.INSTANCE.destroy();
        fl_unread = null;
        iv_hi = null;
        ll_unread = null;
        iv_avatar = null;
        tv_unread_name = null;
        tv_unread = null;
        myHandler.removeMessages(0);
    }

    /**
     * Restarts the breathing animation and banner autoplay each time the page returns, and
     * refreshes unread conversations after 2000 ms, posted through fl_unread.
     */
    @Override
    public void onResume() {
        super.onResume();
        startQuickEntryBreathAnim();
        xBanner.startAutoPlay();
        fl_unread.postDelayed(new Runnable() {
            @Override
            public void run() {
                getUnreadConversation();
            }
        }, 2000);
    }

    /**
     * Pauses the animation and banner autoplay while the page is not visible; onResume starts both
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopQuickEntryBreathAnim();
        xBanner.stopAutoPlay();
    }

    @OnClick({R.id.rl_dataing, R.id.rl_RealVideo, R.id.rl_locdataing,
            R.id.rl_seen_me})
    public void onClick(View view) {
        // Both matching entries pass their type string to isMoneyEnough, which forwards the same
        // value to the matching screen.
        switch (view.getId()) {
            //真人配对
            case R.id.rl_RealVideo:
                isMoneyEnough("2");
                break;
            //语音配对
            case R.id.rl_dataing:
                isMoneyEnough("1");
                break;
            //同城速配
            case R.id.rl_locdataing:
                getCityDatingData();
                break;
            case R.id.rl_seen_me:
                // Opens the profile of the user from imSpanMessage, then clears both fields and
                // hides the entry so the same prompt is not opened twice.
                if (senderInfo == null) return;
                getContext().startActivity(new Intent(getContext(), PersonalDetailsActivity.class).putExtra("userid", imSpanMessage.getUserId()).putExtra("isSelfOrOther", "other"));
                senderInfo = null;
                imSpanMessage = null;
                rlSeenMe.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows loading, asks the server whether the balance covers this matching type, and hides
     * loading on both success and error.
     */
    private void isMoneyEnough(String type) {
        showLoading();
        PostRequest post1 = EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH).params("type", type);
        post1.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====获取钱包=onSuccess==", s + "==");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 opens VideoOnlineMatchingActivity with the same type; any other code
                    // opens the recharge dialog.
                    if (code == 0) { //够
                        startActivity(new Intent(getActivity(), VideoOnlineMatchingActivity.class).putExtra("type", type));
                    } else {  //不够
                        //充值
                        DialogChargeDiamond dialogChargeDiamond = new DialogChargeDiamond(BaseAppLication.getTopActivity());
                        // The dialog is created on the application's top activity rather than
                        // through getActivity().
                        dialogChargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                            @Override
                            public void paySuccess() {
                            }
                        });
                        dialogChargeDiamond.getD().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches same-city settings and opens one of two dialogs based on the user's own sex; both
     * dialogs send their choice to matchPeople.
     */
    private void getCityDatingData() {
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_GETSAMECITYSETTING);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        Gson gson = new Gson();
                        CityMatchBean bean = gson.fromJson(s, CityMatchBean.class);
                        // Comparing from the literal keeps a null sex from throwing; a null or
                        // non-"1" sex gets the second dialog.
                        if ("1".equals(userDataBean.getSex())) {
                            CitySpeedDatingDialog.createDialog(getActivity(), bean, new CitySpeedDatingDialog.OnMatchClickListener() {
                                @Override
                                public void match(String matchNumId, String textContent) {
                                    matchPeople(matchNumId, textContent);
                                }
                            });
                        } else {
                            CitySpeedDatingManDialog.createDialog(getActivity(), bean, new CitySpeedDatingManDialog.OnMatchClickListener() {
                                @Override
                                public void match(String matchNumId, String textContent) {
                                    matchPeople(matchNumId, textContent);
                                }
                            });
                        }
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the chosen match id and text and shows the server's msg whatever the code; a request
     * error shows nothing.
     */
    private void matchPeople(String matchNumId, String textContent) {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_SAMECITYMATCH).params("matchNumId", matchNumId).params("textContent", textContent);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    ToastshowUtils.showToastSafe(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @OnClick(R.id.img_welfare)
    public void onClick() {
        Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
        startActivity(intent);
    }

    //接收从搜索页返回的数据并打印
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        //requestCode定位一个页面，resultCode定位跳转页面返回的结果状态编号
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            // Any extra the search screen leaves out comes back as null and replaces the previous
            // value.
            gender = data.getStringExtra("gender");
            realAuthStatus = data.getStringExtra("realAuthStatus");
            cityCode = data.getStringExtra("cityCode");
            eduStatus = data.getStringExtra("eduStatus");
            ageMin = data.getStringExtra("ageMin");
            ageMax = data.getStringExtra("ageMax");
            Log.i("筛选", "------性别-----" + gender);
            Log.i("筛选", "------认证状态-----" + realAuthStatus);
            Log.i("筛选", "------cityCode-----" + cityCode);
            Log.i("筛选", "------eduStatus-----" + eduStatus);
            Log.i("筛选", "------ageMin-----" + ageMin);
            Log.i("筛选", "------ageMax-----" + ageMax);
            fansPage = 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {//暂停播放
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoomRecePtionServerMainGifsBean bean) {
        if (bean == null || bean.getCode() != 23) {
            return;
        }
        List<RoomRecePtionServerMainGifsBean.DataBean> data = bean.getData();
        Log.i("====接收===", "===全服22=="+data.size());
        // Flipping is stopped before the notice list is changed and started again afterwards with
        // the full list.
        marqueeView.stopFlipping();
        List<CharSequence> noties = marqueeView.getNotices();
        for (int i= 0;i<data.size();i++){
            String xiaoxi =data.get(i).getXiaoxi();
            noties.add(xiaoxi);
        }
        if (!noties.isEmpty()) {
            marqueeView.startWithList(noties);
        }
    }

    private void getUnreadConversation() {
    }

    /**
     * Fetches the broadcast list, builds one styled notice per entry on a worker thread, then
     * swaps the marquee's notices on the main thread.
     */
    private void getTVWall() {
        EasyHttp.get(BaseNetWorkAllApi.TV_WALL).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Kept in a field as well; wall holds a final copy for the worker thread.
                        bean = gson.fromJson(t, MyPPMessage.class);
                        final MyPPMessage wall = bean;
                        // Runs off the main thread because Glide's downloadOnly(...).get() blocks
                        // until the file is ready, and Glide refuses that call on the main thread.
                        Thread thread=new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    List<CharSequence> notices = new ArrayList<>();
                                    if (wall.data != null && wall.data.size() > 0) {
                                        for (int i = 0; i < wall.data.size(); i++) {
                                            // Type 1 downloads the gift picture as a 20x20 file
                                            // and passes its path to the style; type 2 uses no
                                            // image; other types add nothing.
                                            if (wall.data.get(i).type == 1) {
                                                File startFile = Glide.with(requireActivity()).load(wall.data.get(i).giftPic).downloadOnly(20, 20).get();
                                                // Inserting at index 0 reverses the order: server
                                                // items [A, B, C] become notices [C, B, A].
                                                notices.add(0,TipScreen.INSTANCE.marqueeStyle(requireActivity(), wall.data.get(i),startFile.getAbsolutePath()));
                                            } else if (wall.data.get(i).type == 2) {
                                                notices.add(0,TipScreen.INSTANCE.marqueeStyle(requireActivity(), wall.data.get(i), ""));
                                            }
                                        }
                                    }
                                    // Views are touched only on the main thread, so the new list
                                    // is handed over through post.
                                    marqueeView.post(() -> {
                                        marqueeView.stopFlipping();
                                        List<CharSequence> shown = marqueeView.getNotices();
                                        // Cleared and refilled in place, so this fetch replaces
                                        // every notice, including those added by gift events.
                                        shown.clear();
                                        shown.addAll(notices);
                                        if (!shown.isEmpty()) {
                                            marqueeView.startWithList(shown);
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        thread.start();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    private int screenWidth;
    private Random random;

    /**
     * Pages come from the outer fragments list, while the count and titles come from titles, which
     * initData passes as the same list object.
     */
    class TabVpAdapter extends FragmentStatePagerAdapter {
        List<String> titles;

        public TabVpAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * On code 0 with data it stores the list and starts the floating loop; on empty data or
     * another code it requests again after 10 s, but only if no list is still waiting.
     */
    private void initVM() {
        homeVM = new HomeVM();
        // The fragment is the lifecycle owner, so results are delivered only while it is active.
        homeVM.getUserLoginListResult().observe(this, music -> {
            if (music.code == 0) {
                if (music.data.isEmpty()) {
                    flContainer.postDelayed(() -> {
                        if (userLoginLists == null || userLoginLists.isEmpty()) {
                            homeVM.getUserLoginList();
                        }
                    }, 1000 * 10);
                    return;
                }
                // Replaces any previous queue with the new batch; startFloatingEffect consumes it
                // from the head.
                userLoginLists = music.data;
                startFloatingEffect();
            } else {
                flContainer.postDelayed(() -> {
                    if (userLoginLists == null || userLoginLists.isEmpty()) {
                        homeVM.getUserLoginList();
                    }
                }, 1000 * 10);
            }
        });
    }

    private HomeVM homeVM;

    private ArrayList<UserLoginListBean> userLoginLists;

    /**
     * Self-rescheduling loop: while the queue has items, it shows one entry every second and calls
     * itself again; once the queue is empty it waits 10 s and requests a new batch, which comes
     * back through the observer. Example: 3 queued users show at about 1, 2 and 3 s, and a request
     * follows at about 13 s.
     */
    private void startFloatingEffect() {
        if (userLoginLists == null || userLoginLists.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each delayed step first checks that the fragment is still attached and the
                    // activity alive, and ends the loop otherwise.
                    if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                        return; // Fragment 不存在或已销毁，不执行任何操作
                    }
                    homeVM.getUserLoginList();
                }
            }, 1000 * 10);
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return; // Fragment 不存在或已销毁，不执行任何操作
                }
                createFloatingView();
                startFloatingEffect();
            }
        }, 1000);
    }

    long lastTime = 0;

    /**
     * Takes and removes the queue's head, so the queue must not be empty, which
     * startFloatingEffect checks before scheduling this. The item is inflated against flContainer
     * without attaching, so it gets the container's layout params, and is then filled, placed and
     * animated.
     */
    private void createFloatingView() {
        UserLoginListBean bean = userLoginLists.get(0);
        userLoginLists.remove(0);
        // 创建一个 View 对象
        View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_user_enter_layout, flContainer, false);
        // 设置 View 的内容和布局参数
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        ImageFilterView avatar = itemView.findViewById(R.id.iv_avatar);
        ImageView iv_border = itemView.findViewById(R.id.iv_border);

        itemView.setOnClickListener(v -> {
            // The captured bean gives each entry its own profile target.
            startActivity(new Intent(requireActivity(), PersonalDetailsActivity.class).putExtra("userid", bean.userId).putExtra("isSelfOrOther", "other"));
        });
        GlideUtils.INSTANCE.loadReduceAvatar(bean.fromUserPic,avatar);
        tvContent.setText(Html.fromHtml(String.format("<html>欢迎%s<font color='#FFE311'> %s </font>进入软件</html>", bean.goddessLevel, bean.fromUserName)));
        // The same level index picks the gradient start and end colors and the border image.
        int levelIndex = TagUtils.INSTANCE.getGoddessLevelIndex(bean.goddessLevel);
        int sColor = Color.parseColor(sColors[levelIndex]);
        int eColor = Color.parseColor(eColors[levelIndex]);
        iv_border.setImageResource(borders[levelIndex]);
        tvContent.setBackground(CornerUtils.cornerGradleDrawable(sColor, eColor));

// 依次向下排列 View，超出范围后回到顶部
        itemView.setY(lastY);
        lastY += SizeUtils.dp2px(50);
        if (lastY > maxLimitY) {
            lastY = 0;
        }

// 将 View 添加到父容器中
        flContainer.addView(itemView);

// 使用属性动画将 View 从右侧移动到左侧
        ValueAnimator animator = ValueAnimator.ofFloat(screenWidth, 0);
        animator.setDuration(2000); // 动画时长
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Frames that arrive after the fragment is detached or the activity is going away
                // are ignored.
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                itemView.setX(animatedValue);

                if (animatedValue <= -itemView.getWidth()) {
                    // View 已经完全移动到左侧之外
                    flContainer.removeView(itemView);
                }
            }
        });
        animator.start();
        // After 3000 ms the animation is cancelled and the item removed, so each entry rests at x
        // 0 for about one second before it goes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return; // Fragment 不存在或已销毁，不执行任何操作
                }
                animator.cancel();
                flContainer.removeView(itemView);
            }
        }, 3000);
    }
}
