// Stand-in for TUICore: the application context the kits share (the running Application, else the one TUILogin.login set).
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (context != null) appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The running Application if there is one (so a stale context is never handed out), else the one set. */
    public static Context getAppContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (ReflectiveOperationException ignored) {
            // not on Android: use the context set
        }
        return appContext;
    }
}
