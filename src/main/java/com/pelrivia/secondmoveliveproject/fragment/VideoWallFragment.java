package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.VideoListShortActivity;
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
 * Video-wall tab (MainActivity.videoWallFragment; the first commit never creates it): the wall's videos
 * (APP_RECOMMEND_VIDEO_WALL_LIST, tap ⇒ the swipe list at that user) and "上传我的视频": pick a video ⇒ upload ⇒
 * UserInfoVM.modifyVideoWall.
 */
public class VideoWallFragment extends BaseFragment {
    private final ArrayList<VideoWallBean> list = new ArrayList<>();
    private final VideoOrAudioVM vm = new VideoOrAudioVM();
    private final UserInfoVM userVM = new UserInfoVM();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setMinHeight((int) (160 * parent.getResources().getDisplayMetrics().density));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoWallBean b = list.get(position);
            ((TextView) holder.itemView).setText(b.getNick());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), VideoListShortActivity.class)
                    .putExtra(VideoListShortActivity.USER_ID, String.valueOf(b.getId()))));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };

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
        RecyclerView rv = view.findViewById(R.id.rv_wall);
        rv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rv.setAdapter(adapter);
        vm.getShortVideoListResult().observe(this, w -> {
            if (w.code != 0 || w.data == null) return;
            list.clear();
            list.addAll(w.data);
            adapter.notifyDataSetChanged();
        });
        userVM.getModifyVideoResult().observe(this, b -> {
            hideLoading();
            ToastshowUtils.showToastSafe(b.getMsg());
            if (b.getStatus() == 0) vm.shortVideoList("", 1);
        });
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
        vm.shortVideoList("", 1);
    }

    private void upload(String path) {
        showLoading();
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                OssUtils.Companion.getInstance().uploadByPath("video/", path, new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(@NonNull String url) {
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
                hideLoading();
            }
        });
    }
}
