/*
 * Builds the explanation view in code and puts it in a plain Dialog that is not shown here; the
 * caller takes the dialog and the binding, shows the first and sets the click action on tvOk.
 */
package com.by.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Explains the couple zone before it is opened with a relation gift; tvOk is wired by the caller. */
public class DialogOpenZoneRule {
    public static class Binding {
        public final LinearLayout root;
        public final TextView tvTitle, tvContent, tvOk;

        /**
         * Package-private, so only this class creates bindings.
         */
        Binding(Activity a) {
            root = new LinearLayout(a);
            root.setOrientation(LinearLayout.VERTICAL);
            // 16dp padding, e.g. 48 pixels at density 3, used around the column and around the
            // action text.
            int p = (int) (16 * a.getResources().getDisplayMetrics().density);
            root.setPadding(p, p, p, p);
            tvTitle = new TextView(a);
            tvTitle.setText("开通专属空间");
            tvContent = new TextView(a);
            tvContent.setText("赠送关系礼物后，双方开通专属空间，可一起打卡、发布动态，陪伴值达到要求后解锁联系方式。");
            tvOk = new TextView(a);
            tvOk.setText("去开通");
            tvOk.setPadding(p, p, p, p);
            root.addView(tvTitle);
            root.addView(tvContent);
            root.addView(tvOk);
        }
    }

    private final Dialog dialog;
    private final Binding binding;

    /**
     * The binding is built first because the dialog's content view is its root.
     */
    public DialogOpenZoneRule(Activity activity) {
        binding = new Binding(activity);
        dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Binding getBinding() {
        return binding;
    }
}
