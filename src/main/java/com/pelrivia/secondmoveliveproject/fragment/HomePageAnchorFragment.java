package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Home tab for women (MainActivity picks it when sex is "2"). Its content is not written yet. */
public class HomePageAnchorFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }

    @Override
    protected void initView() {
    }
}
