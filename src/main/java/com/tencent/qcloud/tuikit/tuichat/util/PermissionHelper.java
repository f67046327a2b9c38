/*
 * Maps a type code to one Android permission and checks it against the chat service's application
 * context. The result is reported synchronously through the callback; the user is never prompted
 * here.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/** Checks the device permissions a call or chat action needs: 1 camera, 2 microphone, 3 storage. */
public class PermissionHelper {
    public static final int PERMISSION_CAMERA = 1;
    public static final int PERMISSION_MICROPHONE = 2;
    public static final int PERMISSION_STORAGE = 3;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermission(int type, PermissionCallback callback) {
        // Any code other than 1 or 2, such as 0 or 7, selects the storage read permission.
        String permission = type == PERMISSION_CAMERA ? Manifest.permission.CAMERA
                : type == PERMISSION_MICROPHONE ? Manifest.permission.RECORD_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        Context c = TUIChatService.getAppContext();
        // Without an application context the permission counts as not granted.
        boolean granted = c != null && ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
        // With a null callback the check still runs, but its result is dropped.
        if (callback == null) return;
        if (granted) callback.onGranted();
        else callback.onDenied();
    }
}
