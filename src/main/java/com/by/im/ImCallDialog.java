/*
 * Shows a two-item list dialog at once and returns it; index 0 calls voiceCall, any other index
 * calls videoCall, and the cancel button only closes it.
 */
package com.by.im;

import android.app.Activity;
import android.app.AlertDialog;

/** Choice between a voice call and a video call. */
public class ImCallDialog {
    public interface OnItemListener {
        void voiceCall();

        void videoCall();
    }

    public static AlertDialog createDialog(Activity activity, OnItemListener listener) {
        return new AlertDialog.Builder(activity)
                .setItems(new String[]{"语音通话", "视频通话"}, (d, which) -> {
                    if (which == 0) listener.voiceCall();
                    else listener.videoCall();
                })
                .setNegativeButton("取消", null).show();
    }
}
