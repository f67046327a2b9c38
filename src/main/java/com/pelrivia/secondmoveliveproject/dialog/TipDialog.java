/*
 * Builds and shows a non-cancelable one-button notice and keeps it in a field for getDialog().
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** A notice with one button (e.g. "you were removed" from the official secretary account). */
public class TipDialog {
    private AlertDialog dialog;

    public AlertDialog createDialog(Activity activity, String text) {
        // When the activity is null or finishing, this returns null, shows nothing and leaves the
        // field holding its earlier value.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The dialog is not cancelable, so only the button closes it, and a null text shows an
        // empty message.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(text == null ? "" : text)
                .setCancelable(false)
                .setPositiveButton("知道了", (d, w) -> d.dismiss())
                .create();
        dialog.show();
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
