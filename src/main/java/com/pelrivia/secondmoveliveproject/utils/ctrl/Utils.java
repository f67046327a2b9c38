package com.pelrivia.secondmoveliveproject.utils.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers of the video lists.
 */
public class Utils {
    /** detaches the view (a player moving between list items) from its parent, if any */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(v);
    }
}
