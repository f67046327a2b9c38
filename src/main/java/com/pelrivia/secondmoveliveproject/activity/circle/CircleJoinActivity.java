/*
 * Shows a circle's join page from its id and routes the user by state. The detail observer either
 * opens the circle's home when isJoin is 2, or fills in the name, owner, member count and price
 * and enables the button. The button joins a free circle at once with channel 0, or first asks
 * which payment channel to use. The join observer opens the circle when the answer carries no
 * order; otherwise it passes the order to pay, which chooses Alipay, a WeChat web page or the
 * WeChat app from the order's shape. onResume reloads the detail, so the first load and the check
 * after paying go through the same observer.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean;
import com.pelrivia.secondmoveliveproject.bean.WXPayBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.WXPayUtils;

import java.util.Arrays;

/**
 * Joining a circle (extra "circle_id"): its name, intro and price; a free circle is joined at once, a paid one
 * (isMoney 2) through an Alipay / WeChat order. Once joined (here, or on return from paying) the circle's home opens.
 */
public class CircleJoinActivity extends BaseActivityNew {
    private CircleVM vm;
    /**
     * Set by the detail observer. The join button stays disabled until then, so its click handler
     * always finds data set.
     */
    private CircleBean data;
    /**
     * Read from the intent once and reused for every detail, join and open call.
     */
    private String circleId;
    private TextView tvName, tvInfo;
    private Button btJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        tvName = new TextView(this);
        tvName.setTextSize(18);
        tvInfo = new TextView(this);
        btJoin = new Button(this);
        btJoin.setEnabled(false);
        root.addView(tvName);
        root.addView(tvInfo);
        root.addView(btJoin);
        setContentView(root);
        circleId = getIntent().getStringExtra(CircleDetailActivity.CIRCLE_ID);
        vm = new CircleVM();
        vm.getCircleDetailResult().observe(this, w -> {
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            data = w.data;
            // An existing member (isJoin 2) skips this page and goes straight to the circle.
            if (data.isJoin == 2) {
                open();
                return;
            }
            tvName.setText(data.minGroupName);
            tvInfo.setText("圈主：" + data.userNick + "\n成员 " + data.userNum + " 人\n" + (data.content == null ? "" : data.content));
            // A paid circle shows its moneyNum on the button; any other isMoney value shows the
            // free label.
            btJoin.setText(data.isMoney == 2 ? "付费加入 ¥" + data.moneyNum : "加入圈子");
            btJoin.setEnabled(true);
        });
        vm.getJoinResult().observe(this, w -> {
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
            } else if (w.data == null) {
                ToastshowUtils.showToastSafe(w.msg);
                // Reports RESULT_OK to a caller that started this page for a result.
                setResult(RESULT_OK);
                open();
            } else {
                pay(this, w.data);
            }
        });
        btJoin.setOnClickListener(v -> {
            if (data.isMoney != 2) {
                // A free circle joins with channel 0 and no dialog.
                vm.join(circleId, 0);
                return;
            }
            DialogStringItemType d = new DialogStringItemType(this);
            d.getBinding().tvTitle.setText("支付方式");
            d.setData(Arrays.asList("支付宝", "微信"));
            // Alipay sends 1; WeChat sends 4 when wxPayState is 2, and 2 otherwise.
            d.setIClickItemListener(item -> vm.join(circleId,
                    "支付宝".equals(item) ? 1 : getUserinfo().wxPayState == 2 ? 4 : 2));
        });
    }

    /**
     * Hands the order to the channel (also CircleGuardVipBuyActivity's); the result is seen on return (the page's
     * onResume re-reads the circle).
     */
    static void pay(Activity activity, Object order) {
        Gson gson = new Gson();
        // A String order is taken as an Alipay order string. payV2 blocks, so it runs on a new
        // thread, and its return value is not read.
        if (order instanceof String) {
            new Thread(() -> new PayTask(activity).payV2((String) order, true)).start();
        } else if (gson.toJsonTree(order).getAsJsonObject().has("mwebUrl")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gson.fromJson(gson.toJson(order), H5WXPayBean.class).mwebUrl)));
        } else {
            // All remaining orders are read as WeChat app orders by converting them to JSON and
            // back into WXPayBean.DataBean, whose fields are passed to the pay call.
            WXPayBean.DataBean b = gson.fromJson(gson.toJson(order), WXPayBean.DataBean.class);
            new WXPayUtils(activity).toWXPayNotSign(activity, b.getPartnerid(), b.getPrepayid(), b.getPackageX(), b.getNoncestr(),
                    b.getTimestamp(), b.getSign());
        }
    }

    private void open() {
        // Passes the same id on and finishes, so Back from the circle does not return to this
        // page.
        startActivity(new Intent(this, CircleDetailActivity.class).putExtra(CircleDetailActivity.CIRCLE_ID, circleId));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first show, so this is the initial load as well.
        if (circleId != null) vm.getCircleDetail(String.valueOf(getUserinfo().id), circleId);
    }
}
