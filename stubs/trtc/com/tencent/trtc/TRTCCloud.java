/*
 * Stand-in for the TRTC SDK's engine (the native audio/video engine cannot run here). It keeps the room, the
 * local preview/audio state, the remote users and the views asked for, and calls the listener on the main
 * looper: onEnterRoom / onExitRoom, and for remote users onRemoteUserEnterRoom / onUserVideoAvailable /
 * onUserAudioAvailable / onRemoteUserLeaveRoom. No frame is ever produced: a frame listener only hears that
 * the (absent) GL context was made and dropped with the preview; a snapshot of a stream that is on is a blank
 * bitmap of the view's size, of one that is off null.
 * Playing the other side (stand-in entry, not in the SDK): deliverRemoteUser(userId, true|false) while in a room.
 */
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud shared;

    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();
    private final Map<String, Boolean> remoteUsers = new LinkedHashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudListener.TRTCVideoFrameListener frameListener;
    private TRTCCloudDef.TRTCParams room;
    private TXCloudVideoView localView;
    private boolean previewing;
    private boolean localAudio;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        shared = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        if (params == null || TextUtils.isEmpty(params.userId) || (params.roomId == 0 && TextUtils.isEmpty(params.strRoomId))) {
            post(l -> l.onEnterRoom(-3316));
            return;
        }
        room = params;
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        remoteUsers.clear();
        remoteViews.clear();
        post(l -> l.onExitRoom(0));
    }

    /** Stand-in only: the room entered, or null. */
    public TRTCCloudDef.TRTCParams getRoom() {
        return room;
    }

    /** Stand-in entry: another user enters (with camera and microphone on) or leaves the room. */
    public void deliverRemoteUser(final String userId, boolean entered) {
        if (room == null || TextUtils.isEmpty(userId)) return;
        if (entered) {
            remoteUsers.put(userId, true);
            post(l -> {
                l.onRemoteUserEnterRoom(userId);
                l.onUserVideoAvailable(userId, true);
                l.onUserAudioAvailable(userId, true);
            });
        } else if (remoteUsers.remove(userId) != null) {
            remoteViews.remove(userId);
            post(l -> l.onRemoteUserLeaveRoom(userId, 0));
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
        if (!previewing && frameListener != null) {
            final TRTCCloudListener.TRTCVideoFrameListener f = frameListener;
            new Handler(Looper.getMainLooper()).post(f::onGLContextCreated);
        }
        previewing = true;
    }

    public void stopLocalPreview() {
        if (previewing && frameListener != null) {
            final TRTCCloudListener.TRTCVideoFrameListener f = frameListener;
            new Handler(Looper.getMainLooper()).post(f::onGLContextDestory);
        }
        previewing = false;
        localView = null;
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        // a listener set while the camera runs gets its GL context (as the engine does with the next frame)
        if (previewing && listener != null && listener != frameListener) new Handler(Looper.getMainLooper()).post(listener::onGLContextCreated);
        frameListener = listener;
        return 0;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (userId != null) remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    /** Stand-in only: the microphone is on. */
    public boolean isLocalAudioOn() {
        return localAudio;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** userId null/empty = the local camera. */
    public void snapshotVideo(String userId, int streamType, int sourceType, final TRTCCloudListener.TRTCSnapshotListener listener) {
        if (listener == null) return;
        boolean local = TextUtils.isEmpty(userId) || (room != null && userId.equals(room.userId));
        boolean on = local ? previewing : Boolean.TRUE.equals(remoteUsers.get(userId));
        View view = local ? localView : remoteViews.get(userId);
        final Bitmap bmp = !on ? null : Bitmap.createBitmap(view != null && view.getWidth() > 0 ? view.getWidth() : 360,
                view != null && view.getHeight() > 0 ? view.getHeight() : 640, Bitmap.Config.ARGB_8888);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSnapshotComplete(bmp));
    }

    private interface Event {
        void on(TRTCCloudListener l);
    }

    private void post(final Event e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) e.on(l);
        });
    }
}
