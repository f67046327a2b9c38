package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Live-rooms tab. Dormant: MainActivity.setTabLive() makes and shows it (line 600), but its tab ll_tab_center is hidden. */
public class LiveFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
    }
}
