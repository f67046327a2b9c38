/*
 * Both public methods go through show, which posts the toast to a Handler on the main looper. The
 * toast is made on the UI thread whichever thread calls.
 */
package com.tencent.qcloudnew.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

/**
 * Shows a toast on the main thread, from any thread.
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so a post always reaches the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        TXAppLication app = TXAppLication.getInstanceTX();
        // Before the Application's onCreate has stored the instance, or for a null message, the
        // call is dropped without a toast.
        if (app == null || message == null) return;
        handler.post(() -> Toast.makeText(app, message, duration).show());
    }
}
