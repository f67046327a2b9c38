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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import butterknife.ButterKnife;

/**
 * VIP page: the user's head, nick and VIP state; two tabs (普通 / 高级 = super VIP, vipstate 6), six
 * term buttons, the agreement box and the open button. No VIP order endpoint exists, so opening
 * stops at the agreement check and then reports that payment is not available; the VIP state is
 * never changed here.
 */
public class VipActivity extends AppCompatActivity {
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
    /** Selected term button, 1..6; 0 = none. */
    private int term;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        MinePersonalBean bean = UserBeanHelper.getUserBean(this);
        MinePersonalBean.DataBean d = bean == null ? null : bean.getData();
        if (d != null) {
            tvNickName.setText(d.getNick());
            Glide.with(this).load(d.getPic()).into(ivHead);
            tvVipStatus.setText(d.vipstate == 6 ? "高级VIP" : d.vipstate > 0 ? "VIP" : "未开通VIP");
            vipLogo.setVisibility(d.vipstate > 0 ? View.VISIBLE : View.GONE);
        }
        showTab();
    }

    private void showTab() {
        tvPt.setTextColor(tab == 0 ? Color.BLACK : Color.GRAY);
        tvGj.setTextColor(tab == 1 ? Color.BLACK : Color.GRAY);
        ivPtLine.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        ivGjLine.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClickTab(View v) {
        tab = v.getId() == R.id.ll_gj ? 1 : 0;
        term = 0;
        showTab();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == com.wuyuxx.xxul.R.id.rl_back || id == R.id.rl_back1) {
            finish();
        } else if (id == R.id.tvOpen) {
            submit();
        } else {
            int[] ids = {R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6};
            for (int i = 0; i < ids.length; i++) {
                View b = findViewById(ids[i]);
                if (b != null) b.setSelected(ids[i] == id);
                if (ids[i] == id) term = i + 1;
            }
        }
    }

    public void tvSubmitPrice(View v) {
        submit();
    }

    public void ivSubmitPrice(View v) {
        submit();
    }

    private void submit() {
        if (!chckBox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }
        if (term == 0) {
            Toast.makeText(this, "请选择开通时长", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "暂不支持在线开通VIP", Toast.LENGTH_SHORT).show();
    }

    public void tv_yonghu() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT).putExtra("title", "用户协议"));
    }

    public void tv_yinsi() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT).putExtra("title", "隐私协议"));
    }
}
