package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInInfoBean;

/** A circle's daily sign-in offer: diamonds for this sign-in (men / women) and how many members signed in. */
public class DialogCircleSignIn {
    private final AlertDialog dialog;

    public DialogCircleSignIn(Activity act, CircleSignInInfoBean info) {
        dialog = new AlertDialog.Builder(act)
                .setTitle("圈子签到")
                .setMessage(info == null ? "" : "今日已有" + info.signinNum + "人签到，签到可得" + info.manDia + "钻石")
                .setPositiveButton("知道了", null)
                .create();
    }

    public AlertDialog getDialog() { return dialog; }
}
