package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Live-rooms tab (MainActivity.homeCenterFragment; never created there, so the tab shows nothing). Content not written yet. */
public class LiveFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initView() {
    }
}
