/*
 * Edits how users join the passed circle. select keeps the choice in isMoney, redraws the two
 * options and shows the price field only for the paid option. Saving checks a paid price, writes
 * the mode and price into the bean and calls updateCircleProfile. The answer goes through
 * CircleGuardModifyActivity.saved, and the page closes on success.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;


/**
 * How users join a circle (extra "data": the CircleBean): free or paid (isMoney 2) and the price (moneyNum, the same for
 * men and women: nanMoney / nvMoney). Saved as the management page saves: updateCircleProfile, then CircleInfoChangeEvent.
 */
public class CircleJoinModelActivity extends BaseActivityNew {
    private CircleBean data;
    private CircleVM vm;
    private TextView tvFree, tvPaid;
    private EditText etPrice;
    /**
     * 1 for free and 2 for paid, as chosen on screen; written into data only on save.
     */
    private int isMoney;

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
        title.setText("加入方式");
        tvFree = new TextView(this);
        tvPaid = new TextView(this);
        tvFree.setPadding(0, p, 0, p);
        tvPaid.setPadding(0, p, 0, p);
        etPrice = new EditText(this);
        etPrice.setHint("加入价格（元）");
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The old price is filled in only for a circle that is already paid.
        if (data.moneyNum != null && data.isMoney == 2) etPrice.setText(data.moneyNum);
        Button save = new Button(this);
        save.setText("保存");
        root.addView(title);
        root.addView(tvFree);
        root.addView(tvPaid);
        root.addView(etPrice);
        root.addView(save);
        tvFree.setOnClickListener(v -> select(1));
        tvPaid.setOnClickListener(v -> select(2));
        // Any stored isMoney other than 2 starts as free.
        select(data.isMoney == 2 ? 2 : 1);

        vm = new CircleVM();
        vm.getUpdateCircleResult().observe(this, w -> {
            if (CircleGuardModifyActivity.saved(this, data, w, "修改成功")) finish();
        });
        save.setOnClickListener(v -> {
            String price = etPrice.getText().toString().trim();
            // A paid price must parse to more than zero: "", "0" and "abc" are refused, while
            // "9.9" passes.
            if (isMoney == 2 && (price.isEmpty() || parsePrice(price) <= 0)) {
                ToastshowUtils.showToastSafe("请输入加入价格");
                return;
            }
            data.isMoney = isMoney;
            // Switching to free changes only isMoney; the stored prices stay as they were.
            if (isMoney == 2) {
                data.moneyNum = price;
                data.nanMoney = price;
                data.nvMoney = price;
            }
            showLoading();
            vm.updateCircleProfile(data);
        });
    }

    /**
     * Text that does not parse counts as 0, so the check above refuses it.
     */
    private static double parsePrice(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void select(int money) {
        isMoney = money;
        tvFree.setText((money == 1 ? "● " : "○ ") + "免费加入");
        tvPaid.setText((money == 2 ? "● " : "○ ") + "付费加入");
        // The price field is hidden while the free option is selected.
        etPrice.setVisibility(money == 2 ? View.VISIBLE : View.GONE);
    }
}
