/*
 * Each state page is built the first time it is asked for, then kept in a field and as a child of
 * this layout. A page is shown by hiding every other child. Each page is a centred vertical column
 * of an image or spinner over a grey tip, with its holder attached as the view tag. Taps on the
 * no-network page go to the listener given to setRefreshListener.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.utils.holder.BaseHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.EmptyViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.LoadingViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.NoNetworkViewHolder;

/**
 * Shows one state page over the list: empty, no network (tap to retry) or loading. Each page keeps
 * its holder as its tag (see ViewHelper).
 */
public class StateLayout extends FrameLayout {

    /**
     * Callbacks for the state pages; the no-network page calls refreshClick.
     */
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    /**
     * Null until first shown and reused afterwards, so each page is built and added only once.
     */
    private View emptyView, noNetworkView, loadingView;
    private OnViewRefreshListener listener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.listener = listener;
    }

    public void showEmptyView() {
        if (emptyView == null) emptyView = page(new EmptyViewHolder(), "暂无数据", false);
        show(emptyView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null) {
            noNetworkView = page(new NoNetworkViewHolder(), "网络不可用，点击重试", false);
            // The listener is read at tap time, so a listener set after the page was built still
            // gets the tap; with none set, the tap does nothing.
            noNetworkView.setOnClickListener(v -> {
                if (listener != null) listener.refreshClick();
            });
        }
        show(noNetworkView);
    }

    public void showLoddingView() {
        if (loadingView == null) loadingView = page(new LoadingViewHolder(), "加载中...", true);
        show(loadingView);
    }

    private void show(View page) {
        // Walks every child, not just the three pages, so content views inside this layout are
        // also hidden while a state page shows.
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.setVisibility(c == page ? VISIBLE : GONE);
        }
    }

    private View page(BaseHolder holder, String tip, boolean progress) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // The loading page gets a spinner and no image. The others get an image view stored in
        // their holder's ivImg, which is left without a picture here.
        if (progress) {
            page.addView(new ProgressBar(getContext()));
        } else {
            ImageView iv = new ImageView(getContext());
            page.addView(iv);
            if (holder instanceof EmptyViewHolder) ((EmptyViewHolder) holder).ivImg = iv;
            else if (holder instanceof NoNetworkViewHolder) ((NoNetworkViewHolder) holder).ivImg = iv;
        }
        holder.tvTip = new TextView(getContext());
        holder.tvTip.setText(tip);
        holder.tvTip.setTextColor(Color.GRAY);
        page.addView(holder.tvTip);
        // The tag lets code holding the page view reach the holder's tip and image views, for
        // example to change the text.
        page.setTag(holder);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }
}
