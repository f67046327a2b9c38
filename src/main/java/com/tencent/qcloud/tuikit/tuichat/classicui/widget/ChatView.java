/*
 * Builds the whole chat layout in code: a background image and mask lie under a vertical column.
 * The column holds the title bar, a hidden tip bar, the app's header slot, a hidden user list, and
 * a weighted middle area with the message list, side column and photo exchange button. Below these
 * come the short-message list, a top row, the input bar and a bottom row. Most child views are
 * public final fields without listeners, so behaviour comes from outside. setPresenter links the
 * adapter and refreshes the list on each change; sendMessage and addMessage pass through to the
 * presenter and do nothing without one.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * The chat page body: title bar, tip bar, a header slot for the app (getCustomView), the message
 * list with a side column of actions (circle, zone, WeChat) and the photo exchange button, the short-message row, a row above
 * the input (stickers, more), the input bar and the action row (picture, call, gift, wishes, common words).
 * The app wires the actions.
 */
public class ChatView extends FrameLayout {
    private final TitleBarLayout titleBar;
    private final InputView inputLayout;
    private final RecyclerView messageList;
    private final FrameLayout customView;
    private ChatPresenter presenter;
    /**
     * Reads messages from the presenter on demand, so it shows nothing until setPresenter is
     * called.
     */
    public final MessageAdapter mAdapter = new MessageAdapter();

    public final RelativeLayout rlClose;
    public final TextView tvTip;
    public final TextView ivClose;
    public final LinearLayout llSide, ll_input_top, ll_bottom_more;
    public final TextView ivCircle, ivWChat, ivCommonWords, ivCommonMore, tvShortMsg;
    public final ImageView iv_zone;
    public final RecyclerView rvShortMsg;
    public final TextView btn_picture, btn_call, btn_gift, tv_exchange, iv_want_gift, iv_want_gift_camera;

