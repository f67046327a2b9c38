package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicRequest;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/**
 * Paid-post settings of a circle dynamic: whether the post costs money (isMoney 1/0) and its price (moneyNum);
 * confirm reports the request with those fields set.
 */
public class DialogCircleDynamicPayModel {
    public interface IClickItemListener {
        void clickItem(CircleDynamicRequest bean);
    }

    private final Dialog d;
    private IClickItemListener listener;

    public DialogCircleDynamicPayModel(Activity act, CircleDynamicRequest request) {
        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox paid = new CheckBox(act);
        paid.setText("付费查看");
        paid.setChecked(request.isMoney == 1);
        EditText price = new EditText(act);
        price.setHint("价格（钻石）");
        price.setInputType(InputType.TYPE_CLASS_NUMBER);
        price.setText(request.moneyNum == null ? "" : request.moneyNum);
        TextView ok = new TextView(act);
        ok.setText("确定");
        root.addView(paid);
        root.addView(price);
        root.addView(ok);
        d = DialogUtils.showBottomDialog(root);
        d.dismiss();
        ok.setOnClickListener(v -> {
            request.isMoney = paid.isChecked() ? 1 : 0;
            request.moneyNum = paid.isChecked() ? price.getText().toString().trim() : "";
            if (listener != null) listener.clickItem(request);
            d.dismiss();
        });
    }

    public void setIClickItemListener(IClickItemListener l) { listener = l; }

    public Dialog getD() { return d; }
}
