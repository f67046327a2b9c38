package com.by.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks to pay the wished gift's price before unlocking; tvConfirm is wired by the caller. */
public class DialogWantPay {
    public static class Binding {
        public final LinearLayout root;
        public final TextView tvContent, tvCancel, tvConfirm;

        Binding(Activity a) {
            root = new LinearLayout(a);
            root.setOrientation(LinearLayout.VERTICAL);
            int p = (int) (16 * a.getResources().getDisplayMetrics().density);
            root.setPadding(p, p, p, p);
            tvContent = new TextView(a);
            // The two buttons sit in an end-aligned row under the text.
            LinearLayout buttons = new LinearLayout(a);
            buttons.setGravity(Gravity.END);
            tvCancel = new TextView(a);
            tvCancel.setText("取消");
            tvCancel.setPadding(p, p, p, p);
            tvConfirm = new TextView(a);
            tvConfirm.setText("确定");
            tvConfirm.setPadding(p, p, p, p);
            buttons.addView(tvCancel);
            buttons.addView(tvConfirm);
            root.addView(tvContent);
            root.addView(buttons);
        }
    }

    private final Dialog dialog;
    private final Binding binding;

    /**
     * Builds a confirm dialog in code whose text embeds the price string as given, e.g. "52" lands
     * in the middle of the sentence, and a null price shows as the word null. Cancel dismisses the
     * dialog; confirm gets no action here, so the caller sets it and shows the dialog through the
     * getters.
     */
    public DialogWantPay(Activity activity, String giftsPrice) {
        binding = new Binding(activity);
        binding.tvContent.setText("解锁需支付" + giftsPrice + "钻石，是否继续？");
        dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
        // The lambda reads the final dialog field, which is assigned just above.
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Binding getBinding() {
        return binding;
    }
}
