/*
 * Shows the call screen, built in code from the kit's current call, and redraws it on each
 * CallStateListener callback. onCreate builds the name and state labels, a full-size overlay
 * handed to IMCallKitHelper, and a bottom button row, then registers itself and draws once.
 * onStateChanged maps the kit's seconds and caller flag to one of three layouts and rebuilds the
 * buttons only when the layout changes. onDestroy releases both shared references if they still
 * point here.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsabex.common.QyCommon;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.IMCallKitHelper;
import com.tencent.qcloud.tuikit.tuicallkit.IMVideoSendEvent;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.base.BaseCallActivity;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingAction;
import com.tencent.qcloud.tuikit.tuicallkit.view.function.TUICallingWaitFunctionView;

import org.greenrobot.eventbus.EventBus;

/** The call screen: who, state / time, gift animations area, and the buttons of the current state. */
public class TUICallingActivity extends BaseCallActivity implements TUICallKitImpl.CallStateListener {
    private TUICallKitImpl kit;
    private TUICallingAction action;
    private TextView tvName, tvState;
    private LinearLayout functions;
    /**
     * -2 lies outside the three layout codes (-1, 0, 1), so the first onStateChanged always builds
     * the buttons.
     */
    private int shownState = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kit = TUICallKitImpl.createInstance(this);
        // Without a remote party there is no call to show.
        if (kit.remote == null) {
            finish();
            return;
        }
        action = new TUICallingAction(this);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        tvName = new TextView(this);
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(20);
        tvState = new TextView(this);
        tvState.setTextColor(Color.WHITE);
        info.addView(tvName);
        info.addView(tvState);
        root.addView(info, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        RelativeLayout svga = new RelativeLayout(this);
        root.addView(svga, new FrameLayout.LayoutParams(-1, -1));
        // Static reference; onDestroy clears it only while it still belongs to this activity.
        IMCallKitHelper.rlSVGA = svga;
        functions = new LinearLayout(this);
        functions.setGravity(Gravity.CENTER);
        root.addView(functions, new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        // Registered before the first draw, so updates that arrive after onCreate reach this
        // screen.
        kit.stateListener = this;
        onStateChanged();
    }

    @Override
    public void onStateChanged() {
        // The remote party can be gone once the call has ended, which closes the screen.
        if (kit.remote == null) {
            finish();
            return;
        }
        tvName.setText(kit.remote.userName);
        boolean video = kit.mediaType == TUICallDefine.MediaType.Video;
        int s = kit.seconds;
        // Elapsed time as mm:ss, e.g. seconds 75 gives "01:15". Negative seconds mean not yet
        // connected, and the text then depends on isCaller and the media type.
        tvState.setText(s >= 0 ? String.format("%02d:%02d", s / 60, s % 60)
                : kit.isCaller ? "正在等待对方接受邀请" : (video ? "邀请你视频通话" : "邀请你语音通话"));
        // 1 means connected, 0 means the caller is waiting, and -1 means the callee is being
        // invited; e.g. seconds -1 with isCaller false gives -1.
        int state = s >= 0 ? 1 : kit.isCaller ? 0 : -1;
        // The labels above update on every call, but the buttons change only with the layout, so
        // timer ticks do not recreate them.
        if (state == shownState) return;
        shownState = state;
        functions.removeAllViews();
        // For an incoming call, the accept/reject view replaces the whole row.
        if (state == -1) {
            functions.addView(new TUICallingWaitFunctionView(this, action, kit.remote),
                    new LinearLayout.LayoutParams(-1, -2));
            return;
        }
        Button hangup = new Button(this);
        hangup.setText(state == 1 ? "挂断" : "取消");
        hangup.setOnClickListener(v -> action.hangup(null));
        functions.addView(hangup);
        // The gift button appears only once connected and only when CS_SJ_MODE is false.
        if (state == 1 && !QyCommon.CS_SJ_MODE) {
            Button gift = new Button(this);
            gift.setText("礼物");
            gift.setOnClickListener(v -> EventBus.getDefault().post(new IMVideoSendEvent()));
            functions.addView(gift);
        }
    }

    @Override
    public void onBackPressed() {
        // a call is left with the buttons only
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this activity, so a newer call screen that registered
        // itself keeps its listener.
        if (kit != null && kit.stateListener == this) kit.stateListener = null;
        if (IMCallKitHelper.rlSVGA != null && IMCallKitHelper.rlSVGA.getContext() == this) IMCallKitHelper.rlSVGA = null;
        super.onDestroy();
    }
}
