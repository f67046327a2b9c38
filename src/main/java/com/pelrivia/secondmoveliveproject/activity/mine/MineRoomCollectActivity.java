/*
 * Shows the live rooms the user has saved as favourites, and opens a room or its host's profile on
 * tap. onResume fetches the list each time the page is shown, replaces the rows and toggles the
 * empty view. Each row shows the room's name, type and host nick, whether it is live, and its
 * cover when one is given. open compares the room's owner with the userId stored in shared
 * preferences. Only the user's own live room opens its host screen; every other row opens the
 * owner's profile.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite live rooms (Mine → 房间收藏, J114): the rooms the server keeps as mine (LIVE_ROOM_COLLECT_LIST). A row
 * opens the room: my own running room as its host; the app has no way into another's room, so that row opens the
 * host's profile.
 */
public class MineRoomCollectActivity extends AppCompatActivity {
    /**
     * The rows on screen; onResume replaces the whole list from each response, and the adapter
     * reads it by position.
     */
    private final List<VoiceRoomDataBean.DataBean> rooms = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_room_collect);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_roomCollect);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRVAdapter<VoiceRoomDataBean.DataBean>(this, rooms) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                VoiceRoomDataBean.DataBean room = rooms.get(position);
                holder.setTextView(R.id.tv_roomName, room.getRoomname());
                holder.setTextView(R.id.tv_roomHost, room.getRoomtypename() + " · " + room.getNick());
                // Only roomstatus 1 counts as live; any other value shows the room as not live.
                holder.setTextView(R.id.tv_roomState, room.getRoomstatus() == 1 ? "直播中" : "未开播");
                // A room with no cover URL skips the image load and keeps whatever image the row
                // already holds.
                if (!TextUtils.isEmpty(room.getRoomimg())) {
                    Glide.with(MineRoomCollectActivity.this).load(room.getRoomimg()).into(holder.getImageView(R.id.iv_roomCover));
                }
                // The row's room is captured here, so a tap opens the room that is bound to that
                // row.
                holder.itemView.setOnClickListener(v -> open(room));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_room_collect;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the list when the user comes back from a room or profile,
        // for example after removing a favourite.
        EasyHttp.post(BaseNetWorkAllApi.LIVE_ROOM_COLLECT_LIST).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            if (o.optInt("code") != 0) {
                                ToastshowUtils.showToastSafe(o.optString("msg"));
                                return;
                            }
                            // If "data" is missing, optJSONArray gives null, String.valueOf turns
                            // it into the text "null", and Gson returns null for that, which the
                            // next line handles.
                            List<VoiceRoomDataBean.DataBean> list = new Gson().fromJson(String.valueOf(o.optJSONArray("data")),
                                    new TypeToken<List<VoiceRoomDataBean.DataBean>>() {
                                    }.getType());
                            rooms.clear();
                            if (list != null) rooms.addAll(list);
                            adapter.notifyDataSetChanged();
                            // The empty view is found on each response rather than stored, and it
                            // shows whenever the new list is empty.
                            findViewById(R.id.tv_empty).setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void open(VoiceRoomDataBean.DataBean room) {
        // With no stored userId the default of 0 is compared, so a room only counts as the user's
        // own when its owner id matches the stored one.
        boolean mine = room.getUserid() == SharedPreferencesUtils.getInt(this, "userId", 0);
        // An own room that is not live falls to the profile branch, like rooms owned by others.
        if (mine && room.getRoomstatus() == 1) {
            // my running room: its screen shows it, as the float does
            startActivity(new Intent(this, room.getRoomtypeid() == 2 ? VideoLiveRoomMasterActivity.class : VoiceRoomMasterActivity.class));
        } else {
            // The profile screen gets the owner's id as a String and a flag telling it whether the
            // profile is the user's own.
            startActivity(new Intent(this, PersonalDetailsActivity.class)
                    .putExtra("userid", String.valueOf(room.getUserid()))
                    .putExtra("isSelfOrOther", mine ? "self" : "other"));
        }
    }
}
