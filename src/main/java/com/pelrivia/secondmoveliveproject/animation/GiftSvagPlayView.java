package com.pelrivia.secondmoveliveproject.animation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelrivia.secondmoveliveproject.base.BaseAppLication;

/**
 * Full-screen gift animation. No SVGA player is available here: the view shows for the
 * animation's length, then takes itself out of its parent and opens the gate
 * BaseAppLication.isSvgaShow again, as the end of the animation does.
 */
public class GiftSvagPlayView extends FrameLayout {
    public static final long PLAY_MILLIS = 3000;
    private String svgaUrl;
    private String localPath;

    public GiftSvagPlayView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void starShowView(String svgaUrl, String localPath) {
        this.svgaUrl = svgaUrl;
        this.localPath = localPath;
        setVisibility(VISIBLE);
        postDelayed(this::finishPlay, PLAY_MILLIS);
    }

    private void finishPlay() {
        setVisibility(GONE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        BaseAppLication.isSvgaShow = true;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getLocalPath() {
        return localPath;
    }
}
