/*
 * Builds the chat page's title bar entirely in code, with no layout file: a back group pinned to
 * the start, a vertical centre column and a right group pinned to the end. The constructor creates
 * every view, so all fields are final and ready as soon as it returns. Callers change the bar
 * through setTitle, the getters and the public view fields; the state labels and the two-avatar
 * row start hidden until a caller makes them visible. Sizes go through dp(), and each group's
 * placement goes through lp().
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

/**
 * Title bar of the chat page: back (left), title with online state (middle), profile (right),
 * and the intimacy header (both avatars with the intimacy value between them).
 */
public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {
    /**
     * Kept as fields so that the getters, setTitle and setOnLeftClickListener can reach the same
     * views the constructor added.
     */
    private final LinearLayout leftGroup, rightGroup;
    private final ImageView leftIcon;
    private final TextView leftTitle, middleTitle, rightTitle;
    /**
     * Public so callers can fill and show these views directly; llQm is added to the column empty
     * and hidden, and nothing in this class puts content into it.
     */
    public final LinearLayout llQm, llChatAvatarQmCenter;
    public final ImageView ivChatQmCenter, ivChatOtherAvatar, ivChatSelfAvatar;
    public final TextView tvChatQmCenter, tv_state, tv_state_mj, pageTitleType;

    /**
     * Builds all three areas in order: start, centre, end. The centre column is added between the
     * other two, but RelativeLayout positions children by their rules, not by the order they were
     * added.
     */
    public TitleBarLayout(Context context) {
        super(context);
        // Converts 8dp into pixels for the current screen; for example, at density 2.75 this gives
        // (int) 22.0 = 22 px on every side.
        int p = dp(8);
        setPadding(p, p, p, p);
        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(android.R.drawable.ic_media_previous);
        leftTitle = new TextView(context);
        leftGroup.addView(leftIcon, dp(24), dp(24));
        leftGroup.addView(leftTitle);
        // Default back action; it does nothing when the view was inflated with a non-Activity
        // context. setOnLeftClickListener replaces this listener rather than adding to it.
        leftGroup.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        addView(leftGroup, lp(ALIGN_PARENT_START));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER_HORIZONTAL);
        // Column order from top to bottom: title, page-type label, state label, fixed state label,
        // the empty llQm row, and the avatar row. Views that are GONE take no space.
        middleTitle = text(context, 17);
        middleTitle.setTextColor(Color.BLACK);
        pageTitleType = text(context, 11);
        tv_state = text(context, 11);
        tv_state_mj = text(context, 11);
        // This label carries fixed text and starts hidden, so a caller only toggles its visibility
        // instead of setting text.
        tv_state_mj.setText("在线");
        tv_state_mj.setVisibility(GONE);
        middle.addView(middleTitle);
        middle.addView(pageTitleType);
        middle.addView(tv_state);
        middle.addView(tv_state_mj);
        llQm = new LinearLayout(context);
        llQm.setVisibility(GONE);
        llChatAvatarQmCenter = new LinearLayout(context);
        llChatAvatarQmCenter.setGravity(Gravity.CENTER_VERTICAL);
        llChatAvatarQmCenter.setVisibility(GONE);
        ivChatOtherAvatar = new ImageView(context);
        ivChatSelfAvatar = new ImageView(context);
        ivChatQmCenter = new ImageView(context);
        tvChatQmCenter = text(context, 12);
        // Avatar row layout: the other party's 32dp avatar, then a 20dp icon stacked over a small
        // text, then the own avatar.
        llChatAvatarQmCenter.addView(ivChatOtherAvatar, dp(32), dp(32));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        center.addView(ivChatQmCenter, dp(20), dp(20));
        center.addView(tvChatQmCenter);
        llChatAvatarQmCenter.addView(center);
        llChatAvatarQmCenter.addView(ivChatSelfAvatar, dp(32), dp(32));
        middle.addView(llQm);
        middle.addView(llChatAvatarQmCenter);
        addView(middle, lp(CENTER_IN_PARENT));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightTitle = text(context, 14);
        // The right title starts with a fixed three-dot text, which setTitle with Position.RIGHT
        // overwrites.
        rightTitle.setText("···");
        rightGroup.addView(rightTitle);
        addView(rightGroup, lp(ALIGN_PARENT_END));
    }

    /**
     * Small factory for a TextView with the size given in sp; setTextSize(float) interprets its
     * value in sp.
     */
    private TextView text(Context c, int sp) {
        TextView t = new TextView(c);
        t.setTextSize(sp);
        return t;
    }

    /**
     * Wrap-content params carrying one placement rule.
     */
    private LayoutParams lp(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        // CENTER_IN_PARENT already centres vertically; the start and end groups need
        // CENTER_VERTICAL added so they line up with the centre column.
        if (rule != CENTER_IN_PARENT) lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    /**
     * Truncates toward zero: dp(24) at density 1.5 is 36 px, and at density 2.625 it is 63 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setTitle(String title, Position position) {
        // LEFT maps to the left title and RIGHT to the right title; any other value, including
        // null, writes the middle title.
        TextView t = position == Position.LEFT ? leftTitle : position == Position.RIGHT ? rightTitle : middleTitle;
        t.setText(title);
    }

    public LinearLayout getLeftGroup() { return leftGroup; }
    public LinearLayout getRightGroup() { return rightGroup; }
    public ImageView getLeftIcon() { return leftIcon; }
    public TextView getLeftTitle() { return leftTitle; }
    public TextView getMiddleTitle() { return middleTitle; }
    public TextView getRightTitle() { return rightTitle; }

    /**
     * Replaces the default back-press listener set in the constructor.
     */
    public void setOnLeftClickListener(View.OnClickListener l) {
        leftGroup.setOnClickListener(l);
    }
}
