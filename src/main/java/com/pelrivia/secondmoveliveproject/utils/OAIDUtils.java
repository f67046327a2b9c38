package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.UUID;

/**
 * The device id sent as the "oaid" header: the system's ANDROID_ID, or a random id kept in preferences.
 */
public class OAIDUtils {
    private static final String KEY = "oaid";

    public static String getOAID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = SharedPreferencesUtils.getString(context, KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtils.saveString(context, KEY, id);
        }
        return id;
    }
}
