/*
 * Each play() releases any current player, then prepares the new source in the background and
 * starts playback once it is ready. Completion, a setup failure and stop() all end in stop(),
 * which releases the player and notifies the listener.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.media.MediaPlayer;

/**
 * Plays a voice clip (file or URL) and tells when it has finished or was stopped.
 */
public class VoicePlayer {
    public interface OnFinishPlayListener {
        void finish();
    }

    private MediaPlayer player;
    private OnFinishPlayListener listener;

    public void setOnFinishPlayListener(OnFinishPlayListener listener) {
        this.listener = listener;
    }

    public void play(String path) {
        // Stopping an earlier clip here also fires finish for that clip.
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (player == null) return;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        player = null;
        if (listener != null) listener.finish();
    }
}
