/*
 * Shows a paged list of balance records from WALLET_RECORD_LIST for the currency a subclass names,
 * under a title it also supplies. pageon is the shared cursor: refresh sets it to 1, load-more
 * raises it, getRecords sends it, and an error steps it back. A reply for page 1 replaces the
 * list, later pages are appended, and an empty later page marks the end. finishLoading reads
 * pageon to close the spinner that started the request.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.FreeTimeListBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's balance records of one currency (the bill: all of them), shaped like the free-time
 * records: pull-to-refresh reloads page 1, load-more appends the next page, "+" for income and "-" for spending.
 */
public abstract class LedgerListActivity extends BaseActivityNew {
    /**
     * The adapter reads dataBeanList directly, so each change to the list must be followed by
     * notifyDataSetChanged.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * The 1-based page number, sent as pageno.
     */
    private int pageon = 1;
    private final List<FreeTimeListBean.DataBean> dataBeanList = new ArrayList<>();
    private SmartRefreshLayout smartrefreshlayout;
    private TextView tvEmpty;

    /** The title of the screen. */
    protected abstract String title();

    /** "zuanshi", "jinbi", "meili", or "" for all. */
    protected abstract String currency();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_list);
        setTopPadding(findViewById(R.id.ll_root));
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the list before adding the new page.
                pageon = 1;
                getRecords();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // It is raised before the request, and onError undoes the step if the request
                // fails.
                pageon++;
                getRecords();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyview_black_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Rows are bound straight from the shared list, so the position always indexes
                // dataBeanList.
                FreeTimeListBean.DataBean bean = dataBeanList.get(position);
                holder.getTextView(R.id.tv_text_neirong).setText(bean.getNeirong() + "");
                holder.getTextView(R.id.tv_time).setText(bean.getTime() + "");
                holder.getTextView(R.id.tvStatus).setText(bean.source);
                // Only leixing 1 counts as income; leixing 2 with qianshu 30 shows "-30".
                holder.getTextView(R.id.tv_account_right).setText((bean.getLeixing() == 1 ? "+" : "-") + bean.getQianshu());
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_withdraw_item_black;
            }
        };
        recyclerView.setAdapter(baseRVAdapter);
        // The first load runs with pageon at 1, so its reply replaces the empty list.
        getRecords();
    }

    private void getRecords() {
        EasyHttp.post(BaseNetWorkAllApi.WALLET_RECORD_LIST)
                .params("pageno", pageon + "")
                .params("currency", currency())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("====明细=onError==", e.getMessage() + "==");
                        finishLoading();
                        // Only pages above 1 step back, so a failed refresh stays at page 1; if
                        // page 3 fails, pageon returns to 2 and the next load-more asks for page 3
                        // again.
                        if (pageon > 1) pageon--;
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The spinner is closed before parsing, so it also stops when the code is
                        // nonzero or the JSON is bad.
                        finishLoading();
                        try {
                            JSONObject json = new JSONObject(response);
                            // getInt throws when code is missing; the catch below logs it and the
                            // list stays unchanged.
                            if (json.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(json.getString("msg"));
                                return;
                            }
                            // The same response is parsed again with Gson into FreeTimeListBean to
                            // get typed rows.
                            List<FreeTimeListBean.DataBean> page = new Gson().fromJson(response, FreeTimeListBean.class).getData();
                            if (pageon == 1) dataBeanList.clear();
                            else if (page.isEmpty()) smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            dataBeanList.addAll(page);
                            baseRVAdapter.notifyDataSetChanged();
                            // The empty view depends on the whole list, so an empty later page
                            // keeps the rows already shown.
                            tvEmpty.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void finishLoading() {
        // Page 1 comes from onCreate or pull-to-refresh, so it closes the refresh; any other page
        // closes the load-more.
        if (pageon == 1) smartrefreshlayout.finishRefresh(true);
        else smartrefreshlayout.finishLoadMore();
    }
}
