package com.pelrivia.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.json.JSONObject;

/**
 * Voice live room, as its host (J114): the microphone on; registered as "VoiceMasterRoom". A tap on who is in the
 * room opens that profile and 充值 the recharge page, both with identity "master": their way back reopens this room.
 */
public class VoiceRoomMasterActivity extends BaseLiveRoomMasterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (room == null) return;
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)
                .putExtra("identity", "master")));
    }

    @Override
    protected int roomType() {
        return 1;
    }

    @Override
    protected String destoryKey() {
        return "VoiceMasterRoom";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_voice_room_master;
    }

    @Override
    protected void startMedia(TRTCCloud cloud, boolean entered) {
        if (entered) cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    @Override
    protected void onUserClick(JSONObject user) {
        boolean self = room.getUserid() == user.optInt("id");
        startActivity(new Intent(this, PersonalDetailsActivity.class)
                .putExtra("userid", String.valueOf(user.optInt("id")))
                .putExtra("isSelfOrOther", self ? "self" : "other")
                .putExtra("identity", "master"));
    }
}
