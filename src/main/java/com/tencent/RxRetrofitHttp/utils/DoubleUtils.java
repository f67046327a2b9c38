package com.tencent.RxRetrofitHttp.utils;

import android.os.SystemClock;

/** Click debounce. */
public class DoubleUtils {
    private static final long INTERVAL = 500;
    private static long lastClick = -INTERVAL * 10;

    /** True when called again within 500 ms of the last accepted click. */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long d = now - lastClick;
        if (d > 0 && d < INTERVAL) return true;
        lastClick = now;
        return false;
    }
}
