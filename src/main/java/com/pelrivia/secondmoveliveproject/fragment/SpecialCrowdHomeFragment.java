package com.pelrivia.secondmoveliveproject.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.im.adapter.GroupCustomsAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MessageFullActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.pelrivia.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.adapter.WorldClassAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.HomeBannerBean;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.ScrollScreenBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean;
import com.pelrivia.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.pelrivia.secondmoveliveproject.event.RefreshInfoEvent;
import com.pelrivia.secondmoveliveproject.presenter.GroupVM;
import com.pelrivia.secondmoveliveproject.utils.DestinyPoolMsgScreen;
import com.pelrivia.secondmoveliveproject.utils.TipScreen;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.view.barrageview.BarrageView;
import com.pelrivia.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialCrowdHomeFragment extends BaseFragment {
    @BindView(R.id.bv_screen)
    BarrageView bvScreen;
    @BindView(R.id.iv_dog)
    public ImageView ivDog;
    @BindView(R.id.tv_contributions)
    public TextView tvContributions;
    @BindView(R.id.tv_total_article)
    TextView tvTotalArticle;
    @BindView(R.id.sr_view)
    public SmartRefreshLayout srView;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.cd_layout)
    CoordinatorLayout cd_layout;
    @BindView(R.id.v_placeholder)
    View v_placeholder;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    private List<HomeBannerBean.DataBean> bannerBeanList = new ArrayList<>();

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.galaxyView)
    public GalaxyView galaxyView;
    @BindView(R.id.group_main)
    public Group group_main;
    @BindView(R.id.tv_MessageNum)
    public TextView tvMessageNum;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    @BindView(R.id.getCodeTv)
    public MNPasswordEditText getCodeTv;

    @BindView(R.id.ll_search_id)
    public LinearLayout llSearchId;
    @BindView(R.id.rl_group)
    public RelativeLayout rlGroup;
    @BindView(R.id.ll_group_name)
    public LinearLayout llGroupName;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.rv_group_msg)
    public RecyclerView rvGroupMsg;
    private GroupCustomsAdapter groupMsgAdapter;

    private GroupVM groupVM;

    private int selectIndex;
    private WorldClassAdapter typeAdapter;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            destinyMsgList();
            mHandler.sendEmptyMessageDelayed(0, 60000);
        }
    };

    ObjectAnimator obj;

    public static boolean isReload;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_crowd_home;
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        bvScreen.setMaxSpeed(12000);
        bvScreen.setBARRAGE_GAP_MAX_DURATION(6000);
        ivDog.setBackgroundResource(R.drawable.anim_dog);
        ((AnimationDrawable) ivDog.getBackground()).start();
        if (SharedPreferencesUtils.getInt(requireActivity(), "register_enter", 0) <= 1) {
            group_main.setVisibility(View.VISIBLE);
        }
        setTotal();
        initVM();
        initListener();
        setDogTip();
        getBannerData();
        mHandler.sendEmptyMessage(0);
        msgAnim(true);
        galaxyView.post(new Runnable() {
            @Override
            public void run() {
                galaxyView.start();
            }
        });
        v_placeholder.setOnClickListener(v -> {

        });

        cd_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private void getBannerData() {
        //先用本地数据
        HomeBannerBean.DataBean dataBean = new HomeBannerBean.DataBean();
        bannerBeanList.clear();
        bannerBeanList.add(dataBean);
        xBanner.setVisibility(View.VISIBLE);
        setBannerData();
    }

    private void setBannerData() {
        xBanner.setData(bannerBeanList, null);
        xBanner.setAutoPalyTime(1500);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((ImageView) view).setImageResource(R.drawable.ic_invite_banner);
            }
        });
        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getResources().getDimension(R.dimen.dp_10));
            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (position > bannerBeanList.size()) {
                    return;
                }
                //跳到邀请页面
                startActivity(new Intent(getActivity(), NewInviteActivity.class));
            }
        });
    }

    private void setTotal() {
        if (UserBeanHelper.getUserBean(requireActivity()).getData() != null) {
            if (TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().corneaNum))
                tvTotalArticle.setText(Html.fromHtml("<html>今日有 <font color='#FA04D4'>0" + "</font> 次匹配" + "</html>"));
            else
                tvTotalArticle.setText(Html.fromHtml("<html>今日有 <font color='#FA04D4'>" + UserBeanHelper.getUserBean(requireActivity()).getData().corneaNum + "</font> 次匹配" + "</html>"));
        }
    }

    public void doubleClickOperation() {
        scrollToTop();
        srView.autoRefresh();
    }

    /**
     * 滚动到顶端
     */
    public void scrollToTop() {
        //获取AppBarLayout的Behavior
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        //Y轴偏移量不为0说明AppBarLayout没有处于展开状态
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                //再让AppBarLayout设为展开状态
                appBarLayout.setExpanded(true, true);
            }
        }
    }

    /**
     * 单击类型
     */
    @OnClick({R.id.iv_dog, R.id.iv_enter})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_dog:
                startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
                break;
            case R.id.iv_enter:
                MinePersonalBean.DataBean tempData = UserBeanHelper.getUserBean(requireActivity()).getData();
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP);
                bundle.putString("chatId", tempData.group.id);
                bundle.putString("chatName", tempData.societyName);
                bundle.putString("faceUrl", tempData.societyHeads);
                TUICore.startActivity("GroupChatActivity", bundle);
                break;
        }
    }

    private void initVM() {
        groupVM = new GroupVM();

        groupVM.getGroupInfoResult().observe(this, bean -> {
            if (bean.code == 0) {
                if (bean.data.type == 1) {
                    //圈子
                    if (bean.data.isJoin == 2) {
                        //已加入
                        Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                        intent.putExtra("circle_id", bean.data.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                        intent.putExtra("circle_id", bean.data.id);
                        startActivity(intent);
                    }
                } else if (bean.data.type == 2) {
                    //群聊
                    if (bean.data.isJoin == 2) {
                        //已加入
                        Bundle bundle = new Bundle();
                        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP);
                        bundle.putString("chatId", bean.data.id);
                        bundle.putString("chatName", bean.data.minGroupName);
                        bundle.putString("faceUrl", bean.data.groupHeads);
                        TUICore.startActivity("GroupChatActivity", bundle);
                    } else {
                        Intent intent = new Intent(requireActivity(), GroupJoinActivity.class);
                        intent.putExtra("circle_id", bean.data.shortId);
                        startActivity(intent);
                    }
                }
            } else {
                if (TextUtils.isEmpty(bean.msg)) {
                    ToastshowUtils.showToastSafe("获取数据失败");
                } else {
                    ToastshowUtils.showToastSafe(bean.msg);
                }
            }
        });
    }

    private void initListener() {
        galaxyView.setOnClickListener(v -> {
            isReload = true;
            if (SharedPreferencesUtils.getInt(requireActivity(), "register_enter", 0) <= 1) {
                SharedPreferencesUtils.saveInt(requireActivity(), "register_enter", 2);
            }
            group_main.setVisibility(View.GONE);
            startActivity(new Intent(requireActivity(), MessageFullActivity.class));
        });

        getCodeTv.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isInputComplete) {
                if (isInputComplete) {
                    groupVM.groupInfo(text);
                }
            }
        });
    }

    public void firstLoadArticleList() {
        if (tvTotalArticle != null)
            setTotal();
        if (index == -1)
            setDogTip();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bvScreen != null)
            bvScreen.destroy();
        mHandler.removeMessages(0);
        mHandler = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mHandler.removeMessages(0);
        } else {
            mHandler.sendEmptyMessage(0);
            setTotal();
            setDogTip();
            setGroupShow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReload) {
            //从消息星系返回，重新加载
            isReload = false;
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessage(0);
            setTotal();
        }
        setDogTip();
        setGroupShow();
    }

    private int index = -1;

    private void setDogTip() {
        if (UserBeanHelper.getUserBean(requireActivity()).getData() == null || UserBeanHelper.getUserBean(requireActivity()).getData().articleTitle == null)
            return;
        int length = UserBeanHelper.getUserBean(requireActivity()).getData().articleTitle.length;
        if (length == 0) return;
        index++;
        if (index >= length) {
            index = 0;
        }
        tvContributions.setText(UserBeanHelper.getUserBean(requireActivity()).getData().articleTitle[index]);
    }

    private void destinyMsgList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_SCROLL_SCREEN)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====动态onError==", "==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====动态onSuccess==", "==" + s);
                        if (bvScreen == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        WrapperBean<ArrayList<ScrollScreenBean>> bean = gson.fromJson(s, new TypeToken<WrapperBean<ArrayList<ScrollScreenBean>>>() {
                        }.getType());
                        if (bean.code == 0) {
                            ll_msg.setVisibility(View.VISIBLE);
                            //把公屏信息加入
                            List<SpannableStringBuilder> list = new ArrayList<>();
                            for (int i = 0; i < bean.data.size(); i++) {
                                int x = i;
                                if (bean.data.get(i).type == 1) {
                                    //礼物，图片在后台线程下载
                                    new Thread(() -> {
                                        try {
                                            File file = Glide.with(requireActivity())
                                                    .load(bean.data.get(x).giftPic)
                                                    .downloadOnly(20, 20).get();
                                            requireActivity().runOnUiThread(() -> {
                                                SpannableStringBuilder ssb = TipScreen.INSTANCE.tipGift(requireActivity(), bean.data.get(x).fromUserName + "", bean.data.get(x).toUserName + "", file.getAbsolutePath());
                                                list.add(ssb);
                                            });
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }).start();
                                } else if (bean.data.get(i).type == 2) {
                                    //钻石
                                    SpannableStringBuilder ssb = DestinyPoolMsgScreen.INSTANCE.scrollScreenMsg((Activity) getContext(), "", bean.data.get(i).fromUserName + "", "购买了", bean.data.get(i).diamond + "", "钻石", "");
                                    list.add(ssb);
                                } else if (bean.data.get(i).type == 3) {
                                    //vip
                                    SpannableStringBuilder ssb = DestinyPoolMsgScreen.INSTANCE.scrollScreenMsg((Activity) getContext(), "", bean.data.get(i).fromUserName + "", "购买了", "", "", "VIP");
                                    list.add(ssb);
                                } else if (bean.data.get(i).type == 4) {
                                    //进场
                                    SpannableStringBuilder ssb = DestinyPoolMsgScreen.INSTANCE.scrollScreenMsg((Activity) getContext(), "欢迎", bean.data.get(i).fromUserName + "", "进场", "", "", "");
                                    list.add(ssb);
                                } else if (bean.data.get(i).type == 5) {
                                    //开通小众搭子
                                    SpannableStringBuilder ssb = DestinyPoolMsgScreen.INSTANCE.scrollScreenMsg((Activity) getContext(), "恭喜", bean.data.get(i).fromUserName + "", "和", bean.data.get(i).toUserName + "", "开通了", "小众搭子");
                                    list.add(ssb);
                                }
                            }
                            bvScreen.setData(list);
                        } else {
                            ToastshowUtils.showToastSafe(bean.desc);
                        }
                    }
                });
    }

    public void msgAnim(boolean isStart) {
        if (obj == null) {
            obj = ObjectAnimator.ofFloat(tvMessageNum, "translationY", 0f, -15f, 0f, 15f, 0f);
            //-1表示一直重复
            obj.setRepeatCount(-1);
            obj.setInterpolator(new LinearInterpolator());
            obj.setDuration(500);
        }
        if (isStart) {
            obj.start();
        } else {
            obj.pause();
        }
    }

    private void setGroupShow() {
        if (UserBeanHelper.getUserBean(requireActivity()).getData() != null
                && !TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().societyId)
                && UserBeanHelper.getUserBean(requireActivity()).getData().isJoinSociety == 2) {
            if (groupMsgAdapter == null) {
                groupMsgAdapter = new GroupCustomsAdapter();
                rvGroupMsg.setAdapter(groupMsgAdapter);
                rvGroupMsg.setLayoutManager(new LinearLayoutManager(requireActivity()));
            }
            llSearchId.setVisibility(View.GONE);
            llGroupName.setVisibility(View.VISIBLE);
            rlGroup.setVisibility(View.VISIBLE);
            //有群id展示群
            tvGroupName.setText(UserBeanHelper.getUserBean(requireActivity()).getData().societyName);
            List<String> groupList = new ArrayList<>();
            groupList.add("group_" + UserBeanHelper.getUserBean(requireActivity()).getData().group.id);

            V2TIMManager.getMessageManager().getGroupHistoryMessageList(UserBeanHelper.getUserBean(requireActivity()).getData().group.id,
                    10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            //先清空数据
                            groupMsgAdapter.getList().clear();
                            Collections.reverse(v2TIMMessages);
                            groupMsgAdapter.getList().addAll(v2TIMMessages);
                            groupMsgAdapter.notifyDataSetChanged();
                            if (v2TIMMessages.size() > 2) {
                                rvGroupMsg.scrollToPosition(v2TIMMessages.size() - 1);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            System.out.println("----->" + " ");
                        }
                    });
        } else {
            rlGroup.setVisibility(View.GONE);
            llGroupName.setVisibility(View.GONE);
            llSearchId.setVisibility(View.VISIBLE);
            scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        setGroupShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgUnreadAllEvent event) {
        System.out.println("------> " + event.isSticky + "     " + event.total);
        //未读消息数
        if (tvMessageNum != null) {
            if (event.total > 0) {
                //需要显示
                tvMessageNum.setVisibility(View.VISIBLE);
                if (event.total > 99) {
                    tvMessageNum.setText("99+");
                } else {
                    tvMessageNum.setText(event.total + "");
                }
            } else {
                tvMessageNum.setVisibility(View.GONE);
            }
        }
        if (event.isSticky)
            EventBus.getDefault().removeStickyEvent(MsgUnreadAllEvent.class);
    }
}
