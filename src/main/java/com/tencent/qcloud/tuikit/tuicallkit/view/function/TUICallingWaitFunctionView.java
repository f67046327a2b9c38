/*
 * Builds the button row for an incoming call, with reject on the left and accept on the right in
 * equal halves. Each tap goes to the static onICheckBalance hook when it is set, passing the
 * action and the inviter; otherwise it goes straight to TUICallingAction with a null argument.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.function;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicallkit.base.CallingUserModel;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingAction;

/**
 * Accept / reject buttons of an incoming call. When the app set {@link #onICheckBalance}, the
 * buttons hand over to it (it checks the balance before accepting); otherwise they act directly.
 */
public class TUICallingWaitFunctionView extends LinearLayout {
    public interface OnICheckBalance {
        void checkout(TUICallingAction action, CallingUserModel model);

        void reject(TUICallingAction action, CallingUserModel model);
    }

    /**
     * Static, so one hook serves every instance; it is read at tap time, so setting it after the
     * view exists still takes effect.
     */
    public static OnICheckBalance onICheckBalance;

    public final Button btnAccept;
    public final Button btnReject;

    public TUICallingWaitFunctionView(Context context, TUICallingAction action, CallingUserModel inviter) {
        super(context);
        setGravity(Gravity.CENTER);
        btnReject = new Button(context);
        btnReject.setText("拒绝");
        btnAccept = new Button(context);
        btnAccept.setText("接听");
        // Width 0 with weight 1 on both buttons splits the row evenly; the accept button gets its
        // own copy of the params.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(btnReject, lp);
        addView(btnAccept, new LayoutParams(lp));
        btnAccept.setOnClickListener(v -> {
            if (onICheckBalance != null) onICheckBalance.checkout(action, inviter);
            else action.accept(null);
        });
        btnReject.setOnClickListener(v -> {
            if (onICheckBalance != null) onICheckBalance.reject(action, inviter);
            else action.reject(null);
        });
    }
}
