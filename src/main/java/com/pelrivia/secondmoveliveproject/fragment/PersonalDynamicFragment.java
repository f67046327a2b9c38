package com.pelrivia.secondmoveliveproject.fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A user's posts on the profile page (arguments "userId", "data"): the dynamics feed of
 * HotDynamicNewFragment for that user. The page's own refresh layout drives it (refreshData /
 * loadMoreData) and is finished here when a page arrives.
 */
public class PersonalDynamicFragment extends HotDynamicNewFragment {
    private SmartRefreshLayout srView;

    public void setSrView(SmartRefreshLayout srView) {
        this.srView = srView;
    }

    public void refreshData() {
        reload();
    }

    public void loadMoreData() {
        load();
    }

    @Override
    protected void done() {
        super.done();
        if (srView != null) {
            srView.finishRefresh();
            srView.finishLoadMore();
        }
    }
}
