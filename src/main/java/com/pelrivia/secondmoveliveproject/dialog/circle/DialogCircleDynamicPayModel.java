/*
 * Edits the paid-view fields of a CircleDynamicRequest in a bottom sheet and, on confirm, writes
 * the choices back into that same request. The constructor builds checkboxes and number fields
 * from the request's current values. It then creates the sheet through
 * DialogUtils.showBottomDialog and hides it again at once, so the caller opens it with
 * getD().show(). Confirm sets every paid field, calls the listener with the request, and then
 * closes.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicRequest;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/**
 * Paid-post settings of a circle dynamic: whether the post costs money (isMoney 1/0), its price in yuan (moneyNum,
 * paid by Alipay / WeChat), and what it locks: its pictures (isMoneyimage, isMoneyimageNum how many of them; empty =
 * all), its video (isMoneyVideo), its voice (isMoneyvoice). A new paid post locks all three until the owner unticks
 * one. Confirm reports the request with those fields set.
 */
public class DialogCircleDynamicPayModel {
    public interface IClickItemListener {
        void clickItem(CircleDynamicRequest bean);
    }

    private final Dialog d;
    private IClickItemListener listener;

    public DialogCircleDynamicPayModel(Activity act, CircleDynamicRequest request) {
        int p = (int) (16 * act.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(p, p, p, p);
        CheckBox paid = new CheckBox(act);
        paid.setText("付费查看");
        paid.setChecked(request.isMoney == 1);
        EditText price = new EditText(act);
        price.setHint("价格（元）");
        // The number input class has no decimal flag, so the price field takes whole digits only.
        price.setInputType(InputType.TYPE_CLASS_NUMBER);
        price.setText(request.moneyNum == null ? "" : request.moneyNum);
        // A request that is not yet paid starts with all three content boxes ticked, while a paid
        // one shows its saved flags.
        boolean fresh = request.isMoney != 1;
        CheckBox image = new CheckBox(act), video = new CheckBox(act), voice = new CheckBox(act);
        image.setText("付费图片");
        image.setChecked(fresh || request.isMoneyimage == 1);
        EditText imageNum = new EditText(act);
        imageNum.setHint("付费图片张数（不填为全部）");
        imageNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        imageNum.setText(request.isMoneyimageNum == null ? "" : request.isMoneyimageNum);
        video.setText("付费视频");
        video.setChecked(fresh || request.isMoneyVideo == 1);
        voice.setText("付费语音");
        voice.setChecked(fresh || request.isMoneyvoice == 1);
        TextView ok = new TextView(act);
        ok.setText("确定");
        ok.setPadding(p, p, p, p);
        root.addView(paid);
        root.addView(price);
        root.addView(image);
        root.addView(imageNum);
        root.addView(video);
        root.addView(voice);
        root.addView(ok);
        d = DialogUtils.showBottomDialog(root);
        // showBottomDialog shows the sheet, so dismissing it here leaves it built but hidden until
        // the caller shows it.
        d.dismiss();
        ok.setOnClickListener(v -> {
            // With paid unticked, every field becomes 0 or "" whatever the boxes show. Example: a
            // request with isMoney 0 comes in, the owner ticks paid, types 5 and unticks video.
            // The result is isMoney 1, moneyNum "5", isMoneyimage 1, isMoneyVideo 0, isMoneyvoice
            // 1, and isMoneyimageNum holds the typed count or "". An empty price field gives
            // moneyNum "".
            boolean on = paid.isChecked();
            request.isMoney = on ? 1 : 0;
            request.moneyNum = on ? price.getText().toString().trim() : "";
            request.isMoneyimage = on && image.isChecked() ? 1 : 0;
            request.isMoneyimageNum = on && image.isChecked() ? imageNum.getText().toString().trim() : "";
            request.isMoneyVideo = on && video.isChecked() ? 1 : 0;
            request.isMoneyvoice = on && voice.isChecked() ? 1 : 0;
            // The request is changed in place before the callback, so the caller's object holds
            // the new values even when there is no listener.
            if (listener != null) listener.clickItem(request);
            d.dismiss();
        });
    }

    public void setIClickItemListener(IClickItemListener l) { listener = l; }

    public Dialog getD() { return d; }
}
