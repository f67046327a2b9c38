package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "type" tag of a user (definition) and the wealth level badge. Kotlin calls the statics,
 * Java goes through INSTANCE.
 */
public class TagUtils {
    public static final TagUtils INSTANCE = new TagUtils();

    /** shows the type tag, hidden when the user has none */
    public static void setTag(Context context, LinearLayout layout, ImageView icon, TextView text, String definition) {
        if (TextUtils.isEmpty(definition)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        text.setText(definition);
        icon.setVisibility(View.GONE);
    }

    /** the wealth level badge: no badge pictures ship with the app, so it stays hidden */
    public static void setLevel(ImageView img, int level) {
        img.setVisibility(View.GONE);
    }
}
