/*
 * Holds a horizontal ProgressDialog that the caller updates through setProgress and shows or
 * dismisses through getDialog.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/** Progress of a resource download (gift effects). */
public class DialogDownloadResource {
    private final ProgressDialog dialog;

    public DialogDownloadResource(Activity act) {
        dialog = new ProgressDialog(act);
        // The horizontal style gives a determinate bar that setProgress fills, with a maximum of
        // 100 by default.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("资源下载中...");
        // The dialog cannot be cancelled, so the caller must dismiss it when the download ends or
        // fails.
        dialog.setCancelable(false);
    }

    public void setProgress(int progress) { dialog.setProgress(progress); }

    public ProgressDialog getDialog() { return dialog; }
}
