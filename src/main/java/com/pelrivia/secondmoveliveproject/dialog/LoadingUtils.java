/*
 * Holds one loading dialog, built in the constructor: a spinner above a title on a rounded,
 * semi-transparent black box. setTitle changes the text. Show and dismiss are guarded by
 * isShowing, so repeated calls do nothing.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small non-cancellable "loading" dialog: a spinner and a title.
 */
public class LoadingUtils {
    private final Dialog dialog;
    private final TextView tvTitle;

    public LoadingUtils(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Sizes are in dp scaled by density; at density 2 the padding is 40 px and the corner
        // radius 16 px.
        int pad = (int) (20 * d);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setPadding(0, (int) (10 * d), 0, 0);
        box.addView(tvTitle);
        dialog = new Dialog(context);
        dialog.setContentView(box);
        // The dialog is not cancelable, so the back key cannot close it and only
        // dismissLoadingDialog does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // The transparent window background leaves only the rounded box visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void showLoadingDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismissLoadingDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
