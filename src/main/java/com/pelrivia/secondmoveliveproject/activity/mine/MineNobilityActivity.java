/*
 * Shows the nobility ranks with their prices, lets the user open one through OrderPay, and shows
 * the user's current rank and its expiry. The rank list is fetched once in onCreate; the user's
 * info is fetched on each resume and once more after the rank list arrives. The observer turns the
 * user's nobleid into a rank name by its position in the fetched list. The second fetch therefore
 * matters: when the first user-info answer comes before the list, the name falls back to a generic
 * label until the later answer arrives.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.VipPriceBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Nobility: the ranks 骑士 … 大帝 (nobleid 1-7) with their prices; opening one orders it and pays it as the
 * recharge does (OrderPay). The user's rank and its expiry (isguizu, guizutime) are read again on resume.
 */
public class MineNobilityActivity extends BaseActivityNew {
    /**
     * The ranks in server order; the observer treats position nobleid - 1 as that rank, so the
     * list order must match the ids.
     */
    private final List<VipPriceBean> ranks = new ArrayList<>();
    private BaseRVAdapter<VipPriceBean> adapter;
    private TextView tvCurrent;
    private final UserInfoVM userInfoVM = new UserInfoVM();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_nobility);
        setTopPadding(findViewById(R.id.ll_root));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvCurrent = findViewById(R.id.tv_guizudengji);
        RecyclerView rv = findViewById(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRVAdapter<VipPriceBean>(this, ranks) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                VipPriceBean r = ranks.get(position);
                holder.getTextView(R.id.tv_name).setText(r.name);
                holder.getTextView(R.id.tv_money).setText("¥" + r.money + "/" + r.days + "天");
                // Opening a rank sends the rank's own id, not its row position, to the nobility
                // order URL through the pay-method chooser.
                holder.getTextView(R.id.tv_open).setOnClickListener(v -> OrderPay.choose(MineNobilityActivity.this, BaseNetWorkAllApi.NOBILITY_ORDER, r.id));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_nobility;
            }
        };
        rv.setAdapter(adapter);
        // The observer is tied to this activity's lifecycle, and each fetch, from onResume or
        // after the list loads, sets the label again.
        userInfoVM.getUserInfoResult().observe(this, bean -> {
            MinePersonalBean.DataBean d = bean.getData();
            if (d == null) return;
            // With seven ranks loaded, nobleid 3 reads ranks.get(2); with no ranks loaded yet, or
            // an id of 0 or above the list size, the label falls back to "贵族".
            String rank = d.getNobleid() >= 1 && d.getNobleid() <= ranks.size() ? ranks.get(d.getNobleid() - 1).name : "贵族";
            // isguizu must be 1 for the rank and expiry to show; any other value shows that no
            // nobility is open.
            tvCurrent.setText(d.getIsguizu() == 1 ? rank + "  到期时间" + d.getGuizutime() : "未开通贵族");
        });
        EasyHttp.post(BaseNetWorkAllApi.NOBILITY_LIST)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The whole response is parsed as a code, message and data wrapper whose
                        // data is the list of ranks.
                        WrapperBean<List<VipPriceBean>> w = new Gson().fromJson(s, new TypeToken<WrapperBean<List<VipPriceBean>>>() {}.getType());
                        // A non-zero code or missing data leaves the list as it was, and the
                        // user's info is not fetched again.
                        if (w.code != 0 || w.data == null) {
                            ToastshowUtils.showToastSafe(w.msg);
                            return;
                        }
                        ranks.clear();
                        ranks.addAll(w.data);
                        adapter.notifyDataSetChanged();
                        // This second fetch names the rank now that the list exists.
                        userInfoVM.getUserInfo();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume picks up a rank bought through the payment flow once the user
        // comes back to the page.
        userInfoVM.getUserInfo();
    }
}
