/*
 * Holds at most one result dialog in a static field and replaces it on each showResultDialog.
 * Toasts are posted to the UI thread, so callers on other threads can use them.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * Messages of the QQ sign-in flow: a toast or a result dialog.
 */
public class Util {
    private static AlertDialog dialog;

    public static void toastMessage(Activity activity, String message) {
        toastMessage(activity, message, null);
    }

    /** level "e" shows the message longer */
    public static void toastMessage(Activity activity, String message, String level) {
        // A null or finishing activity drops the message.
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> Toast.makeText(activity, message,
                "e".equals(level) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public static void showResultDialog(Context context, String msg, String title) {
        // Closes the previous dialog first so only one result is on screen; the context must be
        // able to show a dialog, such as an activity.
        dismissDialog();
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setNegativeButton("知道了", null).create();
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
