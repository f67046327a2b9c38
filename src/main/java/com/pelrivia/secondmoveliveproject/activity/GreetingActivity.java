/*
 * Edits the user's greeting set: one picture shown above the list, plus three rows in
 * adapter.list, each filled as text or a voice clip. requestData loads the saved set and pads the
 * rows to three. Rows raise GreetingBean events that either store an edited row or ask for a
 * picture or a recording. tempIndex remembers which slot the pending picker or recorder serves, so
 * that upload knows where the returned URL goes. requestSaveData posts the picture first, then
 * every row with content.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.czt.mp3recorder.Mp3RecorderUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.GreetingAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.bean.GreetingBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleGreetingBinding;
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogFragment;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.GlideUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 打招呼设置 (the user's own AI greetings): a picture (sayType 2, first, required) and up to three texts or voices,
 * read with getSayHiList and saved as the circle greeting screen saves a circle's (same screen layout).
 */
public class GreetingActivity extends BaseActivityNew {
    private ActivityCircleGreetingBinding binding;
    private GreetingAdapter adapter;
    /**
     * URL of the greeting picture; empty or null means none is set, which blocks saving.
     */
    private String imgUrl;
    /** Target of the next picked image or recording: -1 none, -2 the picture, else a row of adapter.list. */
    private int tempIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCircleGreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so row events reach eventMessage only
        // while this screen exists.
        EventBus.getDefault().register(this);
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false);

        binding.ivBack.setOnClickListener(view -> finish());
        adapter = new GreetingAdapter(this, null);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSave.setOnClickListener(view -> requestSaveData());
        binding.ivImage.setImageResource(R.drawable.add_image_icon);
        binding.ivImage.setOnClickListener(view -> {
            // Marks the picture as the target before the gallery opens, so the upload result
            // replaces the picture rather than a row.
            tempIndex = -2;
            pic();
        });
        binding.ivDel.setOnClickListener(view -> {
            // Clearing the URL also makes requestSaveData refuse until a new picture is chosen.
            imgUrl = "";
            binding.ivImage.setImageResource(R.drawable.add_image_icon);
        });
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A row edited (text dialog) or asking for a picture / recording. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GreetingBean bean) {
        // An edit event replaces the whole row at its index with the event's bean.
        if (!bean.isOpenPic) {
            adapter.list.set(bean.index, bean);
            adapter.notifyDataSetChanged();
        } else {
            // The index is stored first because the picker's or recorder's result comes back
            // later. A voice request opens the recorder only when requestAudioPermission returns
            // true; any other sayType leaves tempIndex set and opens nothing.
            tempIndex = bean.index;
            if (bean.sayType == 2) {
                pic();
            } else if (bean.sayType == 3 && requestAudioPermission()) {
                startRecode();
            }
        }
    }

    private void requestData() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.getSayHiList).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                // A nonzero code leaves the rows empty and the picture unset.
                WrapperBean<ArrayList<GreetingBean>> data = new Gson().fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                }.getType());
                if (data.code != 0) return;
                for (int i = 0; data.data != null && i < data.data.size(); i++) {
                    // Only the first entry can become the picture; every other entry fills rows
                    // until three are held. For example, five entries (picture, text, voice, text,
                    // text) give the picture plus three rows, and the last text is dropped.
                    if (i == 0 && data.data.get(0).sayType == 2) {
                        imgUrl = data.data.get(0).content;
                        GlideUtils.INSTANCE.loadNormal(imgUrl, binding.ivImage);
                    } else if (adapter.list.size() < 3) {
                        adapter.list.add(data.data.get(i));
                    }
                }
                while (adapter.list.size() < 3) adapter.list.add(new GreetingBean());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void requestSaveData() {
        if (TextUtils.isEmpty(imgUrl)) {
            ToastshowUtils.showToastSafe("请选择图片");
            return;
        }
        // Picture first, then the rows in their order; rows without content are left out, so blank
        // slots are never sent.
        ArrayList<GreetingBean> list = new ArrayList<>();
        list.add(new GreetingBean(2, imgUrl, null));
        for (GreetingBean b : adapter.list) if (!TextUtils.isEmpty(b.content)) list.add(b);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.SAY_HI_SAVE).upJson(new Gson().toJson(list)).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                JSONObject object;
                try {
                    object = new JSONObject(s);
                } catch (Exception e) {
                    return;
                }
                // Any code other than 0 shows the server's message and keeps the screen open; a
                // body that is not JSON is ignored without a message.
                ToastshowUtils.showToastSafe(object.optInt("code") == 0 ? "设置成功" : object.optString("msg"));
                if (object.optInt("code") == 0) finish();
            }
        });
    }

    private void startRecode() {
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        fragment.setOnCancelListener(fragment::dismiss);
        // The row's size and voice type are set before the upload starts, so they stay on the row
        // even if the upload fails; only a successful upload sets its content.
        fragment.setOnCompleListener((size, recodePath) -> {
            adapter.list.get(tempIndex).size = size;
            adapter.list.get(tempIndex).sayType = 3;
            upload(recodePath);
        });
    }

    private void pic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only a row target gets the picture type here; the top picture (tempIndex
                        // -2) has none to set.
                        if (tempIndex >= 0) adapter.list.get(tempIndex).sayType = 2;
                        upload(result.get(0).getRealPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Uploads the picture or recording; its URL becomes the picture or the row's content. */
    private void upload(String path) {
        showLoading();
        // OSS is initialised before each upload, and the file is sent only once init succeeds,
        // under the "image/" prefix for pictures and recordings alike.
        OssUtils.Companion_2.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                OssUtils.Companion_2.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int currentSize) {
                    }

                    @Override
                    public void success(String url) {
                        hideLoading();
                        // The URL is applied on the UI thread because it changes views. tempIndex
                        // is then reset to -1, so a later result with no new target changes
                        // nothing.
                        runOnUiThread(() -> {
                            if (tempIndex == -2) {
                                imgUrl = url;
                                GlideUtils.INSTANCE.loadNormal(url, binding.ivImage);
                            } else if (tempIndex != -1) {
                                adapter.list.get(tempIndex).content = url;
                                adapter.notifyDataSetChanged();
                            }
                            tempIndex = -1;
                        });
                    }

                    @Override
                    public void failure() {
                        // Unlike success, failure does not reset tempIndex.
                        ToastshowUtils.showToastSafe("上传失败,请重试");
                        hideLoading();
                    }
                });
            }

            @Override
            public void initFail() {
                // Init failure only hides the loading indicator; no message is shown.
                super.initFail();
                hideLoading();
            }
        });
    }
}
