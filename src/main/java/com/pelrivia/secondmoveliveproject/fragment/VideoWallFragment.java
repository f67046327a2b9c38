/*
 * Shows a pager of video-wall cards, plays a card's voice intro and lets the user upload a video
 * of their own. onViewCreated wires the adapter callbacks, observes the wall list and the
 * modify-video result, and requests page 1. A successful modify reloads that page, so a finished
 * upload appears on the wall. The upload runs as a chain: picker result, OSS init, upload by path,
 * then modifyVideoWall; the loading indicator is hidden on each failure branch or when the modify
 * result arrives. One MediaPlayer and its icon are shared by all cards and released on pause.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.VideoListShortActivity;
import com.pelrivia.secondmoveliveproject.adapter.VideoTTAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;

import java.util.ArrayList;

/**
 * Video-wall tab. Dormant: MainActivity.setTabVideoWall() makes and shows it (line 1121), but its tab ll_video_wall
 * is hidden. The wall's videos as
 * VideoTTAdapter's card pager (APP_RECOMMEND_VIDEO_WALL_LIST; a card's video ⇒ the swipe list at that user, its voice
 * intro plays) and "上传我的视频": pick a video ⇒ upload ⇒ UserInfoVM.modifyVideoWall.
 */
public class VideoWallFragment extends BaseFragment {
    /**
     * Backing list handed to the adapter at construction; refilled in place on each successful
     * list response.
     */
    private final ArrayList<VideoWallBean> list = new ArrayList<>();
    private final VideoOrAudioVM vm = new VideoOrAudioVM();
    private final UserInfoVM userVM = new UserInfoVM();
    private final VideoTTAdapter adapter = new VideoTTAdapter(list);
    /**
     * The voice intro now playing and the icon it marks; both null when nothing plays.
     */
    private MediaPlayer voice;
    private ImageView voiceIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_wall;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager vp = view.findViewById(R.id.vp_wall);
        vp.setAdapter(adapter);
        adapter.iVideoWallListener = new VideoTTAdapter.IVideoWallListener() {
            @Override
            public void clickVideo(VideoWallBean bean) {
                startActivity(new Intent(requireActivity(), VideoListShortActivity.class)
                        .putExtra(VideoListShortActivity.USER_ID, String.valueOf(bean.getId())));
            }

            @Override
            public void clickAudioSign(VideoWallBean bean, ImageView ivVoice) {
                playVoice(bean.getVoiceSignature(), ivVoice);
            }
        };
        // A non-zero code or a null payload leaves the current cards as they are.
        vm.getShortVideoListResult().observe(getViewLifecycleOwner(), w -> {
            if (w.code != 0 || w.data == null) return;
            list.clear();
            list.addAll(w.data);
            // The same list instance, refilled in place, is passed to upData.
            adapter.upData(list);
        });
        // Every result shows the server message; status 0 also reloads the wall from page 1.
        userVM.getModifyVideoResult().observe(getViewLifecycleOwner(), b -> {
            hideLoading();
            ToastshowUtils.showToastSafe(b.getMsg());
            if (b.getStatus() == 0) vm.shortVideoList("", 1);
        });
        // Picks a single video from the gallery; only the first result's real path is uploaded,
        // and an empty result does nothing.
        view.findViewById(R.id.tv_upload_video).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (!result.isEmpty()) upload(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        // Initial load: empty first argument and page 1, the same call made after a successful
        // modify.
        vm.shortVideoList("", 1);
    }

    /** Plays a card's voice intro; a second tap (or another card's) stops the one playing. */
    private void playVoice(String url, ImageView icon) {
        // Compared before stopVoice clears voiceIcon: tapping the playing card's icon only stops
        // it, while another card's icon stops the old intro and starts the new one.
        boolean same = icon == voiceIcon;
        stopVoice();
        if (same) return;
        voiceIcon = icon;
        voice = new MediaPlayer();
        try {
            voice.setDataSource(url);
            // Playback starts once asynchronous preparation finishes, so loading the URL does not
            // block the main thread.
            voice.setOnPreparedListener(MediaPlayer::start);
            // On completion the player is released and the idle icon restored.
            voice.setOnCompletionListener(mp -> stopVoice());
            voice.prepareAsync();
            Glide.with(this).load(R.drawable.voice_play).into(icon);
        } catch (Exception e) {
            // A bad URL or any setup error releases the player and restores the idle icon.
            stopVoice();
        }
    }

    private void stopVoice() {
        if (voice != null) {
            voice.release();
            voice = null;
        }
        // Puts the idle icon back on the card that was playing.
        if (voiceIcon != null) Glide.with(this).load(R.drawable.home_voice_start).into(voiceIcon);
        voiceIcon = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops any voice intro.
        stopVoice();
    }

    private void upload(String path) {
        showLoading();
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                // Files go under the "video/" prefix; the resulting URL is what modifyVideoWall
                // saves.
                OssUtils.Companion.getInstance().uploadByPath("video/", path, new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(@NonNull String url) {
                        // Loading stays visible until the modify-result observer hides it.
                        userVM.modifyVideoWall(url);
                    }

                    @Override
                    public void failure() {
                        hideLoading();
                        ToastshowUtils.showToastSafe("上传失败");
                    }
                });
            }

            @Override
            public void initFail() {
                // An OSS init failure hides loading without showing a message.
                hideLoading();
            }
        });
    }
}
