package com.pelrivia.secondmoveliveproject.fragment;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseFragment;

/** Video-wall tab (MainActivity.videoWallFragment; never created there). Content not written yet. */
public class VideoWallFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_wall;
    }

    @Override
    protected void initView() {
    }
}
