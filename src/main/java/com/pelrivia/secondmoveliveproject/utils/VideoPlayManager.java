/*
 * One process-wide instance holds the target container and the URL. startPlay tears down any
 * current video, then puts a new looping VideoView into the container and starts it. pausePlay and
 * resumePlay act on that view, and stopPlay stops it and removes it, so only one video plays at a
 * time.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * One video at a time in the video list: plays url inside simpleExoPlayerView (set both, then
 * startPlay()).
 */
public class VideoPlayManager {
    /**
     * Created on the first getInstance; later calls ignore their context.
     */
    private static VideoPlayManager instance;
    private final Context context;
    private SimpleExoPlayerView simpleExoPlayerView;
    private String url;
    private VideoView videoView;

    private VideoPlayManager(Context context) {
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoPlayManager getInstance(Context context) {
        if (instance == null) instance = new VideoPlayManager(context);
        return instance;
    }

    public SimpleExoPlayerView getSimpleExoPlayerView() {
        return simpleExoPlayerView;
    }

    public void setSimpleExoPlayerView(SimpleExoPlayerView simpleExoPlayerView) {
        this.simpleExoPlayerView = simpleExoPlayerView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void startPlay() {
        stopPlay();
        // With either value unset nothing plays, though any previous video has still been stopped.
        if (simpleExoPlayerView == null || url == null) return;
        videoView = new VideoView(simpleExoPlayerView.getContext());
        // The player view serves only as a container here, and the VideoView fills it.
        simpleExoPlayerView.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Looping is switched on once the source is prepared, so the clip restarts after it
        // reaches its end.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void resumePlay() {
        if (videoView != null && !videoView.isPlaying()) videoView.start();
    }

    public void pausePlay() {
        if (videoView != null && videoView.isPlaying()) videoView.pause();
    }

    public void stopPlay() {
        if (videoView == null) return;
        videoView.stopPlayback();
        // Removing the view from its container means the next startPlay, even into the same
        // container, adds one fresh view rather than stacking a second.
        if (videoView.getParent() instanceof ViewGroup) ((ViewGroup) videoView.getParent()).removeView(videoView);
        videoView = null;
    }
}
