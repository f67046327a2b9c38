/*
 * A single shared player: starting a message stops the one before it, and the player is released
 * on completion or failure.
 */
package com.pelrivia.secondmoveliveproject.utils.audio;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time.
 */
public class VoiceUtils {
    private static final VoiceUtils instance = new VoiceUtils();
    private MediaPlayer player;

    public static VoiceUtils getInstance() {
        return instance;
    }

    public void startPlaying(String path) {
        stopPlaying();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stopPlaying());
            // prepare() is synchronous, so this call blocks the calling thread until the source is
            // ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            stopPlaying();
        }
    }

    /**
     * True while a player exists, from startPlaying until completion, failure or stopPlaying; it
     * does not check the MediaPlayer's own playing state.
     */
    public boolean isPlaying() {
        return player != null;
    }

    public void stopPlaying() {
        if (player == null) return;
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        player = null;
    }
}
