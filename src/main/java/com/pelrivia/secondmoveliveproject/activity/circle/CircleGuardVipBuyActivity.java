/*
 * Builds the purchase page in code: a horizontal strip of privileges, three selectable plans whose
 * labels are kept in each option's tag, a state line and a buy button. select records the chosen
 * plan in type (1 month, 2 year, 3 lifetime) and redraws the markers. Buying first asks for a
 * channel, then sends guardBuy with the circle id, user id, type and a channel code, and hands a
 * successful order to CircleJoinActivity.pay. onResume reloads the circle detail; its observer
 * replaces data and shows whether the user is already a guard.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleVipActionAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Buying a circle's guard (extra "data": the CircleBean, from the circle's shade button when cityChatType is 2): the
 * privileges, a month / year / lifetime choice at the circle's prices, paid by Alipay or WeChat. The circle is read again
 * on return from paying: once the order is paid the user is a guard (isBuyGuard 1).
 */
public class CircleGuardVipBuyActivity extends BaseActivityNew {
    /**
     * Replaced by each successful detail reload, so later purchases use the latest copy.
     */
    private CircleBean data;
    private CircleVM vm;
    /**
     * One view per plan: index i stands for type i + 1.
     */
    private final TextView[] options = new TextView[3];
    private TextView tvState;
    private Button btBuy;
    /**
     * The chosen plan, 1 to 3, starting at the monthly plan.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        setContentView(root);
        setTopPadding(root);
        if (data == null) return;
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("开通守护");
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(new CircleVipActionAdapter(this, new ArrayList<>(Arrays.asList(
                new CircleVipActionAdapter.ItemVipAction("解锁聊搭子", R.drawable.circle_tab_select),
                new CircleVipActionAdapter.ItemVipAction("解锁城市达人", R.drawable.circle_tab_select),
                new CircleVipActionAdapter.ItemVipAction("守护榜排名", R.drawable.circle_tab_select)))));
        root.addView(title);
        root.addView(rv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String[] names = {"月度守护", "年度守护", "永久守护"};
        String[] prices = {data.vipMonth, data.vipYear, data.vipEternity};
        for (int i = 0; i < 3; i++) {
            // Copies i + 1 into a fresh local so that each listener keeps its own plan; tapping
            // the second option calls select(2).
            int t = i + 1;
            options[i] = new TextView(this);
            options[i].setPadding(0, p / 2, 0, p / 2);
            // The tag holds the fixed label, a plan name followed by " ¥" and its price, so select
            // only has to add a marker in front of it.
            options[i].setTag(names[i] + " ¥" + prices[i]);
            options[i].setOnClickListener(v -> select(t));
            root.addView(options[i]);
        }
        tvState = new TextView(this);
        btBuy = new Button(this);
        btBuy.setText("立即开通");
        root.addView(tvState);
        root.addView(btBuy);
        // Must run after all three options exist, because select writes to each of them.
        select(1);

        vm = new CircleVM();
        vm.getCircleDetailResult().observe(this, w -> {
            // A failed reload is ignored and the previous data is kept.
            if (w.code != 0) return;
            data = w.data;
            // isBuyGuard 1 shows the guard note; any other value clears the line.
            tvState.setText(data.isBuyGuard == 1 ? "你已是守护" : "");
        });
        vm.getGuardBuyResult().observe(this, w -> {
            // The loading shown when a channel was picked is hidden on any answer.
            hideLoading();
            if (w.code != 0) ToastshowUtils.showToastSafe(w.msg);
            else CircleJoinActivity.pay(this, w.data);
        });
        btBuy.setOnClickListener(v -> {
            DialogStringItemType d = new DialogStringItemType(this);
            d.getBinding().tvTitle.setText("支付方式");
            d.setData(Arrays.asList("支付宝", "微信"));
            d.setIClickItemListener(item -> {
                showLoading();
                // Channel code: the Alipay item sends 1; otherwise 4 is sent when the user's
                // wxPayState is 2, and 2 in every other case.
                vm.guardBuy(String.valueOf(data.id), String.valueOf(getUserinfo().id), type,
                        "支付宝".equals(item) ? 1 : getUserinfo().wxPayState == 2 ? 4 : 2);
            });
        });
    }

    private void select(int t) {
        type = t;
        // The chosen plan gets a filled marker and the others a hollow one, so select(3) fills
        // only the third option.
        for (int i = 0; i < 3; i++) options[i].setText((i + 1 == t ? "● " : "○ ") + options[i].getTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on return from a payment app. It is skipped when there was
        // no data, since vm is then never created.
        if (data != null) vm.getCircleDetail(String.valueOf(getUserinfo().id), String.valueOf(data.id));
    }
}
