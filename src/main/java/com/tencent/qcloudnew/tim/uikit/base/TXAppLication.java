package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Application;

/**
 * The kit's Application base: keeps the running instance and whether the user is inside a live room.
 */
public class TXAppLication extends Application {
    private static TXAppLication instanceTX;
    /** true while the user is inside a live room (calls are refused then) */
    public boolean isOnline;

    public static TXAppLication getInstanceTX() {
        return instanceTX;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instanceTX = this;
    }
}
