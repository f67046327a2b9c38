package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrivia.secondmoveliveproject.bean.SignInResultBean;

/** Daily sign-in result: the day reached and the reward (diamonds, or a gift when giveType is 2). */
public class DialogSignInResult {
    private final AlertDialog dialog;

    public DialogSignInResult(Activity act, SignInResultBean bean) {
        String reward = bean == null ? "" : bean.giveType == 2 ? "礼物 " + bean.giftName : bean.giveDiamonds + " 钻石";
        dialog = new AlertDialog.Builder(act)
                .setTitle("签到成功")
                .setMessage(bean == null ? "" : "已连续签到" + bean.onDay + "天，获得 " + reward)
                .setPositiveButton("知道了", null)
                .create();
    }

    public AlertDialog getDialog() { return dialog; }
}
