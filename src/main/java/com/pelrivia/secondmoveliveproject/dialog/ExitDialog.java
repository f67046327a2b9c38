/*
 * Builds and at once shows an exit confirmation. Confirm closes the dialog and then calls
 * exitApp(), and cancel only closes it.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks before leaving the app; exitApp() runs on confirm. */
public class ExitDialog {
    public interface OnItemListener {
        void exitApp();
    }

    public static AlertDialog createDialog(Activity activity, OnItemListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("确定退出程序吗？")
                .setNegativeButton("取消", (d, w) -> d.dismiss())
                .setPositiveButton("退出", (d, w) -> {
                    // The dialog closes before the callback runs, and with a null listener confirm
                    // only closes it.
                    d.dismiss();
                    if (listener != null) {
                        listener.exitApp();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
