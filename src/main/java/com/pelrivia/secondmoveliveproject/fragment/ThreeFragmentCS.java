/*
 * Runs a conversation screen: a two-tab pager of conversation lists, a side drawer for choosing a
 * saved category, and match controls that depend on the user's sex. The match toggle and the AI
 * greeting toggle each send a request and repaint their button only from the result. isDisturb is
 * kept in the stored user bean, so initData, onResume and the update observer all read the same
 * value. For men, a tap on the match button checks free tries or the diamond balance, then opens
 * ManMatchDialog. A main-thread Handler can re-send an auto-match request every 30 seconds until
 * its message is removed.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import com.by.im.ui.ConversationUnreadFragment;
import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.TRTCHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.ToastUtils;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.GreetingActivity;
import com.pelrivia.secondmoveliveproject.adapter.MsgTypeAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.GreetingBean;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.dialog.ManMatchDialog;
import com.pelrivia.secondmoveliveproject.event.IMCallEvent;
import com.pelrivia.secondmoveliveproject.presenter.IMActVM;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description:消息会话界面
 */
public class ThreeFragmentCS extends BaseFragment {
    /**
     * Hosts the two conversation pages; tab_layout_friend is bound to it in initView, so tab
     * titles come from TabVpAdapter.getPageTitle.
     */
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;

    /**
     * Match toggle; initView hides it when the stored sex is 2.
     */
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;
    @BindView(R.id.tv_disturb_status)
    TextView tv_disturb_status;

