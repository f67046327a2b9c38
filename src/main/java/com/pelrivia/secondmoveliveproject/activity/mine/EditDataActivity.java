/*
 * Loads the user's profile through UserInfoVM, lets the user edit it, and saves it. initData
 * registers observers for the profile, the type update and the video update, initView wires the
 * views, and onResume asks for the profile every time the screen shows. The first profile fills
 * every field; later ones refresh only labels, type and video, so unsaved edits to avatar, nick,
 * signature and photos survive a trip to another page. Pictures and videos go through upload,
 * which initialises OssUtils and hands the file's URL to a callback. save posts the text fields
 * and photo list, then sets saving so the next profile result closes the screen.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.MineLabelAdapter;
import com.pelrivia.secondmoveliveproject.adapter.MinePhotoAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogSM;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.NewGlideEngine;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing my profile: avatar and photos (picked and uploaded as the profile-completion page does), nick, signature
 * (APP_UPDATE_INFO on save), labels (MineLabelAdapter; its blank slot opens EditlAbelActivity), the 搭子 type
 * (DialogSM → APP_UPDATE_SM) and my video (APP_MODIFY_VIDEO_WALL). Saving refreshes the stored profile, then closes.
 */
public class EditDataActivity extends BaseActivity {
    /**
     * onActivityResult uses these codes to tell an avatar pick from a photo pick and ignores any
     * other code.
     */
    private static final int REQUEST_AVATAR = 0x21, REQUEST_PHOTOS = 0x22;
    /**
     * The add button passes the remaining room to the picker, so with 6 photos at most 3 more can
     * be chosen.
     */
    private static final int MAX_PHOTOS = 9;
    private ImageView ivAvatar;
    private EditText etNick, etSign;
    private TextView tvType, tvVideo;
    private MinePhotoAdapter photoAdapter;
    private MineLabelAdapter labelAdapter;
    private UserInfoVM vm;
    /** the avatar's URL on the server (uploaded at once when picked) */
    private String avatar = "";
    /**
     * loaded turns true on the first profile shown and never resets, guarding both the one-time
     * fill and save; saving turns the next profile result into the signal to close.
     */
    private boolean loaded, saving;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    @Override
    protected void initData() {
        vm = new UserInfoVM();
        // While saving is set, a profile result is not shown and closes the screen instead,
        // because save requested it only to refresh the stored profile.
        vm.getUserInfoResult().observe(this, bean -> {
            if (bean == null || bean.getData() == null) return;
            if (saving) {
                hideLoading();
                finish();
                return;
            }
            show(bean.getData());
        });
        vm.getUpdateSMResult().observe(this, bean -> {
            if (bean == null) return;
            ToastshowUtils.showToastSafe(bean.msg);
            // A successful type change asks for the profile again, so the new type reaches tvType
            // through show.
            if (bean.code == 0) vm.getUserInfo();
        });
        vm.getModifyVideoResult().observe(this, bean -> {
            // This also ends the loading indicator that upload leaves open for videos.
            hideLoading();
            ToastshowUtils.showToastSafe(bean.getMsg());
            if (bean.getStatus() == 0) tvVideo.setText(R.string.mine_edit_video_done);
        });
    }

    @Override
    protected void initView() {
        ivAvatar = findViewById(R.id.iv_edit_avatar);
        etNick = findViewById(R.id.et_edit_nick);
        etSign = findViewById(R.id.et_edit_sign);
        tvType = findViewById(R.id.tv_edit_type);
        tvVideo = findViewById(R.id.tv_edit_video);
        RecyclerView rvPhotos = findViewById(R.id.rv_edit_photos);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new MinePhotoAdapter(new ArrayList<>());
        rvPhotos.setAdapter(photoAdapter);
        RecyclerView rvLabels = findViewById(R.id.rv_edit_labels);
        rvLabels.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new MineLabelAdapter(this, new ArrayList<>());
        rvLabels.setAdapter(labelAdapter);

        findViewById(R.id.iv_edit_back).setOnClickListener(v -> finish());
        // The avatar picker allows one image.
        ivAvatar.setOnClickListener(v -> pick(REQUEST_AVATAR, 1));
        findViewById(R.id.tv_edit_add_photo).setOnClickListener(v -> {
            int left = MAX_PHOTOS - photoAdapter.getList().size();
            if (left <= 0) ToastshowUtils.showToastSafe("最多" + MAX_PHOTOS + "张照片");
            else pick(REQUEST_PHOTOS, left);
        });
        tvType.setOnClickListener(v -> {
            DialogSM d = new DialogSM(this);
            d.setTitle(getString(R.string.mine_edit_type));
            // Each option dismisses the dialog and sends its own visible text as the new type.
            d.getBinding().tvDom.setOnClickListener(x -> {
                d.getDialog().dismiss();
                vm.requestUpdateSM(d.getBinding().tvDom.getText().toString());
            });
            d.getBinding().tvSub.setOnClickListener(x -> {
                d.getDialog().dismiss();
                vm.requestUpdateSM(d.getBinding().tvSub.getText().toString());
            });
        });
        tvVideo.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo()).setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result does nothing; the first video's real path is uploaded
                        // under "video/", and its URL goes to modifyVideoWall, whose result the
                        // observer in initData handles.
                        if (!result.isEmpty()) upload("video/", result.get(0).getRealPath(), url -> vm.modifyVideoWall(url));
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        findViewById(R.id.tv_edit_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the first time everything; after that (back from the labels page) the labels, type and video
        vm.getUserInfo();
    }

