package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.pelrivia.secondmoveliveproject.activity.circle.CircleSignInActivity;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInInfoBean;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

/**
 * A circle's daily sign-in offer: the task, diamonds for this sign-in (men / women) and how many members signed in;
 * "去签到" opens the sign-in task page.
 */
public class DialogCircleSignIn {
    private final AlertDialog dialog;

    public DialogCircleSignIn(Activity act, CircleSignInInfoBean info) {
        boolean woman = UserBeanHelper.getUserBean(act).getData().getSex() == 2;
        dialog = new AlertDialog.Builder(act)
                .setTitle("圈子签到")
                .setMessage(info == null ? "" : info.taskContent + "\n今日已有" + info.signinNum + "人签到，签到可得" + (woman ? info.woManDia : info.manDia) + "钻石")
                .setPositiveButton("去签到", (d, w) -> act.startActivity(new Intent(act, CircleSignInActivity.class).putExtra("signInData", info)))
                .setNegativeButton("知道了", null)
                .create();
    }

    public AlertDialog getDialog() { return dialog; }
}
