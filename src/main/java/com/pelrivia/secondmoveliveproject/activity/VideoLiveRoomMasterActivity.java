package com.pelrivia.secondmoveliveproject.activity;

import com.pelrivia.secondmoveliveproject.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * Video live room, as its host (J114): the front camera's picture behind the room and the microphone on;
 * registered as "VideoMasterRoom". (The profile and recharge pages only know the way back to a voice room.)
 */
public class VideoLiveRoomMasterActivity extends BaseLiveRoomMasterActivity {
    @Override
    protected int roomType() {
        return 2;
    }

    @Override
    protected String destoryKey() {
        return "VideoMasterRoom";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_video_live_room_master;
    }

    @Override
    protected void startMedia(TRTCCloud cloud, boolean entered) {
        cloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.video_local));
        if (entered) cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
    }
}
