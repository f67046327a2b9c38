/*
 * Holds the call status and camera state in one lazily created instance tied to the application
 * context. Callers outside the kit use updateCallStatus, which turns a request for None into a
 * quiet hang-up while the kit still has a remote party. Other statuses, and the kit's own calls,
 * go through setStatus. setStatus stores the value, reopens the camera flag on None and broadcasts
 * the change. The camera getters and updateCameraOpenStatus only read and write their two fields.
 */
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Status of the current call (camera, call status). A change of the call status is announced as
 * TUICore event "eventTUICallingChanged"/"eventSubCallStatusChanged" with param "callStatus".
 */
public class TUICallingStatusManager {
    /**
     * Replaced whenever sharedInstance is given a context whose application context differs from
     * the stored one.
     */
    private static TUICallingStatusManager instance;
    private final Context context;
    private TUICallDefine.Status callStatus = TUICallDefine.Status.None;
    private TUICommonDefine.Camera frontCamera = TUICommonDefine.Camera.Front;
    private boolean cameraOpen = true;

    private TUICallingStatusManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity; if that
        // comes back null, the given context is kept instead.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TUICallingStatusManager sharedInstance(Context context) {
        // The comparison is against the stored application context, so a call from any Activity of
        // the same app returns the same instance.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new TUICallingStatusManager(context);
        return instance;
    }

    public TUICommonDefine.Camera getFrontCamera() {
        return frontCamera;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public void updateCameraOpenStatus(boolean open, TUICommonDefine.Camera camera) {
        cameraOpen = open;
        // A null camera keeps the last choice, so updateCameraOpenStatus(false, null) only marks
        // the camera closed.
        if (camera != null) frontCamera = camera;
    }

    public TUICallDefine.Status getCallStatus() {
        return callStatus;
    }

    /** Sets the status from outside the kit: None ends a running call. */
    public void updateCallStatus(TUICallDefine.Status status) {
        if (status == TUICallDefine.Status.None) {
            TUICallKitImpl kit = TUICallKitImpl.createInstance(context);
            // With a remote party, the hang-up is taken instead and setStatus is not called here;
            // with none, None is stored directly.
            if (kit.remote != null) {
                kit.hangupQuietly();
                return;
            }
        }
        setStatus(status);
    }

    /** Used by the kit itself. */
    public void setStatus(TUICallDefine.Status status) {
        // Repeating the current status sends no event and leaves cameraOpen untouched.
        if (status == callStatus) return;
        callStatus = status;
        // The camera flag goes back to open when a call ends, so the next call starts with it on;
        // frontCamera keeps its last value.
        if (status == TUICallDefine.Status.None) cameraOpen = true;
        Map<String, Object> param = new HashMap<>();
        param.put("callStatus", status);
        TUICore.notifyEvent("eventTUICallingChanged", "eventSubCallStatusChanged", param);
    }
}
