// Stand-in for the openinstall SDK (io.openinstall, not served; its install parameters come from the
// openinstall server, which a device here can't reach): getInstall answers on the main thread with the
// parameters the app was installed with, which are empty (no channel, no data) on this device.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private static boolean clipBoardEnabled = true;
    private static Context appContext;

    private OpenInstall() {
    }

    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void getInstall(AppInstallAdapter adapter) {
        if (appContext == null) throw new IllegalStateException("OpenInstall.init was not called");
        AppData data = new AppData();
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(data));
    }
}
