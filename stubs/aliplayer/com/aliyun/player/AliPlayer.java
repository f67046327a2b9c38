// Stand-in for the Aliyun player SDK (native engine, not served): hands playback on to android.media.MediaPlayer.
// A source the platform player can't open, or a playback failure, goes to the OnErrorListener.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer {
    private final Context context;
    private final MediaPlayer mp = new MediaPlayer();
    private PlayerConfig config = new PlayerConfig();
    private IPlayer.OnErrorListener onError;
    private IPlayer.OnPreparedListener onPrepared;
    private IPlayer.OnCompletionListener onCompletion;
    private boolean autoPlay, hasSource, prepared, startWanted;

    AliPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay || startWanted) mp.start();
        });
        mp.setOnCompletionListener(p -> {
            if (onCompletion != null) onCompletion.onCompletion();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            error(what, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
    }

    private void error(int code, String msg) {
        if (onError != null) onError.onError(new ErrorInfo(code, msg));
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    public void setDataSource(UrlSource source) {
        try {
            mp.setDataSource(context, Uri.parse(source.getUri()));
            hasSource = true;
        } catch (Exception e) {
            error(-1, "cannot open " + source.getUri() + ": " + e.getMessage());
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        mp.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    /**
     * An empty body: nothing is redrawn here, unlike the Aliyun SDK, where redraw draws the
     * current frame again.
     */
    public void redraw() {
    }

    /**
     * The flag is ignored in this stub; in the Aliyun SDK it chooses between hardware and software
     * decoding.
     */
    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * The config is only stored here and never reaches the platform player, while the Aliyun SDK
     * applies the settings it is given.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        mp.setLooping(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        mp.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void prepare() {
        if (!hasSource) return;
        try {
            mp.prepareAsync();
        } catch (IllegalStateException e) {
            error(-1, "prepare: " + e.getMessage());
        }
    }

    public void start() {
        if (prepared) mp.start();
        else startWanted = true;
    }

    public void pause() {
        startWanted = false;
        if (prepared && mp.isPlaying()) mp.pause();
    }

    public void stop() {
        startWanted = false;
        if (prepared) {
            mp.stop();
            prepared = false;
        }
    }

    public void release() {
        prepared = false;
        mp.release();
    }
}
