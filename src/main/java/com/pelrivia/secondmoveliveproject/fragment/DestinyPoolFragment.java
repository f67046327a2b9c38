package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Destiny pool page (created by MainActivity, attached to no tab). Content not written yet. */
public class DestinyPoolFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    protected void initView() {
    }
}
