package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galsabex.common.QyCommon;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.CallingUserModel;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.TUICallingActivity;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.json.JSONObject;

/**
 * One-to-one calls. Signalling goes as IM custom messages with businessID "av_call"
 * ({action: invite|accept|reject|hangup, callId, mediaType, userData}); the call screen is
 * {@link TUICallingActivity}. The app hooks the statics: every second of an accepted call
 * {@link #onTimeListener}, and at its end {@link #onHangupListener} with the duration. The media of an
 * accepted call go through a TRTC room named after the callId.
 */
public class TUICallKitImpl extends TUICallKit {
    public interface OnTimeListener {
        void timeChange(int seconds, CallingUserModel userModel);
    }

    public interface OnHangupListener {
        void onHangup(int duration, CallingUserModel callee);
    }

    /** Told of call changes (the call screen). */
    public interface CallStateListener {
        void onStateChanged();
    }

    public static OnTimeListener onTimeListener;
    public static OnHangupListener onHangupListener;

    private static TUICallKitImpl instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public CallStateListener stateListener;

    /** the other party; null when idle */
    public CallingUserModel remote;
    public boolean isCaller;
    public TUICallDefine.MediaType mediaType;
    public String userData;
    private String callId;
    /** seconds since the call was accepted, -1 before */
    public int seconds = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remote == null || seconds < 0) return;
            seconds++;
            if (onTimeListener != null) onTimeListener.timeChange(seconds, remote);
            if (remote == null) return; // ended by the listener
            changed();
            handler.postDelayed(this, 1000);
        }
    };

    private final V2TIMSimpleMsgListener signalListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (customData != null) onSignal(sender.getUserID(), new String(customData));
        }
    };

    private TUICallKitImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The kit; (re)attaches its signalling listener to the IM SDK, once. */
    public static synchronized TUICallKitImpl createInstance(Context context) {
        // one kit per process: a new Application (a new process under the host) gets a new kit
        if (instance == null || instance.context != context.getApplicationContext()) instance = new TUICallKitImpl(context);
        V2TIMManager.getInstance().removeSimpleMsgListener(instance.signalListener);
        V2TIMManager.getInstance().addSimpleMsgListener(instance.signalListener);
        return instance;
    }

    public static TUICallKitImpl getInstance() {
        return instance;
    }

    @Override
    public void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                     TUICommonDefine.Callback callback) {
        if (remote != null) {
            if (callback != null) callback.onError(-1, "already in a call");
            return;
        }
        if (userId == null || userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            if (callback != null) callback.onError(-1, "invalid callee");
            return;
        }
        callId = userId + "_" + System.currentTimeMillis();
        userData = params == null ? null : params.userData;
        start(userId, mediaType, true);
        send("invite");
        if (callback != null) callback.onSuccess();
    }

    /** The local user accepts the incoming call. */
    public void accept(TUICommonDefine.Callback callback) {
        if (remote == null || isCaller || seconds >= 0) {
            if (callback != null) callback.onError(-1, "no call to accept");
            return;
        }
        send("accept");
        begin();
        if (callback != null) callback.onSuccess();
    }

    /** The local user rejects the incoming call. */
    public void reject(TUICommonDefine.Callback callback) {
        if (remote == null) {
            if (callback != null) callback.onError(-1, "no call");
            return;
        }
        send("reject");
        end();
        if (callback != null) callback.onSuccess();
    }

    /** The local user ends (or cancels) the call. */
    public void hangup(TUICommonDefine.Callback callback) {
        if (remote != null) {
            send("hangup");
            end();
        }
        if (callback != null) callback.onSuccess();
    }

    private void start(String userId, TUICallDefine.MediaType type, boolean caller) {
        remote = new CallingUserModel();
        remote.userId = userId;
        remote.userName = userId;
        remote.isVideoAvailable = type == TUICallDefine.MediaType.Video;
        remote.isAudioAvailable = type != TUICallDefine.MediaType.Video;
        final CallingUserModel who = remote;
        V2TIMManager.getConversationManager().getConversation("c2c_" + userId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                if (!TextUtils.isEmpty(c.getShowName())) who.userName = c.getShowName();
                who.userAvatar = c.getFaceUrl();
                changed();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        mediaType = type;
        isCaller = caller;
        seconds = -1;
        QyCommon.currentVideo = remote.isVideoAvailable;
        TUICallingStatusManager.sharedInstance(context).setStatus(TUICallDefine.Status.None);
        Intent intent = new Intent(context, TUICallingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void begin() {
        seconds = 0;
        // the media of the call: a TRTC room named after the call
        TRTCCloudDef.TRTCParams p = new TRTCCloudDef.TRTCParams(TUILogin.getSdkAppId(), TUILogin.getUserId(), TUILogin.getUserSig(), 0, null, null);
        p.strRoomId = callId;
        TRTCCloud.sharedInstance(context).enterRoom(p, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        TUICallingStatusManager.sharedInstance(context).setStatus(TUICallDefine.Status.Accept);
        // second 0 is told too: the app starts its billing there
        if (onTimeListener != null && remote != null) onTimeListener.timeChange(0, remote);
        changed();
        handler.postDelayed(tick, 1000);
    }

    /** Ends the call locally (no signal): timer stops, the app is told the duration. */
    public void end() {
        if (remote == null) return;
        handler.removeCallbacks(tick);
        CallingUserModel callee = remote;
        int duration = Math.max(seconds, 0);
        if (seconds >= 0) TRTCCloud.sharedInstance(context).exitRoom();
        remote = null;
        seconds = -1;
        TUICallingStatusManager.sharedInstance(context).setStatus(TUICallDefine.Status.None);
        if (onHangupListener != null) onHangupListener.onHangup(duration, callee);
        changed();
    }

    /** Ends the call and tells the other party (used when the status is reset to None from outside). */
    public void hangupQuietly() {
        if (remote != null) {
            send("hangup");
            end();
        }
    }

    private void changed() {
        if (stateListener != null) stateListener.onStateChanged();
    }

    private void send(String action) {
        if (remote == null) return;
        try {
            JSONObject o = new JSONObject();
            o.put("businessID", "av_call");
            o.put("action", action);
            o.put("callId", callId);
            o.put("mediaType", mediaType == null ? "Audio" : mediaType.name());
            if (userData != null && "invite".equals(action)) o.put("userData", userData);
            final CallingUserModel to = remote;
            V2TIMManager.getInstance().sendC2CCustomMessage(o.toString().getBytes(), remote.userId,
                    new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage message) {
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // the signal did not reach the other party: this call cannot go on
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (remote == to) end();
                                }
                            });
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private void onSignal(String from, String data) {
        JSONObject o;
        try {
            o = new JSONObject(data);
        } catch (Exception e) {
            return;
        }
        if (!"av_call".equals(o.optString("businessID"))) return;
        String action = o.optString("action");
        String id = o.optString("callId");
        if ("invite".equals(action)) {
            if (remote != null) {
                // busy: refuse the new call without touching the current one
                CallingUserModel cur = remote;
                String curId = callId;
                remote = new CallingUserModel();
                remote.userId = from;
                callId = id;
                send("reject");
                remote = cur;
                callId = curId;
                return;
            }
            callId = id;
            userData = o.optString("userData", null);
            start(from, "Video".equals(o.optString("mediaType")) ? TUICallDefine.MediaType.Video
                    : TUICallDefine.MediaType.Audio, false);
            return;
        }
        if (remote == null || !from.equals(remote.userId) || !id.equals(callId)) return;
        if ("accept".equals(action) && isCaller && seconds < 0) {
            begin();
        } else if ("reject".equals(action) || "hangup".equals(action)) {
            end();
        }
    }
}
