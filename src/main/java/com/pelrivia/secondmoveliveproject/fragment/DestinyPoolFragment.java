package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Destiny pool page. Dormant: MainActivity creates it (line 371) but never shows or adds it: no tab or call passes destinyPoolFragment to showFragment. */
public class DestinyPoolFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    protected void initView() {
    }
}
