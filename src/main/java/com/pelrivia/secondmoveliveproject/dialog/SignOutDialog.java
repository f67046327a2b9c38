/*
 * Builds and at once shows a sign-out confirmation. Confirm calls exitApp(), and cancel only
 * closes the dialog.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Confirms signing out. */
public class SignOutDialog {
    public interface OnItemListener {
        void exitApp();
    }

    public static AlertDialog createDialog(Activity act, OnItemListener l) {
        // l is called with no null check, so callers must pass a listener.
        AlertDialog d = new AlertDialog.Builder(act)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", (dialog, w) -> l.exitApp())
                .create();
        d.show();
        return d;
    }
}
