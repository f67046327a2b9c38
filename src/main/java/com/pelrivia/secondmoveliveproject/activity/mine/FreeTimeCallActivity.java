/*
 * Lists paged free-time records in a RecyclerView inside a pull-to-refresh layout, switching to an
 * empty state view when nothing is shown. pageon is the page counter shared by the gestures and
 * the callbacks: refresh resets it to 1, load-more increments it, and a failed request steps it
 * back. getFreeTimeData posts the current page, replaces the list for page 1 or appends for later
 * pages, and finishes the matching gesture. It then calls check, which picks between the list and
 * the empty view.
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
import com.pelrivia.secondmoveliveproject.databinding.ActivityFreeTimeCallBinding;
import com.pelrivia.secondmoveliveproject.utils.StateLayout;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeTimeCallActivity extends BaseActivityNew {


    private BaseRVAdapter baseRVAdapter;
    /**
     * 1-based page sent as pageno; the callbacks also use it to tell whether a reply ends a
     * refresh or a load-more.
     */
    private int pageon = 1;
    /**
     * Passed to the adapter and only changed in place with clear and addAll, never reassigned;
     * onBind also reads it directly by position.
     */
    private List<FreeTimeListBean.DataBean> dataBeanList = new ArrayList<>();
    private ActivityFreeTimeCallBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as content before initView touches any of its views.
        binding = ActivityFreeTimeCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTopPadding(binding.llRoot);
        initView();
    }


    protected void initView() {

        binding.smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which makes the reply replace the
                // list.
                pageon = 1;
                getFreeTimeData();
            }
        });
        binding.smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request so the reply is treated as a later page.
                pageon++;
                getFreeTimeData();
                // This runs on the items already shown, before the new page arrives.
                check();
            }
        });
        binding.includeLayout.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                binding.includeLayout.stateLayout.showLoddingView();
            }

            @Override
            public void loginClick() {
            }
        });
        binding.recyviewBlackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Amount gets "+" for leixing 1 and "-" for leixing 2, e.g. qianshu 30 with
                // leixing 2 shows "-30"; other leixing values set no amount text.
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                TextView statusView = holder.getTextView(R.id.tvStatus);
                tv_text_neirong.setText(dataBeanList.get(position).getNeirong() + "");
                tv_time.setText(dataBeanList.get(position).getTime() + "");
                statusView.setText(dataBeanList.get(position).source);

                if (dataBeanList.get(position).getLeixing() == 1) {
                    tv_account_right.setText("+" + dataBeanList.get(position).getQianshu());
                } else if(dataBeanList.get(position).getLeixing() == 2) {
                    tv_account_right.setText("-" + dataBeanList.get(position).getQianshu());
                }

            }

            @Override
            public int getLayoutId(int itemType) {
                // Every row uses the same layout regardless of item type.
                return R.layout.recy_withdraw_item_black;
            }
        };
        binding.recyviewBlackList.setAdapter(baseRVAdapter);

        // Loads page 1 as soon as the list is set up.
        getFreeTimeData();

    }


    /**
     * Posts pageon as pageno with token and timestamp. On each path the pending gesture is
     * finished, refresh for page 1 and load-more for later pages.
     */
    private void getFreeTimeData() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_freetimelist)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====时长明细=onError==", e.getMessage() + "==");
                if (pageon == 1) {
                    binding.smartrefreshlayout.finishRefresh(true);
                } else {
                    binding.smartrefreshlayout.finishLoadMore();
                    // Steps back so the next load-more asks for the same page again, e.g. a failed
                    // page 3 leaves pageon at 2.
                    pageon--;
                }
                check();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("====时长明细=Oneo==", "===" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 0) {
                        // The whole body is parsed again with Gson into the bean once code is
                        // known to be 0.
                        FreeTimeListBean freeTimeListBean = new Gson().fromJson(response, FreeTimeListBean.class);
                        List<FreeTimeListBean.DataBean> dataOneList = freeTimeListBean.getData();
                        if (pageon == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(dataOneList);
                            binding.smartrefreshlayout.finishRefresh(true);
                        } else {
                            // An empty later page marks the end of data; the finishLoadMore below
                            // still runs.
                            if (dataOneList.size() == 0) {
                                binding.smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanList.addAll(dataOneList);
                            binding.smartrefreshlayout.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        check();
                    } else {
                        // A non-zero code finishes the gesture and shows msg as a toast, leaving
                        // the list as it was.
                        if (pageon == 1) {
                            binding.smartrefreshlayout.finishRefresh(true);
                        } else {
                            binding.smartrefreshlayout.finishLoadMore();
                        }
                        ToastshowUtils.showToastSafe(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or lacks code, ends here and finishes the gesture
                    // without a toast.
                    e.printStackTrace();
                    if (pageon == 1) {
                        binding.smartrefreshlayout.finishRefresh(true);
                    } else {
                        binding.smartrefreshlayout.finishLoadMore();
                    }
                    check();
                }
            }
        });
    }


    /**
     * Shows the list when the adapter holds at least one item and the empty state otherwise; the
     * two views always get opposite visibility.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            binding.smartrefreshlayout.setVisibility(View.GONE);
            binding.includeLayout.stateLayout.setVisibility(View.VISIBLE);
            binding.includeLayout.stateLayout.showEmptyView();
        } else {
            binding.includeLayout.stateLayout.setVisibility(View.GONE);
            binding.smartrefreshlayout.setVisibility(View.VISIBLE);
        }
    }

}
