/*
 * Shows the user's owned items by reusing the mall screen's layout and MallAdapter rows. onCreate
 * sets the title, hides the balance and attaches an empty adapter. onResume fetches the backpack
 * every time the screen comes back and rebuilds the rows from MyBeiBaoBean.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.MallAdapter;
import com.pelrivia.secondmoveliveproject.bean.MyBeiBaoBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/** My backpack: what I own, from APP_getMeKnapsack (MyBeiBaoBean, as the gift panel's backpack tab reads it). */
public class MyBackpackActivity extends AppCompatActivity {
    /**
     * The request callback writes rows straight into its list, then refreshes it.
     */
    private MallAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        findViewById(R.id.iv_mall_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_mall_title)).setText(R.string.mine_backpack_title);
        // GONE rather than INVISIBLE, so the balance also takes no space.
        findViewById(R.id.tv_mall_balance).setVisibility(View.GONE);
        tvEmpty = findViewById(R.id.tv_mall_empty);
        RecyclerView rv = findViewById(R.id.rv_mall);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallAdapter(null);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        MyBeiBaoBean bean = new Gson().fromJson(s, MyBeiBaoBean.class);
                        // A null bean toasts an empty string; a nonzero code toasts the server
                        // message and leaves the previous rows shown.
                        if (bean == null || bean.code != 0) {
                            ToastshowUtils.showToastSafe(bean == null ? "" : bean.msg);
                            return;
                        }
                        // Cleared before rebuilding so each resume shows only the latest items;
                        // null data leaves the list empty.
                        adapter.list.clear();
                        if (bean.getData() != null) {
                            for (MyBeiBaoBean.DataBean b : bean.getData()) {
                                // A null picture becomes "", the fourth column is always empty,
                                // and the count gets an "x" prefix, so 3 reads "x3".
                                adapter.list.add(new MallAdapter.Row(b.getId(), b.getPicture() == null ? "" : b.getPicture(), b.getGiftname(),
                                        "", "x" + b.getLiwushuliang()));
                            }
                        }
                        // Checked after rebuilding, so an empty data list and a missing one both
                        // show the empty label.
                        tvEmpty.setVisibility(adapter.list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
