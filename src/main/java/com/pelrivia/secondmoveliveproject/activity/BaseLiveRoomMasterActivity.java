package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.TXLive.ProfileManager;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.pelrivia.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.galsabex.common.utils.glide.UserModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room as its host (J114), voice or video: the room CreationRoomActivity asked the server for (extra
 * "roomData", a VoiceRoomDataBean.DataBean as JSON), its name, cover, notice and who is in it (LIVE_ROOM_USERS),
 * the host's microphone (and camera) on in the TRTC room. While it runs it is registered under its
 * BaseAppLication key (MainActivity's float closes it with destoryActivity) and TXAppLication.isOnline is true.
 * 最小化 posts RoomMinimalityEvent(type, anchor, closeRoomFloat, cover) and leaves the room running in its own task
 * (launchMode singleInstance); a start without extras (the float, a profile or recharge page going back) shows the
 * running room. Finishing it (关闭, back, the float's close) ends it: the TRTC room, the server's room, isOnline.
 */
public abstract class BaseLiveRoomMasterActivity extends AppCompatActivity {
    /** the room running, null when none */
    private static VoiceRoomDataBean.DataBean running;

    protected VoiceRoomDataBean.DataBean room;
    private final List<JSONObject> users = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    /** 1 voice, 2 video */
    protected abstract int roomType();

    /** the BaseAppLication key MainActivity closes it by */
    protected abstract String destoryKey();

    protected abstract int layoutId();

    /** the host's media in the TRTC room; a reopened screen (entered false) only shows them */
    protected abstract void startMedia(TRTCCloud cloud, boolean entered);

    /** a row of who is in the room was tapped */
    protected void onUserClick(JSONObject user) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        String json = getIntent().getStringExtra("roomData");
        boolean entered = json != null;
        if (entered) {
            room = new Gson().fromJson(json, VoiceRoomDataBean.DataBean.class);
            running = room;
        } else if (running != null && running.getRoomtypeid() == roomType()) {
            room = running;
        } else {
            finish();
            return;
        }
        BaseAppLication.addDestoryActivity(this, destoryKey());
        TXAppLication.getInstanceTX().isOnline = true;
        TRTCCloud cloud = TRTCCloud.sharedInstance(this);
        if (entered) {
            UserModel me = ProfileManager.getInstance().getUserModel();
            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(TUILogin.getSdkAppId(),
                    String.valueOf(room.getTengxuncode()), me == null ? "" : me.userSig, room.getRoomcode(), null, null);
            params.role = TRTCCloudDef.TRTCRoleAnchor;
            cloud.enterRoom(params, roomType() == 2 ? TRTCCloudDef.TRTC_APP_SCENE_LIVE : TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
        }
        startMedia(cloud, entered);

        ((TextView) findViewById(R.id.tv_roomName)).setText(room.getRoomname());
        ((TextView) findViewById(R.id.tv_roomNotice)).setText(room.getRoomnotice());
        if (!TextUtils.isEmpty(room.getRoomimg())) {
            Glide.with(this).load(room.getRoomimg()).into((ImageView) findViewById(R.id.iv_roomCover));
        }
        RecyclerView rv = findViewById(R.id.rv_roomUsers);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRVAdapter<JSONObject>(this, users) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                JSONObject u = users.get(position);
                holder.setTextView(R.id.tv_nick, u.optString("nick"));
                if (!TextUtils.isEmpty(u.optString("pic"))) {
                    Glide.with(BaseLiveRoomMasterActivity.this).load(u.optString("pic")).into(holder.getImageView(R.id.iv_head));
                }
                holder.itemView.setOnClickListener(v -> onUserClick(u));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_live_room_user;
            }
        };
        rv.setAdapter(adapter);
        findViewById(R.id.tv_minimize).setOnClickListener(v -> {
            EventBus.getDefault().post(new RoomMinimalityEvent(roomType(), true, true, room.getRoomimg()));
            moveTaskToBack(true);
        });
        findViewById(R.id.tv_closeRoom).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (room == null) return;
        EasyHttp.post(BaseNetWorkAllApi.LIVE_ROOM_USERS).params("roomid", String.valueOf(room.getId()))
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            JSONArray list = o.optJSONArray("data");
                            if (o.optInt("code") != 0 || list == null) return;
                            users.clear();
                            for (int i = 0; i < list.length(); i++) users.add(list.optJSONObject(i));
                            ((TextView) findViewById(R.id.tv_onlineNum)).setText("在线 " + users.size());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** Finishing the screen of the running room ends the room. */
    @Override
    public void finish() {
        boolean ending = room != null && room == running;
        super.finish();
        if (ending) endRoom();
    }

    private void endRoom() {
        running = null;
        TRTCCloud cloud = TRTCCloud.sharedInstance(this);
        cloud.stopLocalAudio();
        cloud.stopLocalPreview();
        cloud.exitRoom();
        TXAppLication.getInstanceTX().isOnline = false;
        EasyHttp.post(BaseNetWorkAllApi.LIVE_ROOM_CLOSE).params("roomid", String.valueOf(room.getId()))
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                    }
                });
        // the float of a minimised room goes with it
        EventBus.getDefault().post(new RoomMinimalityEvent(roomType(), true, false, room.getRoomimg()));
    }
}
