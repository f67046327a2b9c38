/*
 * Shows the user's circles in a RecyclerView inside a bottom sheet that is built hidden. The
 * caller shows it with getDialog() and handles taps through the adapter's listener.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.adapter.circle.CircleListDialogAdapter;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

import java.util.List;

/** Bottom list of the user's circles; a tap reports the circle (the caller closes the dialog). */
public class DialogCircleList {
    private final Dialog dialog;
    private final CircleListDialogAdapter adapter;

    public DialogCircleList(AppCompatActivity act, List<CircleBean> circles) {
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        adapter = new CircleListDialogAdapter(act, circles);
        rv.setAdapter(adapter);
        dialog = DialogUtils.showBottomDialog(rv);
        // showBottomDialog shows the sheet at once, so this dismiss leaves it built but hidden.
        dialog.dismiss();
    }

    /**
     * Forwards to the adapter, so the listener can be set before or after the sheet is shown.
     */
    public void setClickListener(CircleListDialogAdapter.IClickCircleListener l) { adapter.setClickListener(l); }

    public Dialog getDialog() { return dialog; }
}
