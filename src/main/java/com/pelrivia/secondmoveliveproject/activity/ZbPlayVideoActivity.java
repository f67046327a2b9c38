/*
 * Plays one video URL into a SurfaceView with MediaPlayer, starting only once the surface exists.
 * Each play() first releases the previous player, then prepares a new one asynchronously. The
 * player is released again when the surface goes away and in onDestroy. The listeners drive the
 * overlays: loading until prepared, the replay area at completion, and a failure text on error.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Plays one video full screen. Extras: "url" (the video) and "pic" (first frame shown while
 * loading). The close button ends the screen; the replay area, shown at the end, plays it again.
 */
public class ZbPlayVideoActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    @BindView(R.id.m_texture_iew)
    SurfaceView mTextureIew;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_video_first)
    ImageView ivVideoFirst;
    @BindView(R.id.rl_replay_view)
    RelativeLayout rlReplayView;

    /**
     * Holds at most one player. play() and release() are the only places that change it.
     */
    private MediaPlayer player;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zb_play_video);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        String pic = getIntent().getStringExtra("pic");
        if (!TextUtils.isEmpty(pic)) HelperGlide.loadImg(this, pic, ivVideoFirst);
        rlReplayView.setVisibility(View.GONE);
        // Playback waits for surfaceCreated because the player needs a live display surface. When
        // the screen comes back, the surface is created again and the video restarts from the
        // beginning.
        mTextureIew.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        play(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // When the surface is lost, the player is released at once, since it cannot keep drawing
        // to that surface.
        release();
    }

    private void play(SurfaceHolder holder) {
        // Releasing first means a replay never leaves the old player running alongside the new
        // one.
        release();
        // With no URL nothing is prepared, and the first frame, if any, stays on screen.
        if (TextUtils.isEmpty(url)) return;
        tvLoading.setVisibility(View.VISIBLE);
        rlReplayView.setVisibility(View.GONE);
        try {
            player = new MediaPlayer();
            player.setDisplay(holder);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> {
                tvLoading.setVisibility(View.GONE);
                ivVideoFirst.setVisibility(View.GONE);
                mp.start();
            });
            player.setOnCompletionListener(mp -> rlReplayView.setVisibility(View.VISIBLE));
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener and the replay area stays hidden.
            player.setOnErrorListener((mp, what, extra) -> {
                tvLoading.setText("视频加载失败");
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw on a bad URL or an I/O failure; the same failure text is
            // shown then.
            tvLoading.setText("视频加载失败");
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_replay_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.rl_replay_view) {
            // A replay reuses the current surface, which exists because the replay area only shows
            // during playback.
            play(mTextureIew.getHolder());
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down, even if the surface callback
        // has not run.
        release();
        super.onDestroy();
    }
}
