package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/** Asks the user to pass real-person authentication first; confirm opens it. */
public class AuthVertifyDialog {
    /** activity/mine/RealPersonAuthActivity (by name: it joins the build with the screens that use this dialog). */
    private static final String REAL_PERSON_AUTH = "com.pelrivia.secondmoveliveproject.activity.mine.RealPersonAuthActivity";

    public static AlertDialog createDialog(Activity act) {
        AlertDialog d = new AlertDialog.Builder(act)
                .setMessage("请先完成真人认证")
                .setNegativeButton("取消", null)
                .setPositiveButton("去认证", (dialog, w) -> act.startActivity(new Intent().setClassName(act, REAL_PERSON_AUTH)))
                .create();
        d.show();
        return d;
    }
}
