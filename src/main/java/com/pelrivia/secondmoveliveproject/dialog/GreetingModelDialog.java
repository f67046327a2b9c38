/*
 * Shows a three-choice list at once and maps the tapped position to a greeting type code, which it
 * passes to the matching callback.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Asks which kind of greeting to add: text, voice or image. */
public class GreetingModelDialog {
    public interface OnGreetingModelDialogListener {
        void onText(int type);

        void onAudio(int type);

        void onImage(int type);
    }

    /**
     * Callers set this public field directly before show(), and when it is null any choice only
     * closes the list.
     */
    public OnGreetingModelDialogListener listener;
    private final Activity activity;

    public GreetingModelDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"文字", "语音", "图片"}, (d, which) -> {
                    d.dismiss();
                    if (listener == null) return;
                    // Positions map to codes as 0 text → 1, 1 voice → 3 and 2 image → 2, so the
                    // codes do not follow the list order.
                    if (which == 0) listener.onText(1);
                    else if (which == 1) listener.onAudio(3);
                    else listener.onImage(2);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
