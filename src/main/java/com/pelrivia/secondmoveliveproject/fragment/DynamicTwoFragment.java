package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Dynamics page kept as a MainActivity field, never created. Content not written yet. */
public class DynamicTwoFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_two;
    }

    @Override
    protected void initView() {
    }
}
