// Stand-in for ExoPlayer 2.x's SimpleExoPlayerView (the served 2.14/2.19 no longer have it): a plain
// FrameLayout holding the place of the video view; no playback engine behind it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SimpleExoPlayerView extends FrameLayout {
    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
