/*
 * Offers three ways to open a circle's chat partners in a bottom sheet with a price field, and
 * reports the tapped label with its price. The constructor builds the rows, creates the sheet
 * through DialogUtils.showBottomDialog and hides it at once, so the caller shows it with getD().
 * Each option goes through pick(), which checks the price only for the paid option.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/**
 * How a circle's chat partners are opened: paid (with the price typed in), free, or for guards. A tap closes it
 * and reports the label and the price ("" unless paid).
 */
public class DialogTalentPayType {
    public interface IClickItemListener {
        void clickItem(String bean, String price);
    }

    private final Activity act;
    private final LinearLayout root;
    private final TextView tvTitle;
    private final EditText etPrice;
    /**
     * Assigned after the cancel listener is attached, and it holds the sheet by the time any tap
     * arrives.
     */
    private Dialog d;
    private IClickItemListener listener;

    public DialogTalentPayType(Activity act) {
        this.act = act;
        root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The title row starts empty and visible, and setTitle either fills it or hides it.
        tvTitle = row("");
        root.addView(tvTitle);
        etPrice = new EditText(act);
        etPrice.setHint("价格（钻石）");
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etPrice);
        for (String s : new String[]{"付费开启", "免费开启", "开通守护开启"}) {
            TextView tv = row(s);
            // Each row captures its own label, which pick() compares against the paid label.
            tv.setOnClickListener(v -> pick(s));
            root.addView(tv);
        }
        TextView cancel = row("取消");
        cancel.setOnClickListener(v -> d.dismiss());
        root.addView(cancel);
        d = DialogUtils.showBottomDialog(root);
        d.dismiss();
    }

    private void pick(String s) {
        String price = etPrice.getText().toString().trim();
        // Paid with a blank price shows a toast and keeps the sheet open, while the other options
        // ignore the field.
        if ("付费开启".equals(s) && TextUtils.isEmpty(price)) {
            Toast.makeText(act, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        d.dismiss();
        // Example: "付费开启" with 30 typed reports ("付费开启", "30"), while "免费开启" with 30 typed reports
        // ("免费开启", "").
        if (listener != null) listener.clickItem(s, "付费开启".equals(s) ? price : "");
    }

    private TextView row(String text) {
        TextView tv = new TextView(act);
        // The padding is 14dp, which is 35 px at density 2.5.
        int pad = (int) (14 * act.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setText(text);
        return tv;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** the sheet already wraps its content at the bottom; kept for the callers */
    public void setBottomHeight() {
    }

    public Dialog getD() { return d; }

    public void setIClickItemListener(IClickItemListener listener) {
        this.listener = listener;
    }
}
