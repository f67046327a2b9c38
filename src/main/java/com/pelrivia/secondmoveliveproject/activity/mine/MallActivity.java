/*
 * Lists the items of one mall, with the user's balance in that mall's currency, and buys an item
 * when its row is tapped. A subclass picks the mall through type(), which sets the title, the
 * currency label from unit() and the "type" parameter of the list request. onCreate builds the
 * views and a MallAdapter whose row callback is buy. onResume calls load, so the list is fetched
 * on first show and again each time the page comes back. After a successful purchase buy calls
 * load again, so the balance and owned counts are never adjusted locally.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.MallAdapter;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mall (APP_MALL_LIST of its type): the balance it is paid in, then the items with their price and how many the
 * user owns. A tap buys one (APP_MALL_BUY): it lands in the backpack; 1002 (diamonds short) opens the recharge dialog.
 */
public abstract class MallActivity extends AppCompatActivity {
    /**
     * Its list field holds the rows on screen; load clears it and refills it from each response,
     * then notifies the adapter.
     */
    private MallAdapter adapter;
    private TextView tvBalance, tvEmpty;

    /** 1 dress-up (diamonds), 2 exchange (coins) */
    protected abstract int type();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        findViewById(R.id.iv_mall_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_mall_title)).setText(type() == 1 ? R.string.mine_dress_title : R.string.mine_exchange_title);
        tvBalance = findViewById(R.id.tv_mall_balance);
        tvEmpty = findViewById(R.id.tv_mall_empty);
        RecyclerView rv = findViewById(R.id.rv_mall);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A tapped row comes back into buy, which sends that row's id to the purchase request.
        adapter = new MallAdapter(this::buy);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance and owned counts after a
        // recharge or purchase done on another screen.
        load();
    }

    private String unit() {
        // This label is appended to both the balance line and each price, so one mall never mixes
        // its two currencies.
        return type() == 1 ? "钻石" : "金币";
    }

    private void load() {
        EasyHttp.post(BaseNetWorkAllApi.APP_MALL_LIST).params("type", String.valueOf(type()))
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // Any non-zero code stops here, so the old rows and balance stay on
                            // screen and the server's message is shown.
                            if (o.optInt("code") != 0) {
                                ToastshowUtils.showToastSafe(o.optString("msg"));
                                return;
                            }
                            JSONObject d = o.getJSONObject("data");
                            tvBalance.setText("我的" + unit() + "：" + d.optInt("balance"));
                            JSONArray a = d.optJSONArray("list");
                            // The list is cleared before it is refilled, so a reload after a
                            // purchase does not duplicate rows.
                            adapter.list.clear();
                            // A missing "list" array leaves optJSONArray null, so the loop adds
                            // nothing and the empty view is shown.
                            for (int i = 0; a != null && i < a.length(); i++) {
                                JSONObject m = a.getJSONObject(i);
                                // For type 1, an item with price 30 and amount 2 shows "30钻石" and
                                // "已拥有2".
                                adapter.list.add(new MallAdapter.Row(m.optInt("id"), m.optString("picture"), m.optString("name"),
                                        m.optInt("price") + unit(), "已拥有" + m.optInt("amount")));
                            }
                            tvEmpty.setVisibility(adapter.list.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void buy(MallAdapter.Row row) {
        EasyHttp.post(BaseNetWorkAllApi.APP_MALL_BUY).params("id", String.valueOf(row.id))
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            int code = o.optInt("code");
                            // Code 1002 opens the recharge dialog without a toast and without
                            // reloading.
                            if (code == 1002) {
                                new DialogChargeDiamond(MallActivity.this).getD().show();
                                return;
                            }
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            // Only code 0 reloads; any other code shows only the server's message,
                            // with the list unchanged.
                            if (code == 0) load();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
