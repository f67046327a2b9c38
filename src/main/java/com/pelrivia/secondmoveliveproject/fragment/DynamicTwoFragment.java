package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Dynamics page. Dormant: MainActivity's field dynamicTwoFragment (line 1226) is never set or shown (the dynamics tab shows HomeDynamicFragment). */
public class DynamicTwoFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_two;
    }

    @Override
    protected void initView() {
    }
}
