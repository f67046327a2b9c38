/*
 * Builds a left-to-right two-colour gradient drawable with rounded corners, whose radius of 1000
 * px is meant to exceed half the height of a bar so its ends come out fully round.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded gradient backgrounds.
 */
public class CornerUtils {
    /** left-to-right gradient with fully rounded ends */
    public static Drawable cornerGradleDrawable(int startColor, int endColor) {
        GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        d.setCornerRadius(1000f);
        return d;
    }
}
