/*
 * Sets up a two-page pager of HomeListFragment lists with tabs, plus a horizontal row of open
 * match rooms fed by IMActVM. Each resume asks for the room list, and its reply replaces the row's
 * contents. Tapping a room's join button sends a join request; a successful join stores the
 * returned signature in TRTCHelper before opening SingleRoomActivity. The more button adds
 * ImMatchListFragment to the container once, then toggles the container's visibility.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.TRTCHelper;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.MatchListPopAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.databinding.FragmentHomePageAnchorBinding;
import com.pelrivia.secondmoveliveproject.presenter.IMActVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

import java.util.ArrayList;

/**
 * Home tab for women (MainActivity picks it when sex is "2"): a pager of men's lists, HomeListFragment
 * "推荐" (type 1, chat button) and "新人" (type 4, with the one-key hi bar). Above it the men's open video-match
 * rooms (rvMatchVideo, IMActVM.imRoomList): a row's button joins the room (imRoomJoin ⇒ SingleRoomActivity);
 * ivMatchMore opens and closes the whole list (ImMatchListFragment in flContainer).
 */
public class HomePageAnchorFragment extends BaseFragment {
    private static final String[] TITLES = {"推荐", "新人"};
    /**
     * Paired by index with TITLES: page i is a HomeListFragment whose LIST_TYPE argument is
     * TYPES[i]. Both arrays must stay the same length, since the page count comes from TITLES.
     */
    private static final int[] TYPES = {1, 4};
    private final IMActVM vm = new IMActVM();
    private FragmentHomePageAnchorBinding b;
    private MatchListPopAdapter matchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }

    @Override
    protected void initView() {
    }

    /**
     * All setup lives here, on a binding over the already inflated view; initView is left empty.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        b = FragmentHomePageAnchorBinding.bind(view);
        b.vpFriend.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                HomeListFragment f = new HomeListFragment();
                Bundle args = new Bundle();
                args.putInt(HomeListFragment.LIST_TYPE, TYPES[position]);
                f.setArguments(args);
                return f;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        b.tabLayoutFriend.setupWithViewPager(b.vpFriend);
        // A limit equal to the page count keeps both lists alive while swiping between them, so
        // neither is destroyed and rebuilt.
        b.vpFriend.setOffscreenPageLimit(TITLES.length);
        initMatchRooms();
    }

    /** J73: the open match rooms; joining one as ImMatchListFragment joins it. */
    private void initMatchRooms() {
        matchAdapter = new MatchListPopAdapter(requireActivity(), new ArrayList<>());
        b.rvMatchVideo.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        b.rvMatchVideo.setAdapter(matchAdapter);
        // The join request carries the room id from the tapped row and the user's tengxuncode from
        // the stored profile.
        matchAdapter.setIClickJoinRoom((position, bean) -> vm.imRoomJoin(bean.roomId,
                UserBeanHelper.getUserBean(requireActivity()).getData().tengxuncode));
        vm.getRoomListResult().observe(getViewLifecycleOwner(), r -> {
            // A failed or empty reply leaves the current rows in place; a good one replaces them
            // all.
            if (r == null || r.code != 0 || r.data == null) return;
            matchAdapter.getList().clear();
            matchAdapter.getList().addAll(r.data);
            matchAdapter.notifyDataSetChanged();
        });
        vm.getJoinRoomResult().observe(getViewLifecycleOwner(), r -> {
            // Before the result is checked, a disband request goes out for the room id TRTCHelper
            // currently holds, on success and failure alike.
            vm.imRoomDisband(String.valueOf(TRTCHelper.getInstance().roomId));
            if (r.code == 0) {
                // roomSig is stored before the activity starts, so it is already in place when
                // SingleRoomActivity opens.
                TRTCHelper.getInstance().roomSig = r.data;
                startActivity(new Intent(requireActivity(), SingleRoomActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                ToastshowUtils.showToastSafe(r.msg);
            }
        });
        b.ivMatchMore.setOnClickListener(v -> {
            // commitNow adds the list synchronously, so the next tap finds it and adds nothing.
            // Every tap then flips the container between VISIBLE and GONE.
            if (getChildFragmentManager().findFragmentById(R.id.fl_container) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.fl_container, new ImMatchListFragment()).commitNow();
            }
            b.flContainer.setVisibility(b.flContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for page 1 with 10 rooms, so the row refreshes whenever the page comes
        // back into view.
        vm.imRoomList(1, 10);
    }
}
