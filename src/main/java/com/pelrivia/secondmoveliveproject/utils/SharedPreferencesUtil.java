/*
 * Values are kept in the private "app_settings" file. put picks the editor method from the value's
 * runtime type, and getSharedPreference picks the getter from the default's type, so both sides
 * must use the same type for a key.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values in the app's preferences: the type of the default (or of the value) picks the getter/setter.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply() writes to disk in the background; reads through sp see the new value at once.
        e.apply();
    }

    public Object getSharedPreference(String key, Object def) {
        // If the key holds a different type, SharedPreferences throws ClassCastException here, for
        // example when a string saved under "k" is read with default 0.
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, def == null ? null : def.toString());
    }
}
