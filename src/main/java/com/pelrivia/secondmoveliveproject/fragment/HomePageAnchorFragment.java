package com.pelrivia.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.databinding.FragmentHomePageAnchorBinding;

/**
 * Home tab for women (MainActivity picks it when sex is "2"): a pager of men's lists, HomeListFragment
 * "推荐" (type 1, chat button) and "新人" (type 4, with the one-key hi bar).
 */
public class HomePageAnchorFragment extends BaseFragment {
    private static final String[] TITLES = {"推荐", "新人"};
    private static final int[] TYPES = {1, 4};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHomePageAnchorBinding b = FragmentHomePageAnchorBinding.bind(view);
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
        b.vpFriend.setOffscreenPageLimit(TITLES.length);
    }
}
