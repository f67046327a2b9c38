// Stand-in for SmartRefreshLayout 1.x (not served at 1.x): the refresh layout interface, as the app calls it.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Declares only part of the library's RefreshLayout; members such as setRefreshHeader or the
 * delayed autoRefresh overloads are absent here.
 */
public interface RefreshLayout {
    ViewGroup getLayout();
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshLayout setEnableLoadMore(boolean enabled);
    RefreshLayout setEnableAutoLoadMore(boolean enabled);
    RefreshLayout setNoMoreData(boolean noMoreData);
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(boolean success);
    RefreshLayout finishLoadMoreWithNoMoreData();
    boolean autoRefresh();
    boolean autoLoadMore();
    boolean isRefreshing();
    boolean isLoading();
}