    /**
     * Drawer panel holding the category grid and save button; ivFilter opens it and tvSave closes
     * it.
     */
    @BindView(R.id.ll_side)
    LinearLayout llSide;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.anim_view_zoom)
    LottieAnimationView animViewZoom;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.drawer_view)
    DrawerLayout drawerView;

    /**
     * Reused: first it holds the five category labels, then it is reassigned to the two tab
     * titles, which getPageTitle reads.
     */
    private ArrayList<String> list;
    /**
     * Pager pages by index: 0 is MessageConversationFragment and 1 is ConversationUnreadFragment.
     */
    private List<Fragment> fragments;
    private MessageThreeFragmentCS messageThreeFragmentCS;

    /**
     * Copy of the user bean's isdisturb; 1 paints the toggle as matching, and the update observer
     * sets 2 or 1 from the server result.
     */
    private int isDisturb;

    private MsgTypeAdapter adapter;

    private IMActVM imActVM;

    /**
     * Index of the chosen drawer category, persisted under "sp_sm_type" with 0, the first label,
     * as the default.
     */
    private int selectType;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    //AI打招呼
    @BindView(R.id.ivAiSayHi)
    ImageView ivAiSayHi;

    @BindView(R.id.tv_auto_hi)
    TextView tv_auto_hi;

    @BindView(R.id.ll_auto_hi)
    LinearLayout ll_auto_hi;


    public static ThreeFragmentCS newInstance() {
        return new ThreeFragmentCS();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three_cs;
    }

    @BindView(R.id.cl_match_layout)
    ConstraintLayout clMatchLayout;

    @Override
    protected void initView() {
        // Registration lets eventMessage receive IMCallEvent on the main thread.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        list.add("不限");
        list.add("饭搭子");
        list.add("聊搭子");
        list.add("玩搭子");
        list.add("小众搭子");
        // Reassigning the list field below does not change the list object already passed to the
        // adapter here.
        adapter = new MsgTypeAdapter(list);
        rvType.setAdapter(adapter);
        rvType.setLayoutManager(new GridLayoutManager(requireActivity(), 2));


        // The tab titles; their count of 2 becomes TabVpAdapter.getCount and must match the size
        // of fragments.
        list = new ArrayList<>();
        list.add("消息");
        list.add("未回复");

        fragments = new ArrayList<>();
        // Kept as a local so the refresh click can call catchDynamic on it directly.
        MessageConversationFragment messageConversationFragment = new MessageConversationFragment();
        fragments.add(messageConversationFragment);
        fragments.add(new ConversationUnreadFragment());
        //设置对应的adapter
        vp_friend.setAdapter(new TabVpAdapter(getChildFragmentManager(), list));
        // A limit equal to the page count, 2, keeps both pages alive when the user switches tabs.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        tab_layout_friend.setupWithViewPager(vp_friend);
        ll_right.setVisibility(View.GONE);
        //AI自动打招呼状态

        if(BaseAppLication.matchingoff==1){
            isOpenAi=true;
            womanMatchAction(true);
        }

        // Sex 2 keeps only the greeting toggle; any other value, or null user data, falls to the
        // else branch and keeps only the match toggle.
        if (UserBeanHelper.getUserBean(requireContext()).getData() != null
                && UserBeanHelper.getUserBean(requireContext()).getData().getSex() == 2) {
            //女
            llDisturb.setVisibility(View.GONE);
        } else {
            //男
            ll_auto_hi.setVisibility(View.GONE);
        }

        ll_auto_hi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGreetingData();
            }
        });

        // Reloads the saved index each time the drawer opens, so a pick that was not saved last
        // time is dropped.
        ivFilter.setOnClickListener(v -> {
            //开启右边滑出布局
            selectType = SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0);
            adapter.setSelect(selectType);
            adapter.notifyDataSetChanged();
            drawerView.openDrawer(llSide);
        });

        // Only this path persists the selection; closing the drawer any other way keeps the old
        // saved value.
        tvSave.setOnClickListener(v -> {
            selectType = adapter.getSelect();
            SharedPreferencesUtils.saveInt(requireActivity(), "sp_sm_type", selectType);
            drawerView.closeDrawer(llSide);
            ToastUtils.showToast(requireContext(), "保存成功");
        });
        // Acts only on the first tab; a tap while the unreplied tab shows does nothing.
        ivRefresh.setOnClickListener(v -> {
            if (vp_friend.getCurrentItem() == 0) {
                messageConversationFragment.catchDynamic();
            }
        });
    }

    /**
     * Fetches the greeting list with token and timestamp while a loading view shows. A code other
     * than 0 just hides the loading view without a toast, and a parse failure shows "获取失败".
     */
    private void requestGreetingData() {
        showLoading();
        PostRequest requestNETease = EasyHttp.post(BaseNetWorkAllApi.getSayHiList)
                .accessToken(true)
                .timeStamp(true)
        ;
        requestNETease.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String t) {
                System.out.println(Thread.currentThread().getName() + "=================");
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                        }.getType();
                        WrapperBean objectWrapper = gson.fromJson(t, type);
                        // A first item with sayType 2 toggles AI greeting; an empty list or
                        // another sayType opens GreetingActivity. For example, data [] goes to
                        // GreetingActivity. A null data field throws inside the try and ends in
                        // the failure toast.
                        if (!((ArrayList<?>) objectWrapper.data).isEmpty() &&  ((GreetingBean) ((ArrayList<?>) objectWrapper.data).get(0)).sayType==2) {
                            setAiSayHi();

                        } else {
                            startActivity(new Intent(getActivity(), GreetingActivity.class));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the opposite of the current state: "0" while isOpenAi is true, "1" while it is false.
     * isOpenAi and the button change only in onSuccess, so a failed request leaves both as they
     * were.
     */
    private void setAiSayHi() {
        HttpParams params = new HttpParams();
        if (isOpenAi) {
            params.put("value", "0");
        } else {
            params.put("value", "1");
        }
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(getContext(), "自动匹配设置失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(Object o) {
                if (isOpenAi) {
                    isOpenAi = false;
                    Toast.makeText(getContext(), "自动匹配已关闭", Toast.LENGTH_LONG).show();
                    womanMatchAction(false);
                } else {
                    isOpenAi = true;
                    Toast.makeText(getContext(), "自动匹配已打开", Toast.LENGTH_LONG).show();
                    womanMatchAction(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Paints the toggle from the stored bean before any click; null user data leaves isDisturb
        // at 0.
        if (UserBeanHelper.getUserBean(requireContext()).getData() != null) {
            isDisturb = UserBeanHelper.getUserBean(requireContext()).getData().isdisturb;
            manMatchAction(isDisturb == 1);
        }

        // When isDisturb is still 0, re-reads the bean first. The value sent is the opposite of
        // the current one: 1 sends "2", and anything else sends "1". userInfoVM is created in
        // initVM below, which runs before any click can happen.
        llDisturb.setOnClickListener(v -> {
            if (isDisturb == 0) {
                if (UserBeanHelper.getUserBean(requireContext()).getData() != null) {
                    isDisturb = UserBeanHelper.getUserBean(requireContext()).getData().isdisturb;
                    userInfoVM.updateDisturb(isDisturb == 1 ? "2" : "1");
                }
            } else {
                userInfoVM.updateDisturb(isDisturb == 1 ? "2" : "1");
            }
        });

        initVM();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repaints the toggle from the stored bean each time the fragment resumes.
        if (UserBeanHelper.getUserBean(requireContext()).getData() != null) {
            isDisturb = UserBeanHelper.getUserBean(requireContext()).getData().isdisturb;
            manMatchAction(isDisturb == 1);
        }
        // When TRTCHelper reports no match in progress, drops any match dialog and resets the
        // bottom button, so the next onMatch builds a fresh dialog.
        if (!TRTCHelper.getInstance().isMatching) {
            if (manMatchDialog != null) {
                manMatchDialog.getDialog().dismiss();
                manMatchDialog = null;
            }
            offMatch();
        }
        refreshMatchBtnStatus();
    }

    /**
     * Creates the view models and binds their results to this fragment's lifecycle; observers must
     * exist before userInfoVM requests are sent.
     */
    private void initVM() {
        imActVM = new IMActVM();
        userInfoVM = new UserInfoVM();
        vm = new VideoOrAudioVM();

        userInfoVM.getUpdateDisturbResult().observe(this, r -> {
            // Example: with isDisturb 1 the click sends "2"; a true result sets 2, saves it to the
            // bean and paints "匹配". A false result sets 1 and paints "匹配中".
            isDisturb = r.getData() ? 2 : 1;
            //保存状态
            MinePersonalBean lastData = UserBeanHelper.getUserBean(requireContext());
            lastData.getData().isdisturb = isDisturb;
            UserBeanHelper.saveUserBean(requireContext(), lastData);
            manMatchAction(isDisturb == 1);
        });
        // With code 0, an empty balance or one below 100 opens the charge dialog, and 100 or more
        // calls onMatch. For example, "99.5" opens the dialog. An unparsable string is only
        // logged, and a non-zero code shows the server message.
        userInfoVM.getUserDiamondResult().observe(this, r -> {
            if (r.code == 0) {
                if (TextUtils.isEmpty(r.data.diamonds)) {
                    //充值弹窗
                    payDialog();
                } else {
                    try {
                        Double d = Double.valueOf(Double.parseDouble(r.data.diamonds));
                        if (d < 100) {
                            payDialog();
                        } else {

                            onMatch();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                ToastshowUtils.showToastSafe(r.msg);
            }
        });
    }

    /**
     * Switches the match toggle between the "匹配中" style and the "匹配" style: icon, label, colour
     * and background.
     */
    private void manMatchAction(boolean isOpen) {

        if (isOpen) {
            //开启狀態
            ivDisturb.setImageResource(R.drawable.ic_im_match_start);
            tv_disturb_status.setText("匹配中");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivDisturb.setImageResource(R.drawable.ic_im_match_end);
            tv_disturb_status.setText("匹配");
            tv_disturb_status.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            llDisturb.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * AI greeting state: seeded from BaseAppLication.matchingoff and flipped only after a
     * successful setAiSayHi.
     */
    private boolean isOpenAi = false;

    /**
     * Applies the same two styles as manMatchAction to the greeting toggle's views.
     */
    private void womanMatchAction(boolean isOpen) {
        if (isOpen) {
            //开启狀態

            ivAiSayHi.setImageResource(R.drawable.ic_im_match_start);
            tv_auto_hi.setText("匹配中");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_start_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_start);
        } else {
            ivAiSayHi.setImageResource(R.drawable.ic_im_match_end);
            tv_auto_hi.setText("匹配");
            tv_auto_hi.setTextColor(getResources().getColor(R.color.circle_match_end_color));
            ll_auto_hi.setBackgroundResource(R.drawable.shape_match_end);
        }
    }

    /**
     * Flips isMatching. Turning on posts message 0 at once to start the Handler loop and records
     * the media type; turning off removes pending message 0. Example: videoType "2" sets
     * isVideoMatch, so the Handler later sends "1".
     */
    private void isMoneyEnough(String videoType) {
        isMatching = !isMatching;
        if (!isMatching) {
            mHandler.removeMessages(0);
            womanMatchAction(false);
        } else {
            mHandler.sendEmptyMessage(0);
            womanMatchAction(true);
            if (TextUtils.equals(videoType, "2")) {
                isVideoMatch = true;
            } else {
                isVideoMatch = false;
            }
        }

    }

    private boolean isMatching;
    private boolean isVideoMatch;

    /**
     * Each message 0 sends one auto-match request and then posts itself again 30000 ms later. The
     * loop does not check isMatching, so only removeMessages(0) stops it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //发送请求
            vm.requestAutoMatch((isVideoMatch ? "1" : "2"));
            mHandler.sendEmptyMessageDelayed(0, 30000);
        }
    };

    /**
     * Page count comes from the titles given at construction. Pages come from the outer fragments
     * list and titles from the outer list field, which are the same two-element lists after
     * initView.
     */
    class TabVpAdapter extends FragmentStatePagerAdapter {

        List<String> titles;

        public TabVpAdapter(@NonNull FragmentManager fm, List<String> t) {
            super(fm);
            this.titles = t;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }

    /**
     * Shown on the activity returned by BaseAppLication.getTopActivity; the success callback takes
     * no action.
     */
    private void payDialog() {
        //充值弹窗
        DialogChargeDiamond dialog = new DialogChargeDiamond(BaseAppLication.getTopActivity());
        dialog.setIPayListener(new DialogChargeDiamond.IPayListener() {
            @Override
            public void paySuccess() {


            }
        });
        dialog.getD().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(IMCallEvent event) {
        // Clears TRTCHelper's matching flag and hides the dialog but keeps the reference, so
        // llRecommend can show it again.
        if (!event.openMatch) {
            TRTCHelper.getInstance().isMatching = false;
            if (manMatchDialog != null) {
                manMatchDialog.getDialog().dismiss();
            }
        }
    }

    //处理男用户底部匹配布局的状态
    private void initMatchBottomLayout() {
        // Only sex 1 sees the bottom match layout; any other value hides both entries and returns
        // before any listener is set.
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() != 1) {
            ivMatchSide.setVisibility(View.GONE);
            clMatchLayout.setVisibility(View.GONE);
            return;
        }

        clMatchLayout.setVisibility(View.VISIBLE);
        refreshMatchBtnStatus();
        // Both animations are configured to loop here but start only from the dialog callbacks
        // createRoom and zoomMatch.
        animationView.setAnimation("matchingLoading.json");
        animationView.setSpeed(1f);
        animationView.loop(true);

        animViewZoom.setAnimation("videoLoading.json");
        animViewZoom.setSpeed(1f);
        animViewZoom.loop(true);
        // Close collapses the layout to the side icon, and the side icon expands it again.
        ivClose.setOnClickListener(v -> {
            ivMatchSide.setVisibility(View.VISIBLE);
            clMatchLayout.setVisibility(View.GONE);
        });
        ivMatchSide.setOnClickListener(v -> {
            ivMatchSide.setVisibility(View.GONE);
            clMatchLayout.setVisibility(View.VISIBLE);
        });
        // A dialog that exists but is hidden is shown again. Otherwise, free tries (freetime not
        // 0) start onMatch at once, and with none the balance request lets the diamond observer
        // decide.
        llRecommend.setOnClickListener(v -> {
            if (manMatchDialog != null && !manMatchDialog.getDialog().isShowing()) {
                rlMatchZoom.setVisibility(View.GONE);
                manMatchDialog.getDialog().show();
            } else {
                if (UserBeanHelper.getUserBean(requireActivity()).getData().freetime != 0) {
                    //开启匹配
                    onMatch();
                } else {
                    userInfoVM.getUserBalance();
                }
            }
        });
        // Restores a minimised dialog; a tap does nothing when no dialog exists or it is already
        // showing.
        rlMatchZoom.setOnClickListener(v -> {
            if (manMatchDialog != null && !manMatchDialog.getDialog().isShowing()) {
                rlMatchZoom.setVisibility(View.GONE);
                manMatchDialog.getDialog().show();
            }
        });

    }

    private void refreshMatchBtnStatus() {
        // A non-zero freetime shows the free-try image and badge; null user data or zero shows the
        // plain match image.
        if (UserBeanHelper.getUserBean(requireActivity()).getData() != null
                && UserBeanHelper.getUserBean(requireActivity()).getData().freetime != 0) {
            //有免费次数
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_free_btn);
            ivFree.setVisibility(View.VISIBLE);
        } else {
            ivVideoMatch.setImageResource(R.drawable.ic_qd_recommend_match);
            ivFree.setVisibility(View.GONE);
        }
    }

    private UserInfoVM userInfoVM;
    private VideoOrAudioVM vm;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;


    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_video_match)
    ImageView ivVideoMatch;

    @BindView(R.id.iv_free)
    ImageView ivFree;

    @BindView(R.id.iv_match_side)
    ImageView ivMatchSide;

    /**
     * Built lazily in onMatch and set to null by delRoom or onResume, so the next onMatch builds a
     * new one.
     */
    private ManMatchDialog manMatchDialog;

    private void onMatch() {
        // Replaces any earlier listener on each call; SingleRoomActivity opens only when isJoin is
        // true.
        TRTCHelper.getInstance().iWomanEnterListener = new TRTCHelper.IWomanEnterListener() {
            @Override
            public void womanJoinRoom(String userId, boolean isJoin) {
                if (isJoin) {
                    startActivity(new Intent(requireActivity(), SingleRoomActivity.class));
                }
            }
        };

        // The click callbacks are attached once per dialog instance; a dialog that is already
        // showing is not shown twice.
        if (manMatchDialog == null) {
            manMatchDialog = new ManMatchDialog(requireActivity());
            manMatchDialog.setIClickListener(new ManMatchDialog.IClickListener() {
                @Override
                public void zoomMatch() {
                    // Runs when the dialog is minimised: shows the zoom bar and starts its
                    // animation.
                    rlMatchZoom.setVisibility(View.VISIBLE);
                    animViewZoom.playAnimation();
                }

                @Override
                public void createRoom() {
                    //创建房间
                    animationView.playAnimation();
                    animationView.setVisibility(View.VISIBLE);
                    ivVideoMatch.setVisibility(View.GONE);
                }

                @Override
                public void delRoom() {
                    // A roomId of 0 means no room exists, so no disband request is sent; the UI
                    // resets and the dialog is dropped in both cases.
                    if (TRTCHelper.getInstance().roomId != 0) {
                        imActVM.imRoomDisband(TRTCHelper.getInstance().roomId + "");
                    }
                    if (TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)) {
                        System.out.println("debug---->release555555");
                    }
                    offMatch();
                    manMatchDialog = null;
                }
            });
        }

        if (!manMatchDialog.getDialog().isShowing())
            manMatchDialog.getDialog().show();
    }

    private void offMatch() {
        // Resets only the bottom button area; it neither dismisses the dialog nor clears
        // manMatchDialog.
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);
        ivVideoMatch.setVisibility(View.VISIBLE);
        rlMatchZoom.setVisibility(View.GONE);
    }

    @BindView(R.id.rl_match_zoom)
    RelativeLayout rlMatchZoom;

}
