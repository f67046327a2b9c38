/*
 * Static typed save and get methods over one private preferences file. Each call resolves its
 * Context through sp, which falls back to EasyHttp's application context when given null.
 */
package com.tencent.RxRetrofitHttp.shardpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.RxRetrofitHttp.EasyHttp;

/** App key/value settings (one SharedPreferences file); a null context means the application. */
public class SharedPreferencesUtils {
    /**
     * Every method uses this one file, so all callers share one key namespace.
     */
    private static final String NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        Context c = context != null ? context : EasyHttp.getContext();
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background; a get right after still sees the new value from
        // memory.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        // def comes back only when the key is absent; a key saved with another type throws
        // ClassCastException.
        return sp(context).getInt(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    /** Clears every value (logout). */
    public static void SharedPreRemove(Context context) {
        // Removes every key in the file, including keys saved by other code, and applies
        // asynchronously like the saves.
        sp(context).edit().clear().apply();
    }
}
