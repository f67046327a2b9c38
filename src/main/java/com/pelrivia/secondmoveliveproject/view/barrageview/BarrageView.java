package com.pelrivia.secondmoveliveproject.view.barrageview;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling "barrage" of lines: each line moves from the right edge to the left and the next
 * one starts after a gap (at most BARRAGE_GAP_MAX_DURATION ms); the list repeats until destroy().
 * The caller's list is kept, not copied: lines it adds later (gift lines, once their icon is loaded) join in.
 */
public class BarrageView extends FrameLayout {
    private List<SpannableStringBuilder> data = new ArrayList<>();
    private int maxSpeed = 5000;          // ms for one line to cross
    private int gapMaxDuration = 2000;    // ms between two lines
    private int index;
    private boolean destroyed;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = Math.max(1, maxSpeed);
    }

    public void setBARRAGE_GAP_MAX_DURATION(int gap) {
        this.gapMaxDuration = Math.max(0, gap);
    }

    public void setData(List<SpannableStringBuilder> list) {
        removeCallbacks(next);
        data = list != null ? list : new ArrayList<>();
        index = 0;
        destroyed = false;
        post(next);
    }

    public List<SpannableStringBuilder> getData() {
        return data;
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (destroyed) return;
            if (data.isEmpty()) {
                postDelayed(this, gapMaxDuration);
                return;
            }
            TextView tv = new TextView(getContext());
            tv.setText(data.get(index++ % data.size()));
            tv.setSingleLine(true);
            addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int w = Math.max(getWidth(), 1);
            long start = SystemClock.uptimeMillis();
            tv.setTranslationX(w);
            // moved in steps of a frame by the handler (no view animation: it would keep the frames busy)
            post(new Runnable() {
                @Override
                public void run() {
                    float f = (SystemClock.uptimeMillis() - start) / (float) maxSpeed;
                    if (destroyed || f >= 1) {
                        removeView(tv);
                        return;
                    }
                    tv.setTranslationX(w - 2 * w * f);
                    postDelayed(this, 16);
                }
            });
            postDelayed(this, gapMaxDuration);
        }
    };

    public void destroy() {
        destroyed = true;
        removeCallbacks(next);
        removeAllViews();
        data.clear();
    }
}
