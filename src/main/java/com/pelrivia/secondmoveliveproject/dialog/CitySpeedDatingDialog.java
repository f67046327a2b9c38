/*
 * Builds a list dialog from a CityMatchBean: one row per match-count option and a cancel button.
 * Choosing a row passes that option's id and the first greeting text to the caller's listener. The
 * dialog is shown before it is returned.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrivia.secondmoveliveproject.bean.CityMatchBean;

import java.util.ArrayList;
import java.util.List;

/** Same-city speed dating (women' variant): pick how many people to match; the first greeting text goes with it. */
public class CitySpeedDatingDialog {
    public interface OnMatchClickListener {
        void match(String matchNumId, String textContent);
    }

    public static AlertDialog createDialog(Activity act, CityMatchBean bean, OnMatchClickListener l) {
        // A null bean, data or list gives an empty list, which yields a dialog with only the
        // cancel button.
        List<CityMatchBean.DataBean.MatchNumBean> nums = bean != null && bean.data != null && bean.data.matchNumList != null
                ? bean.data.matchNumList : new ArrayList<>();
        // Only the first entry of textList is used; if there is none, an empty string is sent.
        String text = bean != null && bean.data != null && bean.data.textList != null && !bean.data.textList.isEmpty()
                ? bean.data.textList.get(0) : "";
        String[] items = new String[nums.size()];
        // Each row reads as count and diamond price, e.g. num 3 and diamonds 30 give "3人（30钻石）".
        for (int i = 0; i < items.length; i++) items[i] = nums.get(i).num + "人（" + nums.get(i).diamonds + "钻石）";
        // The index of the tapped row is also the index into nums, so the rows and options stay
        // aligned; l must be non-null.
        AlertDialog d = new AlertDialog.Builder(act)
                .setTitle("同城速配")
                .setItems(items, (dialog, which) -> l.match(nums.get(which).id, text))
                .setNegativeButton("取消", null)
                .create();
        d.show();
        return d;
    }
}
