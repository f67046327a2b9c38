package com.pelrivia.secondmoveliveproject.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The play icon of a voice signature (an ImageView the player animates). */
public class CircleProgressImageView extends AppCompatImageView {
    public CircleProgressImageView(Context context) {
        super(context);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