    public ChatView(Context context) {
        super(context);
        ImageView background = new ImageView(context);
        // The ids let code that holds this view find the background and mask; the mask is added
        // second, so it draws over the image.
        background.setId(R.id.iv_chat_background);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(-1, -1));
        View mask = new View(context);
        mask.setId(R.id.v_chat_background_mask);
        addView(mask, new LayoutParams(-1, -1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(-1, -1));
        titleBar = new TitleBarLayout(context);
        content.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));

        rlClose = new RelativeLayout(context);
        // Hidden until something outside shows it; the tip is one line with marquee truncation.
        rlClose.setVisibility(GONE);
        rlClose.setBackgroundColor(Color.parseColor("#FFF8E1"));
        tvTip = new TextView(context);
        tvTip.setSingleLine(true);
        tvTip.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        ivClose = label(context, "×");
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(-2, -2);
        // The close mark aligns to the end edge, on top of the full-width tip.
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlClose.addView(tvTip, new RelativeLayout.LayoutParams(-1, -2));
        rlClose.addView(ivClose, closeLp);
        content.addView(rlClose, new LinearLayout.LayoutParams(-1, -2));

        customView = new FrameLayout(context);
        content.addView(customView, new LinearLayout.LayoutParams(-1, -2));
        RecyclerView rvUser = new RecyclerView(context);
        // Hidden, and reachable only through R.id.rv_user.
        rvUser.setId(R.id.rv_user);
        rvUser.setVisibility(GONE);
        content.addView(rvUser, new LinearLayout.LayoutParams(-1, -2));

        FrameLayout middle = new FrameLayout(context);
        messageList = new RecyclerView(context);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        // stackFromEnd keeps a short conversation at the bottom, next to the input.
        lm.setStackFromEnd(true);
        messageList.setLayoutManager(lm);
        messageList.setAdapter(mAdapter);
        middle.addView(messageList, new LayoutParams(-1, -1));
        llSide = new LinearLayout(context);
        llSide.setOrientation(LinearLayout.VERTICAL);
        ivCircle = label(context, "小圈");
        ivCircle.setVisibility(GONE);
        iv_zone = new ImageView(context);
        ivWChat = label(context, "微信");
        llSide.addView(ivCircle);
        // The zone icon is a fixed 40dp square; the circle label above it starts hidden.
        llSide.addView(iv_zone, dp(40), dp(40));
        llSide.addView(ivWChat);
        middle.addView(llSide, new LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        // shown in every chat (the app hides the side column and, for men, the row above the input, not this)
        tv_exchange = label(context, "交换照片");
        tv_exchange.setBackgroundColor(Color.WHITE);
        // Sits at the top end corner of the middle area, over the message list.
        middle.addView(tv_exchange, new LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        // Height 0 with weight 1 lets the middle area take all the height left by the fixed rows,
        // so the input stays at the bottom.
        content.addView(middle, new LinearLayout.LayoutParams(-1, 0, 1));

        rvShortMsg = new RecyclerView(context);
        rvShortMsg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        content.addView(rvShortMsg, new LinearLayout.LayoutParams(-1, -2));

        // the row above the input (stickers, more) and the action row below it
        ll_input_top = new LinearLayout(context);
        ll_input_top.setGravity(Gravity.CENTER_VERTICAL);
        btn_picture = label(context, "图片");
        btn_call = label(context, "视频");
        btn_gift = label(context, "礼物");
        iv_want_gift = label(context, "心愿单");
        iv_want_gift.setVisibility(GONE);
        iv_want_gift_camera = label(context, "现拍");
        iv_want_gift_camera.setVisibility(GONE);
        tvShortMsg = label(context, "常用语");
        ivCommonWords = label(context, "表情");
        ivCommonMore = label(context, "更多");
        // Only the stickers and more labels go in this row; the short-message label goes into the
        // bottom row instead.
        for (View v : new View[]{ivCommonWords, ivCommonMore}) ll_input_top.addView(v);
        content.addView(ll_input_top, new LinearLayout.LayoutParams(-1, -2));

        inputLayout = new InputView(context);
        // Messages from the input bar are sent as new sends (retry false).
        inputLayout.setMessageHandler(message -> sendMessage(message, false));
        content.addView(inputLayout, new LinearLayout.LayoutParams(-1, -2));
        ll_bottom_more = new LinearLayout(context);
        ll_bottom_more.setGravity(Gravity.CENTER_VERTICAL);
        // Left to right: picture, call, gift, the two wish labels that start hidden, then short
        // messages.
        for (View v : new View[]{btn_picture, btn_call, btn_gift, iv_want_gift, iv_want_gift_camera, tvShortMsg}) {
            ll_bottom_more.addView(v);
        }
        content.addView(ll_bottom_more, new LinearLayout.LayoutParams(-1, -2));
    }

    private TextView label(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setPadding(dp(8), dp(8), dp(8), dp(8));
        return t;
    }

    private int dp(int v) {
        // Converts dp to pixels, truncating; at density 2.75, 8dp gives 22px and 40dp gives 110px.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        mAdapter.setPresenter(presenter);
        // Each list change refreshes all rows and scrolls to the last one; the scroll is skipped
        // for an empty list, where the last position would be -1.
        presenter.setMessageListListener(() -> {
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getItemCount() > 0) messageList.scrollToPosition(mAdapter.getItemCount() - 1);
        });
        // Refreshes at once to show whatever the presenter already holds.
        mAdapter.notifyDataSetChanged();
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public RecyclerView getMessageLayout() {
        return messageList;
    }

    public ViewGroup getCustomView() {
        return customView;
    }

    /** Sends through the presenter (shown at once, then delivered). */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        // Does nothing when the presenter or the message is missing; the retry flag goes through
        // unchanged, with null as the third argument.
        if (presenter != null && message != null) presenter.sendMessage(message, retry, null);
    }

    /** Shows a message already stored (e.g. a local tip). */
    public void addMessage(TUIMessageBean message) {
        // Only the presenter is checked here, not the message.
        if (presenter != null) presenter.addLocalMessage(message);
    }

    public TUIMessageBean buildTextMessage(String text) {
        return ChatMessageBuilder.buildTextMessage(text);
    }
}
