/*
 * Paints the status bar with a colour resource.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour.
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The translucent flag must be off and the draw-backgrounds flag on, or the colour set
        // below is not drawn; colorRes must be a resource id, not a colour value.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
