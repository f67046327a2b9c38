// Stand-in for TUICore's login: initialises and logs in the in-memory IM (com.tencent.imsdk.v2 stand-in), keeps
// the sdkAppId, user id and signature and tells TUICore listeners (TUIConstants.TUILogin events).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static int sdkAppId;
    private static String userId;
    private static String userSig;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        TUIConfig.setAppContext(context);
        if (!V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig())) {
            if (callback != null) callback.onError(6013, "initSDK failed: sdkAppId " + sdkAppId);
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUILogin.sdkAppId = sdkAppId;
                TUILogin.userId = userId;
                TUILogin.userSig = userSig;
                TUICore.notifyEvent(TUIConstants.TUILogin.EVENT_LOGIN_STATE_CHANGED, TUIConstants.TUILogin.EVENT_SUB_KEY_USER_LOGIN_SUCCESS, null);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                userId = null;
                TUICore.notifyEvent(TUIConstants.TUILogin.EVENT_LOGIN_STATE_CHANGED, TUIConstants.TUILogin.EVENT_SUB_KEY_USER_LOGOUT_SUCCESS, null);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** True while the IM is logged in as the user TUILogin logged in (a direct V2TIMManager logout ends it too). */
    public static boolean isUserLogined() {
        return userId != null && userId.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static String getUserSig() {
        return userSig;
    }

    public static String getUserId() {
        return isUserLogined() ? userId : null;
    }
}
