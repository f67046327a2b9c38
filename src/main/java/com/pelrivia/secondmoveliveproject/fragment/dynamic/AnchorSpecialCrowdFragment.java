/*
 * Shows an animated image above a horizontal class strip and a ViewPager, with one
 * SpecialCrowdWorldFragment page for each string in BaseAppLication.definitionList. Each page gets
 * its definition as "title" and the timeShow value read from this fragment's own arguments. The
 * strip and the pager follow each other: picking a class moves the pager, and swiping the pager
 * highlights the class. A GroupVM result observer opens a circle screen, a group screen or a chat
 * screen, chosen by the result's type and join state. addFragment reads timeShow, so initData must
 * have run before the pages are built, or every page gets 0.
 */
package com.pelrivia.secondmoveliveproject.fragment.dynamic;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.adapter.GroupCustomsAdapter;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.pelrivia.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.pelrivia.secondmoveliveproject.adapter.WorldClassAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.event.RefreshDefinitionEvent;
import com.pelrivia.secondmoveliveproject.presenter.GroupVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a horizontal class list above a ViewPager with one SpecialCrowdWorldFragment per entry of
 * BaseAppLication.definitionList. If that list is empty, the pages are built later, when a
 * RefreshDefinitionEvent arrives.
 * Dormant (J22): nothing in the app creates or hosts this fragment.
 */
public class AnchorSpecialCrowdFragment extends BaseFragment {

    public static boolean isReload;

    /**
     * The same key is read from this fragment's arguments and written into every page's arguments,
     * so all pages share one timeShow value.
     */
    public static final String Time_Show = "time_show";

    /**
     * Stays 0 when the arguments carry no value under Time_Show.
     */
    public int timeShow = 0;
    @BindView(R.id.iv_dog)
    public ImageView ivDog;
    @BindView(R.id.rv_class)
    public RecyclerView rvClass;
    @BindView(R.id.vp_dynamic)
    public ViewPager vpDynamic;

    private WorldClassAdapter typeAdapter;
    /**
     * Holds the pages in the order of definitionList, which matches the class strip's positions.
     * onMessageEvent checks whether it is empty to tell if the pages were already built.
     */
    private ArrayList<SpecialCrowdWorldFragment> fragments = new ArrayList<>();

    private GroupVM groupVM;
    private GroupCustomsAdapter groupMsgAdapter;
    /**
     * Records the position last picked in the class strip.
     */
    private int selectIndex;

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; while registered, onMessageEvent receives
        // RefreshDefinitionEvent on the main thread.
        EventBus.getDefault().register(this);
        // getArguments() must not be null here, or this throws NullPointerException, so the
        // fragment has to be created with an arguments Bundle.
        timeShow = getArguments().getInt(Time_Show, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_special_crowd;
    }

    @Override
    protected void initView() {
        ivDog.setBackgroundResource(R.drawable.anim_dog);
        // The cast only holds if anim_dog is an animation-list drawable; start() then plays its
        // frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivDog.getBackground();
        animationDrawable.start();
        initVM();
        initListener();
        addFragment();
    }


    private void addFragment() {
        // The strip is wired only when definitions exist. With an empty list the loop below adds
        // nothing, and the pager gets an adapter with zero pages.
        if (!BaseAppLication.definitionList.isEmpty()) {
            //添加切换分类的adapter
            typeAdapter = new WorldClassAdapter(requireContext());
            rvClass.setAdapter(typeAdapter);
            rvClass.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            typeAdapter.setIClassSelect(new WorldClassAdapter.IClassSelect() {
                @Override
                public void selectType(String type, int position) {
                    // Picking position 2, for example, moves the pager to its third page, and
                    // onPageSelected then highlights the same entry in the strip.
                    vpDynamic.setCurrentItem(position);
                    selectIndex = position;
                }
            });
        }

        for (String definition : BaseAppLication.definitionList) {
            SpecialCrowdWorldFragment fragment = new SpecialCrowdWorldFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", definition);
            arguments.putInt(Time_Show, timeShow);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        vpDynamic.setAdapter(new TabVpAdapter(getChildFragmentManager()));
        // Setting the limit to the page count keeps every page alive once created. With 4
        // definitions, for example, all 4 pages stay built instead of being destroyed when off
        // screen.
        vpDynamic.setOffscreenPageLimit(fragments.size());
    }

    @OnClick(R.id.iv_dog)
    public void click(View view) {
        if (view.getId() == R.id.iv_dog) {
            startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
        }
    }

    private void initVM() {
        groupVM = new GroupVM();

        // The observer is bound to this fragment's lifecycle; a code of 0 counts as success.
        groupVM.getGroupInfoResult().observe(this, bean -> {
            if (bean.code == 0) {
                // Type 1 opens the circle screens and type 2 the group screens. An isJoin of 2
                // opens the detail or chat screen, and any other value opens the join screen. The
                // group join screen is given shortId under "circle_id", not id.
                if (bean.data.type == 1) {
                    if (bean.data.isJoin == 2) {
                        //部落
                        Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                        intent.putExtra("circle_id", bean.data.id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                        intent.putExtra("circle_id", bean.data.id);
                        startActivity(intent);
                    }

                } else if (bean.data.type == 2) {
                    if (bean.data.isJoin == 2) {
                        //群聊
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
                // On failure the toast shows the server's message, or a fixed fallback when that
                // message is null or empty.
                if (TextUtils.isEmpty(bean.msg)) {
                    ToastshowUtils.showToastSafe("获取数据失败");
                } else {
                    ToastshowUtils.showToastSafe(bean.msg);
                }
            }
        });

    }

    private void initListener() {
        // Setting a listener this way replaces any listener set earlier.
        vpDynamic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the class at the page's position and redraws the whole strip.
                typeAdapter.setSelect(position);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer delivers events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDefinitionEvent event) {
        // Builds the pages only if the first attempt found no definitions; rebuilding otherwise
        // would duplicate every page.
        // Without a view, initView builds the pages when the view is created again.
        if (fragments.isEmpty() && getView() != null) {
            addFragment();
        }
    }

    /**
     * getItem returns the prebuilt instance at the same index rather than creating a new one, so
     * pager positions map directly onto fragments. getCount follows the list's size, so pages must
     * be added before the adapter is set.
     */
    class TabVpAdapter extends FragmentStatePagerAdapter {
        public TabVpAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
