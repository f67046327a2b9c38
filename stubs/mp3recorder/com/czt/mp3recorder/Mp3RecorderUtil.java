// Stand-in for the mp3 recorder library (com.czt.mp3recorder, LAME native code, not served): init keeps the
// application context and the log switch; no encoder is loaded.
package com.czt.mp3recorder;

import android.content.Context;

public final class Mp3RecorderUtil {
    private static Context context;
    private static boolean debug;

    private Mp3RecorderUtil() {
    }

    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        debug = isDebug;
    }

    public static Context getContext() {
        return context;
    }
}
