/*
 * Shows at once a titled tip with the given text. Confirm closes it and then calls logOut(), and
 * cancel only closes it.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a system tip (e.g. the account write-off warning); logOut() runs on confirm. */
public class SystemTipDialog {
    public interface OnItemListener {
        void logOut();
    }

    public static AlertDialog createDialog(Activity activity, String content, OnItemListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage(content)
                .setNegativeButton("取消", (d, w) -> d.dismiss())
                .setPositiveButton("确定", (d, w) -> {
                    // The dialog closes before the callback, and with a null listener confirm
                    // behaves like cancel.
                    d.dismiss();
                    if (listener != null) {
                        listener.logOut();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
