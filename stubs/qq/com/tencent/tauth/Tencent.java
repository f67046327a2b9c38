// Stand-in for the QQ open SDK (com.tencent.tauth; needs the QQ app, not served). The stand-in can't reach QQ:
// login answers at once (on the main thread) with the JSON the SDK gives (ret, openid, access_token,
// expires_in, pay_token) for a made-up QQ account of this device, one stable openid per app id kept in the
// app's preferences, and a fresh access token each time. shareToQQ hands the share on to the system share
// sheet (ACTION_SEND, request code REQUEST_QQ_SHARE); its result comes back through onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static boolean permissionGranted;
    private static IUiListener pendingShare;

    private final String appId;
    private final Context context;
    private String accessToken, expiresIn, openId;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public int login(Activity activity, IUiListener listener, Map<String, Object> params) {
        if (!permissionGranted) {
            listener.onError(new UiError(-1, "permission not granted", "setIsPermissionGranted(true) was not called"));
            return -1;
        }
        SharedPreferences prefs = context.getSharedPreferences("qq_open_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("openid_" + appId, null);
        if (id == null) {
            id = newId();
            prefs.edit().putString("openid_" + appId, id).apply();
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("openid", id).put("access_token", newId()).put("expires_in", "7776000")
                    .put("pay_token", newId()).put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!permissionGranted) {
            listener.onError(new UiError(-1, "permission not granted", "setIsPermissionGranted(true) was not called"));
            return;
        }
        pendingShare = listener;
        String text = params.getString("title", "") + "\n" + params.getString("summary", "") + "\n" + params.getString("targetUrl", "");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
        activity.startActivityForResult(Intent.createChooser(send, params.getString("appName", "")), Constants.REQUEST_QQ_SHARE);
    }

    /** Hands a share result to the listener (or the one given to shareToQQ); false for other requests. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_QQ_SHARE) return false;
        IUiListener l = listener != null ? listener : pendingShare;
        pendingShare = null;
        if (l == null) return true;
        if (resultCode == Activity.RESULT_OK) {
            try {
                l.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        } else {
            l.onCancel();
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }
}
