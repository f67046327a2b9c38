/*
 * Builds a centred tip card with a title, content and a confirm text, and leaves showing and
 * closing it to the caller. The constructor makes the views in Binding and hands the root to
 * DialogUtils.showNormalDialog, which creates the dialog without showing it. setTitle and
 * setContent return this, so they chain before getDialog().show().
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains why a permission is needed before asking for it; the caller shows it and wires tvConfirm.
 */
public class PermissionRequestTipDialog {
    private final Binding binding;
    private final AlertDialog dialog;

    /** the dialog's views */
    public static class Binding {
        public final LinearLayout root;
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvConfirm;

        Binding(Activity act) {
            float d = act.getResources().getDisplayMetrics().density;
            // The padding is 20dp, which is 40 px at density 2. The content then gets 20 px above
            // and 40 px below, and the confirm text 20 px above and below.
            int pad = (int) (20 * d);
            root = new LinearLayout(act);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(10 * d);
            root.setBackground(bg);
            tvTitle = new TextView(act);
            tvTitle.setTextSize(17);
            tvTitle.setTextColor(Color.BLACK);
            tvContent = new TextView(act);
            tvContent.setPadding(0, pad / 2, 0, pad);
            tvConfirm = new TextView(act);
            tvConfirm.setText("我知道了");
            tvConfirm.setGravity(Gravity.CENTER);
            tvConfirm.setPadding(0, pad / 2, 0, pad / 2);
            tvConfirm.setTextColor(0xFFE61C6C);
            root.addView(tvTitle);
            root.addView(tvContent);
            root.addView(tvConfirm);
        }
    }

    public PermissionRequestTipDialog(Activity act) {
        binding = new Binding(act);
        // The dialog is not cancelable, so back and outside taps do nothing, and it stays open
        // unless the caller gives tvConfirm a click. When shown, its width is the screen less 40dp
        // on each side, e.g. 840 px on a 1080 px screen at density 3.
        dialog = DialogUtils.showNormalDialog(act, binding.root, false);
    }

    public PermissionRequestTipDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public PermissionRequestTipDialog setContent(String content) {
        binding.tvContent.setText(content);
        return this;
    }

    public Binding getBinding() {
        return binding;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
