package com.pelrivia.secondmoveliveproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelrivia.secondmoveliveproject.base.BaseAppLication;

/**
 * Shows a short toast on the main thread, from any thread; empty messages are skipped.
 */
public class ToastshowUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToastSafe(String msg) {
        if (TextUtils.isEmpty(msg) || BaseAppLication.getAppContext() == null) return;
        handler.post(() -> Toast.makeText(BaseAppLication.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
