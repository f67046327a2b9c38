/*
 * Shows the current user's VIP state and sells VIP terms. The price list for the selected tab
 * comes from VIP_PRICE_LIST, and a picked term goes to OrderPay.choose with VIP_ORDER. tab, prices
 * and chosen are shared by the adapter, choose and showTab. showTab always clears the choice and
 * the list before fetching, so a term from the other tab can't be submitted. The header is redrawn
 * from UserBeanHelper each time UserInfoVM reports, and onResume asks it for fresh user info.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.VipPriceBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * VIP page (also opened as VipNewActivity): the user's head, nick and VIP state; two tabs (普通 / 高级 = super VIP,
 * vipstate 6) with their price list from the server, the six privilege labels, the agreement box and the open
 * button. Opening orders the chosen term and pays it as the recharge does (OrderPay); the server makes the user
 * VIP once the order is paid, and the page reads the new state on resume.
 */
public class VipActivity extends AppCompatActivity {
    /**
     * These view fields are used only after ButterKnife.bind in onCreate.
     */
    RoundedImageView ivHead;
    TextView tvNickName;
    ImageView vipLogo;
    LinearLayout llNick;
    TextView tvVipStatus;
    RecyclerView recyclerPrice;
    TextView tvOpen;
    TextView tvPt;
    TextView tvGj;
    ImageFilterView ivGjLine;
    ImageFilterView ivPtLine;
    ImageFilterView ivBg;
    LinearLayout llPrice;
    TextView tvPrice;
    TextView tv_time;
    TextView tv_price_symbol;
    TextView tv_submit_price;
    ImageFilterView iv_submit_price;
    CheckBox chckBox;
    TextView tv_yonghu;
    TextView tv_yinsi;

    /** 0 = 普通 VIP, 1 = 高级 (super) VIP. */
    private int tab;
    /** The terms of the tab shown, and the chosen one (null = none). */
    private final List<VipPriceBean> prices = new ArrayList<>();
    private VipPriceBean chosen;
    private BaseRVAdapter<VipPriceBean> priceAdapter;
    private final UserInfoVM userInfoVM = new UserInfoVM();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        recyclerPrice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the prices list itself, so the list is refreshed by changing prices
        // and calling notifyDataSetChanged.
        priceAdapter = new BaseRVAdapter<VipPriceBean>(this, prices) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                VipPriceBean p = prices.get(position);
                holder.getTextView(R.id.tv_name).setText(p.name);
                holder.getTextView(R.id.tv_money).setText("¥" + p.money);
                // The selection is compared by reference, so only the exact object passed to
                // choose shows as selected.
                holder.itemView.setSelected(p == chosen);
                // Clicking a row goes through choose, which rebinds every row to move the
                // highlight.
                holder.itemView.setOnClickListener(v -> choose(p));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price;
            }
        };
        recyclerPrice.setAdapter(priceAdapter);
        // The observer ignores the delivered bean and redraws from the user that UserBeanHelper
        // has stored.
        userInfoVM.getUserInfoResult().observe(this, bean -> showUser());
        // Drawn once straight away from the stored user, before any refresh arrives.
        showUser();
        showTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from paying: the VIP state as the server has it now
        userInfoVM.getUserInfo();
    }

    private void showUser() {
        MinePersonalBean bean = UserBeanHelper.getUserBean(this);
        MinePersonalBean.DataBean d = bean == null ? null : bean.getData();
        if (d != null) {
            tvNickName.setText(d.getNick());
            Glide.with(this).load(d.getPic()).into(ivHead);
            // vipstate 6 shows 高级VIP, any other positive value (e.g. 3) shows VIP, and 0 or below
            // shows 未开通VIP.
            tvVipStatus.setText(d.vipstate == 6 ? "高级VIP" : d.vipstate > 0 ? "VIP" : "未开通VIP");
            vipLogo.setVisibility(d.vipstate > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void showTab() {
        // The active tab gets black text and a visible underline; INVISIBLE keeps the other tab's
        // line taking up space, so the layout does not shift.
        tvPt.setTextColor(tab == 0 ? Color.BLACK : Color.GRAY);
        tvGj.setTextColor(tab == 1 ? Color.BLACK : Color.GRAY);
        ivPtLine.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        ivGjLine.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        // The choice is dropped before the list empties, which also hides the price bar until a
        // new term is picked.
        choose(null);
        prices.clear();
        priceAdapter.notifyDataSetChanged();
        // type is sent as "0" for 普通 or "1" for 高级.
        EasyHttp.post(BaseNetWorkAllApi.VIP_PRICE_LIST)
                .params("type", tab + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        WrapperBean<List<VipPriceBean>> w = new Gson().fromJson(s, new TypeToken<WrapperBean<List<VipPriceBean>>>() {}.getType());
                        // A non-zero code or null data toasts the message and leaves the list
                        // empty.
                        if (w.code != 0 || w.data == null) {
                            ToastshowUtils.showToastSafe(w.msg);
                            return;
                        }
                        // The list is cleared again, so it holds only this response's terms.
                        prices.clear();
                        prices.addAll(w.data);
                        priceAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** The chosen term shows in the price bar (hidden while none is chosen). */
    private void choose(VipPriceBean p) {
        chosen = p;
        // With nothing chosen the price bar is gone, so it can't show an old price.
        llPrice.setVisibility(p == null ? View.GONE : View.VISIBLE);
        if (p != null) {
            tv_price_symbol.setText("¥");
            tvPrice.setText(p.money);
            // days becomes the term text: 30 shows as "30天".
            tv_time.setText(p.days + "天");
            tv_submit_price.setText("立即开通");
        }
        // All rows rebind, so the old selection clears and the new one lights up.
        priceAdapter.notifyDataSetChanged();
    }

    public void onClickTab(View v) {
        // ll_gj selects 高级 (1); any other view selects 普通 (0).
        tab = v.getId() == R.id.ll_gj ? 1 : 0;
        showTab();
    }

    /** Back, the open button; the six privilege labels (tvVip1..6) only inform. */
    public void onClick(View v) {
        int id = v.getId();
        // One back id comes from com.wuyuxx.xxul.R and the other from the app's R, and either one
        // closes the page.
        if (id == com.wuyuxx.xxul.R.id.rl_back || id == R.id.rl_back1) {
            finish();
        } else if (id == R.id.tvOpen) {
            submit();
        }
    }

    /**
     * tvSubmitPrice and ivSubmitPrice both lead into the same submit checks.
     */
    public void tvSubmitPrice(View v) {
        submit();
    }

    public void ivSubmitPrice(View v) {
        submit();
    }

    private void submit() {
        // The agreement is checked before the term, so with neither set only the agreement toast
        // appears.
        if (!chckBox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (chosen == null) {
            Toast.makeText(this, "请选择开通时长", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the term's id is sent; the new VIP state is read again in onResume when the user
        // comes back.
        OrderPay.choose(this, BaseNetWorkAllApi.VIP_ORDER, chosen.id);
    }

    /**
     * tv_yonghu and tv_yinsi open WebViewActivity with a url and a title extra.
     */
    public void tv_yonghu() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT).putExtra("title", "用户协议"));
    }

    public void tv_yinsi() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT).putExtra("title", "隐私协议"));
    }
}
