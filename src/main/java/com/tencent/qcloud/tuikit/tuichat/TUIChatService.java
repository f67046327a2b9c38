package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

/** The chat kit's hold on the application context (set when a chat page or presenter starts). */
public class TUIChatService {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext != null ? appContext : TUIConfig.getAppContext();
    }

    public static void init(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
