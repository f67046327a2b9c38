/*
 * Shows what a circle sign-in earned in a plain dialog built from dialog_circle_sign_in_success,
 * with a message row added on top. The dialog is created but not shown, and the caller wires
 * tvConfirm.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;

/** Circle sign-in done: shows what the sign-in earned; the caller shows it and handles tvConfirm. */
public class DialogCircleSignInSuccess {
    /** the dialog's views */
    public static class Binding {
        public final LinearLayout root;
        public final TextView tvContent;
        public final TextView tvConfirm;

        Binding(Activity act) {
            // The layout's root must be a LinearLayout and must contain tv_confirm; otherwise the
            // cast or the setText call fails.
            root = (LinearLayout) LayoutInflater.from(act).inflate(R.layout.dialog_circle_sign_in_success, null);
            tvConfirm = root.findViewById(R.id.tv_confirm);
            tvConfirm.setText("确定");
            tvConfirm.setGravity(Gravity.CENTER);
            tvContent = new TextView(act);
            tvContent.setGravity(Gravity.CENTER);
            int pad = (int) (16 * act.getResources().getDisplayMetrics().density);
            tvContent.setPadding(pad, pad, pad, pad);
            // Index 0 puts the message above everything the layout already holds.
            root.addView(tvContent, 0);
        }
    }

    private final Binding binding;
    private final Dialog dialog;

    /** reward: the sign-in result as the server sent it */
    public DialogCircleSignInSuccess(Activity act, String reward) {
        binding = new Binding(act);
        // A null reward leaves only the success line.
        binding.tvContent.setText("签到成功\n" + (reward == null ? "" : reward));
        dialog = new Dialog(act);
        dialog.setContentView(binding.root);
    }

    public Binding getBinding() { return binding; }

    public Dialog getDialog() { return dialog; }
}