    private void show(MinePersonalBean.DataBean d) {
        // Fields the user edits on this page are filled only once, so later profile results do not
        // overwrite local changes.
        if (!loaded) {
            loaded = true;
            // A null pic becomes an empty string, which save then sends as pic if no avatar is
            // uploaded.
            avatar = d.getPic() == null ? "" : d.getPic();
            if (!avatar.isEmpty()) HelperGlide.loadHead(this, avatar, ivAvatar);
            etNick.setText(d.getNick());
            etSign.setText(d.getMysign());
            photoAdapter.getList().clear();
            photoAdapter.getList().addAll(split(d.getXingxiang()));
            photoAdapter.notifyDataSetChanged();
        }
        // Labels are rebuilt from every result because they are changed on another page, unlike
        // the photos.
        labelAdapter.getList().clear();
        labelAdapter.getList().addAll(split(d.getBiaoqianname()));
        labelAdapter.getList().add("");   // the blank slot: choose labels
        labelAdapter.notifyDataSetChanged();
        // A null or empty definition shows a placeholder text instead.
        tvType.setText(TextUtils.isEmpty(d.getDefinition()) ? "未选择" : d.getDefinition());
        tvVideo.setText(TextUtils.isEmpty(d.getVideo()) ? R.string.mine_edit_video_none : R.string.mine_edit_video_done);
    }

    /**
     * " a, ,b " gives [a, b], and null gives an empty list.
     */
    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private void pick(int requestCode, int max) {
        // When requestPermission returns false, the picker is not opened.
        if (!requestPermission()) return;
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(false)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.asiacircle.yqapp.provider"))
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new NewGlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result Intent, as when the pick is cancelled, or an unrelated request code
        // ends here.
        if (data == null || (requestCode != REQUEST_AVATAR && requestCode != REQUEST_PHOTOS)) return;
        // Each path is uploaded on its own, and every upload shows its own loading. Photos are
        // appended as their uploads finish, which need not match the pick order.
        for (String path : Matisse.obtainPathResult(data)) {
            if (requestCode == REQUEST_AVATAR) {
                // For the avatar, the URL from the last upload to finish is the one kept and sent
                // by save.
                upload("image/", path, url -> {
                    avatar = url;
                    HelperGlide.loadHead(this, url, ivAvatar);
                });
            } else {
                upload("image/", path, url -> {
                    photoAdapter.getList().add(url);
                    photoAdapter.notifyDataSetChanged();
                });
            }
        }
    }

    private interface Uploaded {
        void done(String url);
    }

    /** Uploads a picked file as the profile-completion page does (OssUtils), then hands on its URL. */
    private void upload(String dir, String path, Uploaded then) {
        showLoading();
        // OssUtils is initialised before every upload; if init fails, the loading is hidden with
        // no message and the callback never runs.
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                OssUtils.Companion.getInstance().uploadByPath(dir, path, new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                    }

                    @Override
                    public void success(@NonNull String url) {
                        if (!dir.startsWith("video")) hideLoading();   // the video waits for its wall request
                        then.done(url);
                    }

                    @Override
                    public void failure() {
                        // On failure the callback is not called, so the avatar, photos or video
                        // keep their previous values.
                        hideLoading();
                        ToastshowUtils.showToastSafe("上传失败");
                    }
                });
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    private void save() {
        if (!loaded) return;   // the profile has not been shown yet
        // avatar holds the uploaded URL, not a local path; photos are joined with commas, the
        // reverse of split, so [a, b] is sent as "a,b".
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_INFO)
                .params("pic", avatar)
                .params("nick", etNick.getText().toString().trim())
                .params("mysign", etSign.getText().toString().trim())
                .params("xingxiang", TextUtils.join(",", photoAdapter.getList()))
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            // A nonzero code leaves the screen open after the toast, so the user
                            // can edit and save again.
                            if (o.optInt("code") != 0) return;
                            // This is set before the profile request, so the observer treats its
                            // result as the close signal and not as data to show.
                            saving = true;
                            showLoading();
                            vm.getUserInfo();   // the stored profile the Mine tab reads, then close
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
