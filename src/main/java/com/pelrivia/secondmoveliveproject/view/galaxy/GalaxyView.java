/*
 * Draws twelve faint dots circling the view's centre and turns them with a frame loop. start posts
 * tick, which advances the angle, redraws and reposts itself until stop() or detaching from the
 * window clears running.
 */
package com.pelrivia.secondmoveliveproject.view.galaxy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Decorative rotating "galaxy" of dots on the special-crowd page (its word a child from the layout); start() sets it turning. */
public class GalaxyView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private boolean running;

    public GalaxyView(Context context) {
        this(context, null);
    }

    public GalaxyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
    }

    public void start() {
        // The guard stops a second start from launching a second tick loop, which would double the
        // speed.
        if (running) return;
        running = true;
        postOnAnimation(this::tick);
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    private void tick() {
        if (!running) return;
        // 0.5 degrees per tick at 16 ms or more per tick: one turn takes 720 ticks, at least about
        // 11.5 s.
        angle = (angle + 0.5f) % 360;
        invalidate();
        postOnAnimationDelayed(this::tick, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(0x88FFFFFF);
        for (int i = 0; i < 12; i++) {
            double a = Math.toRadians(angle + i * 30);
            // The radii repeat every six dots: i % 6 gives 40% up to 65% of the half size (i = 5
            // gives 0.65), so the dots spiral outwards twice around the circle.
            float d = r * (0.4f + 0.05f * (i % 6));
            canvas.drawCircle(cx + (float) (Math.cos(a) * d), cy + (float) (Math.sin(a) * d), 4, paint);
        }
    }
}
