/*
 * Shows a circle's two posting rules and lets the owner switch each one between the two labels.
 * onCreate builds the page and wires a CircleVM. A tap opens a picker, the pick is written into
 * the shared CircleBean, and the whole bean is sent with updateCircleProfile. Each update result
 * re-renders both rows from that bean through show.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleTopicType;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;


import java.util.ArrayList;
import java.util.Arrays;

/**
 * Who may post in a circle (extra "data": the CircleBean): free posts (trendsFreeLimits) and paid posts (trendsPayLimits),
 * each 1 = every member, 2 = the owner only, the codes CircleDetailActivity reads for the send button; trendsLimits is 1
 * while members may post at all. Each choice is saved at once, as the management page saves.
 */
public class CircleReleasePermissionsActivity extends BaseActivityNew {
    /**
     * The labels are both the text shown and the values compared in the picker callback, so the
     * two must stay distinct.
     */
    private static final String ALL = "所有成员可发", OWNER = "仅圈主可发";
    private CircleBean data;
    private CircleVM vm;
    private TextView tvFree, tvPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels, used as padding for the page and for both rows.
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        setContentView(root);
        setTopPadding(root);
        // Without a bean the page stays an empty padded layout; every later step reads data, so
        // nothing else is built.
        if (data == null) return;
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("发帖权限");
        tvFree = new TextView(this);
        tvPay = new TextView(this);
        tvFree.setPadding(0, p, 0, p);
        tvPay.setPadding(0, p, 0, p);
        root.addView(title);
        root.addView(tvFree);
        root.addView(tvPay);
        show();
        vm = new CircleVM();
        vm.getUpdateCircleResult().observe(this, w -> {
            // saved gets the activity, the bean, the reply and the success text; show runs after
            // any result, so the rows reflect the bean as it is then.
            CircleGuardModifyActivity.saved(this, data, w, "修改成功");
            show();
        });
        tvFree.setOnClickListener(v -> choose("免费帖子", true));
        tvPay.setOnClickListener(v -> choose("付费帖子", false));
    }

    private void show() {
        // Any code other than 1 is shown with the owner-only label.
        tvFree.setText("免费帖子：" + (data.trendsFreeLimits == 1 ? ALL : OWNER));
        tvPay.setText("付费帖子：" + (data.trendsPayLimits == 1 ? ALL : OWNER));
    }

    private void choose(String title, boolean free) {
        DialogCircleTopicType d = new DialogCircleTopicType(this);
        d.setTitle(title);
        d.setData(new ArrayList<>(Arrays.asList(ALL, OWNER)));
        d.setIClickItemListener(bean -> {
            // Anything other than ALL counts as owner-only, code 2.
            int limit = ALL.equals(bean) ? 1 : 2;
            if (free) data.trendsFreeLimits = limit;
            else data.trendsPayLimits = limit;
            // trendsLimits is 1 when either kind is open to members: free 2 and pay 1 give 1, and
            // only both at 2 give 2.
            data.trendsLimits = data.trendsFreeLimits == 1 || data.trendsPayLimits == 1 ? 1 : 2;
            showLoading();
            // The whole bean is sent, so both limits and trendsLimits go out in one update.
            vm.updateCircleProfile(data);
        });
        d.getD().show();
    }
}
