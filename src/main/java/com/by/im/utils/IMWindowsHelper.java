/*
 * Keeps at most one app-wide overlay window that holds a TXCloudVideoView. initWindows removes any
 * earlier overlay, adds a new one of 120×180dp at the top end of the screen and returns it so the
 * caller can render video into it. isShowing reports whether an overlay is held, and destory
 * removes it.
 */
package com.by.im.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.by.im.ui.SingleRoomActivity;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** Floating window with the match-room video while its screen is closed; tapping it reopens the screen. */
public class IMWindowsHelper {
    private static IMWindowsHelper instance;
    private TXCloudVideoView view;

    public static synchronized IMWindowsHelper getInstance() {
        if (instance == null) instance = new IMWindowsHelper();
        return instance;
    }

    public TXCloudVideoView initWindows() {
        // Removes any previous overlay first, so repeated calls never stack windows.
        destory();
        Context ctx = TUIConfig.getAppContext();
        view = new TXCloudVideoView(ctx);
        // NEW_TASK is required to start an activity from the application context; SINGLE_TOP
        // reuses the screen if it is already on top.
        view.setOnClickListener(v -> ctx.startActivity(new Intent(ctx, SingleRoomActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        float d = ctx.getResources().getDisplayMetrics().density;
        // The size is in dp, e.g. 360×540px at density 3.0. On API 26 and later the overlay type
        // must be TYPE_APPLICATION_OVERLAY. FLAG_NOT_FOCUSABLE leaves key input to the app below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams((int) (120 * d), (int) (180 * d),
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).addView(view, lp);
        return view;
    }

    public boolean isShowing() {
        return view != null;
    }

    public void destory() {
        if (view == null) return;
        // A failed removal, e.g. of a view already detached, is swallowed, so the field is still
        // cleared below.
        try {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        } catch (RuntimeException ignored) {
        }
        view = null;
    }
}
