package com.pelrivia.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.galsabex.common.QyCommon;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * Keeps the store-review mode and the API server address chosen at login across restarts.
 */
public class ConfigHelper {
    private static final String SP_STORE = "sp_store_mode";
    private static final String SP_STORE_URL = "sp_store_url";

    public static void setStore(boolean csSjMode) {
        SharedPreferencesUtils.saveBoolean(BaseAppLication.getInstance(), SP_STORE, csSjMode);
    }

    public static void setStoreUrl(String baseUrl) {
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_STORE_URL, baseUrl);
    }

    /** QyCommon.CS_SJ_MODE as last saved (unchanged when never saved) */
    public static void resetStore() {
        QyCommon.CS_SJ_MODE = SharedPreferencesUtils.getBoolean(BaseAppLication.getInstance(), SP_STORE, QyCommon.CS_SJ_MODE);
    }

    /** BaseNetWorkAllApi.baseUrlIP as last saved (unchanged when never saved) */
    public static void resetStoreUrl() {
        String url = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), SP_STORE_URL, "");
        if (!TextUtils.isEmpty(url)) BaseNetWorkAllApi.baseUrlIP = url;
    }
}
