/*
 * Shows a bottom sheet of text rows and reports the text of the row that was tapped. The
 * constructor builds the views through Binding and passes the root to
 * DialogUtils.showBottomDialog, which shows the sheet at once. Until setData fills llItems, the
 * sheet holds only its title and cancel row. A tap on an item row closes the sheet before calling
 * the listener, and cancel only closes it.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom list of text choices (shown at once); a tap closes it and reports the text.
 */
public class DialogStringItemType {
    public interface IClickItemListener {
        void clickItem(String item);
    }

    private final Activity act;
    /**
     * Binding keeps the sheet's views for its whole lifetime, and getBinding lets callers change
     * the title or the styling.
     */
    private final Binding binding;
    private final Dialog d;
    private IClickItemListener listener;

    /** the dialog's views: a title, the choices, cancel */
    public static class Binding {
        public final LinearLayout root;
        public final TextView tvTitle;
        public final LinearLayout llItems;
        public final TextView tvCancel;

        /**
         * The order of the addView calls sets the layout from top to bottom: title, items, then
         * cancel.
         */
        Binding(Activity act) {
            root = new LinearLayout(act);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            tvTitle = row(act, "请选择");
            tvTitle.setTextColor(Color.GRAY);
            llItems = new LinearLayout(act);
            llItems.setOrientation(LinearLayout.VERTICAL);
            tvCancel = row(act, "取消");
            root.addView(tvTitle);
            root.addView(llItems);
            root.addView(tvCancel);
        }
    }

    /**
     * Builds one centred 16sp row with 14dp of padding on each side, which is 42 px at density 3.
     */
    static TextView row(Activity act, String text) {
        TextView tv = new TextView(act);
        int pad = (int) (14 * act.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setText(text);
        return tv;
    }

    public DialogStringItemType(Activity act) {
        this.act = act;
        binding = new Binding(act);
        d = DialogUtils.showBottomDialog(binding.root);
        // Cancel closes the sheet without calling the listener.
        binding.tvCancel.setOnClickListener(v -> d.dismiss());
    }

    public void setData(List<String> list) {
        // Old rows are cleared first, so a second call replaces the list instead of appending to
        // it, and null leaves the list empty.
        binding.llItems.removeAllViews();
        if (list == null) return;
        for (String s : list) {
            TextView tv = row(act, s);
            // Each row captures its own string, so duplicate entries each report their own text.
            tv.setOnClickListener(v -> {
                d.dismiss();
                if (listener != null) listener.clickItem(s);
            });
            binding.llItems.addView(tv);
        }
    }

    public void setIClickItemListener(IClickItemListener listener) {
        this.listener = listener;
    }

    public Binding getBinding() {
        return binding;
    }

    public Dialog getD() {
        return d;
    }
}
