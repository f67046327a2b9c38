/*
 * Builds the daily sign-in dialog in code: a streak text, a horizontal list of day entries, and
 * close and 签到 buttons. 签到 calls SignInVM.requestSignIn, and an observer tied to the activity's
 * lifecycle reacts to the result. A success toasts and closes the dialog; a failure toasts the
 * message and leaves the dialog open.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.adapter.SignInAdapter;
import com.pelrivia.secondmoveliveproject.bean.SignBean;
import com.pelrivia.secondmoveliveproject.presenter.SignInVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import java.util.ArrayList;

/** Daily sign-in prompt: the seven days of the streak and a "签到" button (APP_qiandao through SignInVM). */
public class DialogSignIn {
    private final AlertDialog dialog;
    private final SignInVM vm = new SignInVM();
    private final SignInAdapter adapter;

    public DialogSignIn(FragmentActivity act, SignBean.DataBean data) {
        // Copies into a fresh list, so a null data or null list still gives the adapter an empty
        // list.
        ArrayList<SignBean.DataBean.ListBean> days = new ArrayList<>();
        if (data != null && data.getList() != null) {
            days.addAll(data.getList());
        }
        // A null data, a null count or a negative one becomes 0; e.g. 5 shows "已连续签到5天".
        int onDay = data == null || data.getOnDay() == null ? 0 : Math.max(data.getOnDay(), 0);
        adapter = new SignInAdapter(days);
        adapter.setOnDay(onDay);

        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * act.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tvDays = new TextView(act);
        tvDays.setText("已连续签到" + onDay + "天");
        root.addView(tvDays);
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        root.addView(rv);

        dialog = new AlertDialog.Builder(act)
                .setTitle("每日签到")
                .setView(root)
                .setNegativeButton("关闭", (d, w) -> d.dismiss())
                .setPositiveButton("签到", null)
                .create();
        // The button's listener is replaced once the dialog is shown, because getButton returns
        // null before then. Replacing it keeps a tap from dismissing the dialog by default, so it
        // stays open until the result arrives.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> vm.requestSignIn()));
        // The observer follows the activity's lifecycle, and code 0 means success. Any other code
        // keeps the dialog open, so the user can tap 签到 again.
        vm.getSignInResult().observe(act, bean -> {
            if (bean.code == 0) {
                ToastshowUtils.showToastSafe(bean.msg == null || bean.msg.isEmpty() ? "签到成功" : bean.msg);
                dialog.dismiss();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
