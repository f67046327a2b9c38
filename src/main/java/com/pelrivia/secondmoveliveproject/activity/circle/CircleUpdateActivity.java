/*
 * Shows a circle's name, short id and state, with one upgrade button. A tap sets groupState to 1
 * on the bean and sends it through CircleVM.updateCircleProfile. The result closes the page when
 * CircleGuardModifyActivity.saved returns true, and otherwise puts groupState back to 0.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;


/**
 * Upgrading a circle (extra "data": the CircleBean, owner only, while groupState is 0): the upgrade sets groupState 1 and
 * is saved as the management page saves, so the circle's home hides its upgrade button.
 */
public class CircleUpdateActivity extends BaseActivityNew {
    private CircleBean data;
    private CircleVM vm;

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
        title.setText("升级圈子");
        TextView info = new TextView(this);
        info.setPadding(0, p, 0, p);
        // groupState 0 reads as 普通圈子; any other value reads as 已升级.
        info.setText(data.minGroupName + "\nID: " + data.shortId + "\n当前：" + (data.groupState == 0 ? "普通圈子" : "已升级"));
        Button upgrade = new Button(this);
        upgrade.setText("立即升级");
        // The button works only while groupState is 0.
        upgrade.setEnabled(data.groupState == 0);
        root.addView(title);
        root.addView(info);
        root.addView(upgrade);
        vm = new CircleVM();
        vm.getUpdateCircleResult().observe(this, w -> {
            // On a false result groupState goes back to 0, so a later tap sends the same upgrade
            // again.
            if (CircleGuardModifyActivity.saved(this, data, w, "升级成功")) finish();
            else data.groupState = 0;
        });
        upgrade.setOnClickListener(v -> {
            // Set before the request because the whole bean is what gets sent.
            data.groupState = 1;
            showLoading();
            vm.updateCircleProfile(data);
        });
    }
}
