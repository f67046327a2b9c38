/*
 * Wraps the shared TRTCCloud for a one-to-one video room. joinRoom stores the room, installs the
 * listener, enters the room and starts the microphone. When a remote user enters, the listener
 * records them, starts a one-second counter on the main looper and notifies both listeners. When
 * that same user leaves, it calls release, which stops video and audio, exits the room and resets
 * the room fields and the counter, so the next joinRoom starts from zero.
 */
package com.by.im.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * The 1v1 "match room" video call on TRTC: the room joined (roomId, roomSig), the other user once
 * they enter, and the call time, reported to {@link SingleCallHelper} and to the match screen's
 * {@link #iWomanEnterListener}.
 */
public class TRTCHelper {
    public interface IWomanEnterListener {
        void womanJoinRoom(String userId, boolean isJoin);
    }

    private static TRTCHelper instance;
    public String otherUserId;
    /**
     * Only reset here, in release; it is set elsewhere.
     */
    public boolean isMatching;
    public int roomId;
    public String roomSig;
    public TRTCCloud mCloud;
    public IWomanEnterListener iWomanEnterListener;
    /**
     * Remembered so that setLocationPreview opens the camera chosen last.
     */
    private boolean frontCamera = true;
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts call seconds. The first report, 1, comes one second after the remote user enters, and
     * the runnable reposts itself until it is removed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            SingleCallHelper.getInstance().onCallingTime(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    private final TRTCCloudListener listener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // A later entry replaces otherUserId and restarts the count from zero.
            otherUserId = userId;
            seconds = 0;
            // Removing before posting keeps a single tick chain; otherwise a second entry would
            // make the count advance twice per second.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
            if (iWomanEnterListener != null) iWomanEnterListener.womanJoinRoom(userId, true);
            SingleCallHelper.getInstance().onUserStatus(userId, true);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Leaves by anyone other than the recorded user are ignored.
            if (!TextUtils.equals(userId, otherUserId)) return;
            if (iWomanEnterListener != null) iWomanEnterListener.womanJoinRoom(userId, false);
            SingleCallHelper.getInstance().onUserStatus(userId, false);
            // Also stops the tick, so the count freezes at zero after the reset.
            release();
        }
    };

    public static synchronized TRTCHelper getInstance() {
        if (instance == null) instance = new TRTCHelper();
        return instance;
    }

    private TRTCHelper() {
        // The constructor is private, so getInstance is the only way to obtain the helper and all
        // callers share this TRTCCloud.
        mCloud = TRTCCloud.sharedInstance(TUIConfig.getAppContext());
    }

    public void joinRoom(String userId, String roomSig, int roomId) {
        this.roomSig = roomSig;
        this.roomId = roomId;
        mCloud.setListener(listener);
        // The room signature is passed as the user signature; the last two parameters are null.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(TUILogin.getSdkAppId(), userId, roomSig, roomId, null, null);
        mCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        mCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    public void setLocationPreview(TXCloudVideoView view) {
        mCloud.startLocalPreview(frontCamera, view);
    }

    public void setRemoteView(String userId, TXCloudVideoView view) {
        // An empty or null id is skipped, e.g. before any remote user has entered.
        if (TextUtils.isEmpty(userId)) return;
        mCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
    }

    public void switchCamera(boolean isFront) {
        frontCamera = isFront;
        mCloud.getDeviceManager().switchCamera(isFront);
    }

    public int getSeconds() {
        return seconds;
    }

    /** Leaves the room and forgets it. */
    public void release() {
        // The timer is removed first, so no tick runs against the reset state.
        handler.removeCallbacks(tick);
        mCloud.stopAllRemoteView();
        mCloud.stopLocalPreview();
        mCloud.stopLocalAudio();
        mCloud.exitRoom();
        otherUserId = null;
        roomSig = null;
        roomId = 0;
        isMatching = false;
        seconds = 0;
    }
}
