/*
 * Adds a 56 dp round label to a RelativeLayout, at the end edge and vertically centred. Its touch
 * listener moves the label by translation while dragging. Releasing without a drag triggers the
 * click listener.
 */
package com.pelrivia.secondmoveliveproject.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A round label floating over a RelativeLayout: it can be dragged, and a tap (no drag) runs the click listener. */
public class FloatDragView {
    @SuppressLint("ClickableViewAccessibility")
    public static TextView addFloatDragView(Activity act, RelativeLayout parent, View.OnClickListener click) {
        TextView tv = new TextView(act);
        // 56 dp in pixels, for example 168 px at density 3.
        int size = (int) (56 * act.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(0xCCFF5A8C);
        tv.setOnClickListener(click);
        // The lambda can't reassign locals, so arrays carry the state between events: the raw down
        // point and starting translation, and whether the touch has become a drag.
        float[] down = new float[4];
        boolean[] moved = new boolean[1];
        tv.setOnTouchListener((v, e) -> {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = e.getRawX();
                    down[1] = e.getRawY();
                    down[2] = v.getTranslationX();
                    down[3] = v.getTranslationY();
                    moved[0] = false;
                    // DOWN must be consumed, or the MOVE and UP of this gesture would not arrive
                    // here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getRawX() - down[0], dy = e.getRawY() - down[1];
                    // More than 10 px (x plus y offset) counts as a drag; once set, it stays set
                    // for the gesture, so small jitter still allows a tap.
                    if (Math.abs(dx) + Math.abs(dy) > 10) moved[0] = true;
                    v.setTranslationX(down[2] + dx);
                    v.setTranslationY(down[3] + dy);
                    return true;
                case MotionEvent.ACTION_UP:
                    // The listener consumes UP, so the click listener runs only through this
                    // performClick.
                    if (!moved[0]) v.performClick();
                    return true;
                default:
                    return false;
            }
        });
        parent.addView(tv);
        return tv;
    }
}
