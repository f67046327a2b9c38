/*
 * Keeps at most one tip attached: show() removes the previous tip before adding the new view.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The floating unread-message tip of the home page; destroy() removes it.
 */
public class TipUnreadScreen {
    public static final TipUnreadScreen INSTANCE = new TipUnreadScreen();
    /**
     * The reference is weak so this singleton does not keep a removed tip, or the page it sits on,
     * alive.
     */
    private WeakReference<View> tip = new WeakReference<>(null);

    public void show(ViewGroup parent, View view) {
        destroy();
        parent.addView(view);
        tip = new WeakReference<>(view);
    }

    public void destroy() {
        View v = tip.get();
        // A tip that is already detached or collected is just forgotten.
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        tip = new WeakReference<>(null);
    }
}
