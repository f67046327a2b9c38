/*
 * Stand-in for the 1-to-1 call engine (it rests on the native TRTC engine, which cannot run here). The app's
 * call kit copy places and answers calls itself; the app reaches the engine only to close the camera, to hang
 * up (the app then ends the kit's call through TUICallingStatusManager) and for the TRTC engine. So this one
 * holds no call: closeCamera stops the TRTC stand-in's local preview, hangup answers success (posted to the
 * main looper), getTRTCCloudInstance hands out the TRTC stand-in.
 */
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.trtc.TRTCCloud;

public class TUICallEngine {
    private static TUICallEngine instance;

    private final Context context;

    private TUICallEngine(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) instance = new TUICallEngine(context);
        return instance;
    }

    public static synchronized void destroyInstance() {
        instance = null;
    }

    public void closeCamera() {
        getTRTCCloudInstance().stopLocalPreview();
    }

    public void hangup(final TUICommonDefine.Callback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public TRTCCloud getTRTCCloudInstance() {
        return TRTCCloud.sharedInstance(context);
    }
}
