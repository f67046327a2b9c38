/*
 * Forwards the call screen's accept, reject and hangup buttons to the shared TUICallKitImpl.
 */
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.content.Context;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

/** What the call screen's buttons do. {@link #onHangupListener} is told when the local user hangs up. */
public class TUICallingAction {
    public interface OnHangupListener {
        void onHangup();
    }

    /**
     * A static hook set by the app, shared by every instance.
     */
    public static OnHangupListener onHangupListener;

    private final TUICallKitImpl kit;

    public TUICallingAction(Context context) {
        // createInstance also re-attaches the kit's signal listener, so each new action keeps
        // signalling live.
        kit = TUICallKitImpl.createInstance(context);
    }

    public void accept(TUICommonDefine.Callback callback) {
        kit.accept(callback);
    }

    public void reject(TUICommonDefine.Callback callback) {
        kit.reject(callback);
    }

    public void hangup(TUICommonDefine.Callback callback) {
        // Fires before the kit hangs up and even with no active call, where kit.hangup only
        // reports success.
        if (onHangupListener != null) onHangupListener.onHangup();
        kit.hangup(callback);
    }
}
