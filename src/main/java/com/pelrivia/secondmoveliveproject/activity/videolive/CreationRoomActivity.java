/*
 * Collects a new live room's settings and asks the server to create it. onCreate binds the inputs
 * and adds one tag per room kind to the type row, and chooseType keeps roomTypeId and the checked
 * tag in step. selectCover picks one gallery image, waits for the OSS helper to finish its init,
 * uploads the image and stores the returned URL in roomImg. create then sends that value. create
 * checks the form and posts it. When the reply has code 0, it opens the host screen for the room
 * kind the server returned, passes it the room data as JSON, and closes this screen.
 */
package com.pelrivia.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.pelrivia.secondmoveliveproject.databinding.ItemLiveTagBinding;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Creating a live room (home → iv_creationRoom, J114): its name, cover (the gallery, uploaded; else the host's
 * face), notice, kind (the tag row: voice 1 or video 2) and password. 创建房间 asks the server for the room
 * (LIVE_ROOM_CREATE) and opens it as its host: VoiceRoomMasterActivity or VideoLiveRoomMasterActivity.
 */
public class CreationRoomActivity extends AppCompatActivity {
    /**
     * Order matters. The tag at index i stands for room kind i + 1, so 语音房 is 1 and 视频房 is 2, and
     * these are the values sent as roomtypeid.
     */
    private static final String[] TYPE_NAMES = {"语音房", "视频房"};

    /**
     * Holds the tag bindings in the same order as TYPE_NAMES, and chooseType indexes them to tick
     * exactly one.
     */
    private final ArrayList<ItemLiveTagBinding> tags = new ArrayList<>();
    /**
     * Starts at 1 so the voice tag is checked before any tap; onCreate applies it through
     * chooseType.
     */
    private int roomTypeId = 1;
    /**
     * Stays empty until an upload succeeds, and create sends whatever it holds, so a room made
     * without picking a cover posts an empty roomimg.
     */
    private String roomImg = "";
    private EditText etName, etNotice, etPass;
    private CheckBox cbPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_room);
        etName = findViewById(R.id.et_roomName);
        etNotice = findViewById(R.id.et_roomNotice);
        etPass = findViewById(R.id.et_roomPass);
        cbPass = findViewById(R.id.cb_roomPass);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_roomCover).setOnClickListener(v -> selectCover());
        // The password field shows only while the box is ticked. create also reads the box, so a
        // typed password is not sent once the box is unticked.
        cbPass.setOnCheckedChangeListener((b, checked) ->
                findViewById(R.id.ll_roomPass).setVisibility(checked ? View.VISIBLE : View.GONE));
        LinearLayout row = findViewById(R.id.ll_roomType);
        // 8 dp in pixels, e.g. 16 px at density 2.0, used as each tag's right gap.
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            ItemLiveTagBinding tag = ItemLiveTagBinding.inflate(getLayoutInflater(), row, false);
            tag.tvText.setText(TYPE_NAMES[i]);
            // A fresh local on each pass, so each lambda captures its own kind: the second tag's
            // click gives chooseType(2).
            int typeId = i + 1;
            tag.rootLayout.setOnClickListener(v -> chooseType(typeId));
            // Width 0 with weight 1 splits the row evenly between the tags.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lp.rightMargin = gap;
            row.addView(tag.getRoot(), lp);
            tags.add(tag);
        }
        // Runs after the loop so the tags exist; run earlier, it would tick nothing.
        chooseType(roomTypeId);
        findViewById(R.id.tv_create).setOnClickListener(v -> create());
    }

    /**
     * Stores the kind and checks only the tag whose index plus one equals it; a value outside 1..2
     * leaves every tag unchecked.
     */
    private void chooseType(int typeId) {
        roomTypeId = typeId;
        for (int i = 0; i < tags.size(); i++) tags.get(i).rootLayout.setChecked(i + 1 == typeId);
    }

    private void selectCover() {
        // Single selection mode, so only the first result is used.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // If nothing was picked, roomImg and the shown cover stay as they were.
                        if (result.isEmpty()) return;
                        String path = result.get(0).getRealPath();
                        // The upload starts only after the OSS helper reports that its init has
                        // finished.
                        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
                            @Override
                            public void initSucess() {
                                OssUtils.Companion.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
                                    @Override
                                    public void progress(int progress) {
                                    }

                                    @Override
                                    public void success(String url) {
                                        // The cover shown and the URL sent come from the same
                                        // successful upload; on failure both keep their earlier
                                        // values.
                                        roomImg = url;
                                        Glide.with(CreationRoomActivity.this).load(url)
                                                .into((ImageView) findViewById(R.id.iv_roomCover));
                                    }

                                    @Override
                                    public void failure() {
                                        ToastshowUtils.showToastSafe("封面上传失败");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void create() {
        // Trimmed, so a name of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastshowUtils.showToastSafe("请输入房间名称");
            return;
        }
        // The password is checked only when the box is ticked.
        if (cbPass.isChecked() && etPass.getText().toString().trim().isEmpty()) {
            ToastshowUtils.showToastSafe("请输入房间密码");
            return;
        }
        // one room at a time: a minimised room is still running
        if (TXAppLication.getInstanceTX().isOnline) {
            ToastshowUtils.showToastSafe("您正在房间中，请先关闭房间");
            return;
        }
        // The checks above run in order and stop at the first problem, so nothing is posted unless
        // all of them pass.
        EasyHttp.post(BaseNetWorkAllApi.LIVE_ROOM_CREATE)
                .params("roomname", name)
                .params("roomimg", roomImg)
                .params("roomnotice", etNotice.getText().toString().trim())
                .params("roomtypeid", String.valueOf(roomTypeId))
                .params("passstate", cbPass.isChecked() ? "1" : "0")
                .params("roompass", cbPass.isChecked() ? etPass.getText().toString().trim() : "")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Success means code 0 with room data. Any other code, or missing data,
                        // shows the server's msg text instead.
                        VoiceRoomDataBean bean = new Gson().fromJson(s, VoiceRoomDataBean.class);
                        if (bean.getCode() != 0 || bean.getData() == null) {
                            ToastshowUtils.showToastSafe(msg(s));
                            return;
                        }
                        // The kind comes from the server's reply, not the tag picked here: 2 opens
                        // the video host screen, and anything else opens the voice one.
                        Class<?> screen = bean.getData().getRoomtypeid() == 2
                                ? VideoLiveRoomMasterActivity.class : VoiceRoomMasterActivity.class;
                        startActivity(new Intent(CreationRoomActivity.this, screen)
                                .putExtra("roomData", new Gson().toJson(bean.getData())));
                        // Closes the form once the room screen has been started.
                        finish();
                    }
                });
    }

    /**
     * Reads the msg field of the raw reply; text that is not a JSON object gives an empty message.
     */
    private static String msg(String s) {
        try {
            return new JSONObject(s).optString("msg");
        } catch (JSONException e) {
            return "";
        }
    }
}
