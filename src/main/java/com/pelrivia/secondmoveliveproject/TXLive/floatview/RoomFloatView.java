/*
 * Builds a small overlay for a minimised live room: a 64dp head image with a centred label and a
 * close mark in the top-right corner. The overlay is added to the activity's content view at the
 * right edge, centred vertically. Tapping the head calls the callback's enter and tapping the mark
 * calls close. show, hide and isShowing all go by whether the root layout currently has a parent.
 */
package com.pelrivia.secondmoveliveproject.TXLive.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.R;

/** Small floating head of a minimised live room, shown over the activity: tap enters, x closes. */
public class RoomFloatView {
    public interface FloatViewCb {
        void enter();

        void close();
    }

    private final Activity activity;
    private final FrameLayout root;
    private final ImageView head;

    public RoomFloatView(Context context, FloatViewCb cb) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        // Density turns dp into pixels; for example, at 3.0 the head is 64 * 3 = 192 px square.
        float d = context.getResources().getDisplayMetrics().density;
        root = new FrameLayout(context);
        head = new ImageView(context);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        head.setContentDescription("进入房间");
        head.setBackgroundColor(0xFF607D8B);
        head.setOnClickListener(v -> cb.enter());
        root.addView(head, new FrameLayout.LayoutParams((int) (64 * d), (int) (64 * d)));
        TextView word = new TextView(context);
        word.setText("进入房间");
        word.setTextColor(0xFFFFFFFF);
        word.setTextSize(11);
        root.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(0xFFFFFFFF);
        close.setPadding((int) (6 * d), 0, (int) (6 * d), 0);
        close.setContentDescription("关闭房间");
        close.setOnClickListener(v -> cb.close());
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void sethead(String url) {
        // Glide loads the URL into the head and shows the heard mipmap while loading and when
        // loading fails.
        Glide.with(activity).load(url).placeholder(R.mipmap.heard).error(R.mipmap.heard).into(head);
    }

    public void sethead(int resId) {
        head.setImageResource(resId);
    }

    public void show() {
        // Returning early when already attached keeps repeated calls from adding the root a second
        // time, since a view that has a parent cannot be added again.
        if (root.getParent() != null) return;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(root, lp);
    }

    public void hide() {
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }

    /**
     * This only detaches the view, so the same object can be shown again later.
     */
    public void destory() {
        hide();
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }
}
