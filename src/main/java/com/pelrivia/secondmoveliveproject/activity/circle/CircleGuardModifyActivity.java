/*
 * Edits the guard switch and the three guard prices on the passed CircleBean and saves it through
 * CircleVM.updateCircleProfile. The switch lives in guardState and changes each time the state
 * line is tapped; price() builds the three price fields. Saving writes the choices into data and
 * shows loading. The update observer then hands the answer to saved, which the other circle
 * settings pages share, and the page finishes on success.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleInfoChangeEvent;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A circle's guard setting (extra "data": the CircleBean): guard on / off (guardState 1 shows the circle's guard row) and
 * the guard prices by month, year and for life (vipMonth, vipYear, vipEternity). Saved as the management page saves.
 */
public class CircleGuardModifyActivity extends BaseActivityNew {
    /**
     * The circle being edited. The save handler writes into this object, and saved posts it in the
     * change event.
     */
    private CircleBean data;
    private CircleVM vm;
    private TextView tvState;
    /**
     * The on-screen switch, 0 or 1, kept apart from data so that toggling changes nothing until
     * save.
     */
    private int guardState;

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
        title.setText("守护设置");
        tvState = new TextView(this);
        tvState.setPadding(0, p, 0, p);
        EditText etMonth = price("月度守护价格（元）", data.vipMonth), etYear = price("年度守护价格（元）", data.vipYear),
                etEternity = price("永久守护价格（元）", data.vipEternity);
        Button save = new Button(this);
        save.setText("保存");
        root.addView(title);
        root.addView(tvState);
        root.addView(etMonth);
        root.addView(etYear);
        root.addView(etEternity);
        root.addView(save);
        // Any stored value other than 1 starts the switch as off.
        guardState = data.guardState == 1 ? 1 : 0;
        showState();
        tvState.setOnClickListener(v -> {
            // Flips between 1 and 0 on each tap.
            guardState = guardState == 1 ? 0 : 1;
            showState();
        });

        vm = new CircleVM();
        vm.getUpdateCircleResult().observe(this, w -> {
            if (saved(this, data, w, "修改成功")) finish();
        });
        save.setOnClickListener(v -> {
            String month = etMonth.getText().toString().trim(), year = etYear.getText().toString().trim(),
                    eternity = etEternity.getText().toString().trim();
            // Prices are required only while the guard is on; with it off, the save goes ahead
            // with whatever fields are filled.
            if (guardState == 1 && (month.isEmpty() || year.isEmpty() || eternity.isEmpty())) {
                ToastshowUtils.showToastSafe("请设置守护价格");
                return;
            }
            data.guardState = guardState;
            // An empty field keeps the bean's old price instead of clearing it. For example, with
            // the guard off and the month field blank, vipMonth keeps its loaded value.
            if (!month.isEmpty()) data.vipMonth = month;
            if (!year.isEmpty()) data.vipYear = year;
            if (!eternity.isEmpty()) data.vipEternity = eternity;
            showLoading();
            vm.updateCircleProfile(data);
        });
    }

    /**
     * What a circle settings page does once updateCircleProfile answers (also CircleJoinModelActivity's,
     * CircleReleasePermissionsActivity's and CircleUpdateActivity's): on success the circle's pages are told
     * (CircleInfoChangeEvent) and ok is shown, else the server's message. Returns whether it was saved.
     */
    static boolean saved(BaseActivityNew page, CircleBean data, WrapperBean<?> w, String ok) {
        // Loading is hidden first so that it disappears on failure as well as on success.
        page.hideLoading();
        // A non-zero code means failure: the server's message is shown, no event is posted and the
        // caller keeps the page open.
        if (w.code != 0) {
            ToastshowUtils.showToastSafe(w.msg);
            return false;
        }
        EventBus.getDefault().post(new CircleInfoChangeEvent(data));
        ToastshowUtils.showToastSafe(ok);
        return true;
    }

    private EditText price(String hint, String value) {
        EditText e = new EditText(this);
        e.setHint(hint);
        // A numeric keypad that allows a decimal point, so a price such as 9.9 can be typed.
        e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A null price leaves the field empty, showing its hint.
        if (value != null) e.setText(value);
        return e;
    }

    private void showState() {
        tvState.setText(guardState == 1 ? "守护：已开启" : "守护：已关闭");
    }
}
