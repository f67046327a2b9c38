/*
 * Runs a two-photo real-person check. The user first picks a reference picture from the gallery.
 * It is compressed and uploaded to object storage to fill picUrl1. The submit button then opens an
 * in-app camera, and that shot is compressed, uploaded into picUrl and posted together with
 * picUrl1 to the auth endpoint. The two URL fields are the state that links the steps: submit is
 * refused until picUrl1 is set, and the request is sent only from the camera upload's success
 * callback. Two intent flags decide whether leaving is blocked and where a successful result
 * leads.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.NewGlideEngine;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 真人认证
 */

public class RealPersonAuthActivity extends BaseActivity {

    @BindView(com.wuyuxx.xxul.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personPic)
    RoundedImageView personPic;
    /**
     * Request code for the gallery picker; onActivityResult tells it apart from the camera's
     * request code 257.
     */
    private int REQUEST_CODE_CHOOSE_Head = 1;
    /**
     * Paths returned by the picker; with maxSelectable(1) it holds at most one entry.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    /**
     * When true, a successful auth opens MainActivity instead of returning RESULT_OK to the
     * caller.
     */
    private boolean isFromRegister = false;

    @Override
    protected void initView() {
        tvTitle.setText("真人认证");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView stay null until this binding runs, so it comes right
        // after super.onCreate.
        ButterKnife.bind(this);
        // Both flags default to false when the launching intent lacks the extra.
        isForce = getIntent().getBooleanExtra(INTENT_IS_FORCE, false);
        isFromRegister = getIntent().getBooleanExtra(INTENT_IS_FROM_REGISTER, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_person_auth;
    }

    public static final String INTENT_IS_FORCE = "intent_is_force";
    public static final String INTENT_IS_FROM_REGISTER = "intent_is_from_register";
    /**
     * In forced mode, onKeyDown skips the default key handling and the title back button only
     * moves on for an unverified user.
     */
    private boolean isForce;

    @OnClick({com.wuyuxx.xxul.R.id.rl_back, R.id.personPic, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.wuyuxx.xxul.R.id.rl_back:
                // In forced mode, a user whose isReal is 0 is sent to
                // PerfecttheinformationActivity and this screen closes. Any other isReal value
                // keeps the user here because of the return below.
                if (isForce) {
                    if (UserBeanHelper.getUserBean(this).getData().getIsReal() == 0) {
                        Intent intent = new Intent(this, PerfecttheinformationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return;
                }
                finish();
                break;
            case R.id.personPic:
                picImage();
                break;
            case R.id.tvSubmit:
                // The picked picture must already be uploaded; picUrl1 is only set in
                // uploadAvatar's success callback.
                if (TextUtils.isEmpty(picUrl1)) {
                    ToastshowUtils.showToastSafe("请先上传图片");
                    return;
                }
                // requestPermission is inherited; a false result stops before the camera opens.
                if (!requestPermission()) {
                    return;
                }
                // 257 serves as both the camera_type extra and the request code; onActivityResult
                // matches the same value to take the shot.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("camera_type", 257);
                intent.putExtra("tag", "auth");
                startActivityForResult(intent, 257);
                break;
        }
    }

    /**
     * Posts both URLs: realPic is the camera shot and image is the picked picture. On network
     * error the loading dialog is closed and a message is shown.
     */
    private void realPersonAuth() {

        showLoading("认证中");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH_AUTO);
        postRequest.params("realPic", picUrl);
        postRequest.params("image", picUrl1);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastshowUtils.showToastSafe("认证失败");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    // A code of 0 counts as success; any other code shows the server's msg and
                    // keeps the screen open. optInt yields 0 when code is missing, so such a body
                    // also counts as success.
                    if (object.optInt("code") == 0) {
                        if (isFromRegister) {
                            Intent intent = new Intent(RealPersonAuthActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            ToastshowUtils.showToastSafe("审核中");
                            RealPersonAuthActivity.this.setResult(RESULT_OK);
                        }
                        RealPersonAuthActivity.this.finish();
                    } else {
                        ToastshowUtils.showToastSafe(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON is only logged; the loading dialog was already hidden
                    // above.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns no data, so nothing changes and earlier URLs stay.
        if (data == null) return;
        // 257: photo taken by CameraActivity
        if (requestCode == 257 && resultCode == RESULT_OK) {
            // The shot is shown at once, then compressed; Luban leaves files under 100 KB
            // uncompressed because of ignoreBy(100).
            String filePath = FileUtil.getPathFromUri(data.getData());
            HelperGlide.loadImg(this, filePath, personPic);
            Luban.with(this)
                    .load(new File(filePath))
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("zq", "开始压缩");
                        }
                        @Override
                        public void onSuccess(File file) {
                            Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                            uploadPic(file);
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.e("zq", "压缩失败,原图上传");
                            // If compression fails, the original file is uploaded, so a camera
                            // shot still reaches uploadPic.
                            uploadPic(new File(filePath));
                        }
                    }).launch();
            return;
        }
        // This branch doesn't check resultCode; it relies on the null-data return above for
        // cancellation.
        if (requestCode == REQUEST_CODE_CHOOSE_Head) {
            //图片选择结果回调
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            // The loop keeps the last path; with one selectable item, that is the only one.
            for (String path : mCurrentSelectedPath) {
                headPath = path;
            }
            HelperGlide.loadHead(this, headPath, personPic);
            // This loading dialog is hidden by a compression failure or by uploadAvatar's
            // callbacks, and uploadAvatar shows it again first.
            showLoading();
            Luban.with(this)
                    .load(new File(headPath))
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("zq", "开始压缩");
                        }
                        @Override
                        public void onSuccess(File file) {
                            Log.e("zq", "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB");
                            uploadAvatar(file);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Unlike the camera branch, a failed compression uploads nothing, so
                            // picUrl1 keeps its earlier value.
                            hideLoading();
                            Log.e("zq", "压缩失败,原图上传");
                        }
                    }).launch();
        }
    }

    private String headPath;
    /**
     * URL of the uploaded camera shot, sent as realPic.
     */
    private String picUrl;
    /**
     * URL of the uploaded picked picture, sent as image and required before submit opens the
     * camera.
     */
    private String picUrl1;

    /**
     * Initialises the OSS helper, then uploads the file under the image/ prefix. Only a non-empty
     * URL continues into realPersonAuth, which shows its own loading dialog.
     */
    private void uploadPic(File file) {
        showLoading();
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                OssUtils.Companion.getInstance().uploadByPath("image/", file.getAbsolutePath(), new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);
                    }

                    @Override
                    public void success(String url) {
                        hideLoading();
                        if (!TextUtils.isEmpty(url)) {
                            picUrl = url;
                            realPersonAuth();
                        } else {
                            ToastshowUtils.showToastSafe("上传失败");
                        }
                    }

                    @Override
                    public void failure() {
                        // On failure picUrl is left unchanged and no auth request is sent.
                        ToastshowUtils.showToastSafe("上传失败");
                        hideLoading();
                    }
                });
            }

            @Override
            public void initFail() {
                super.initFail();
                // An init failure only hides the loading dialog, with no message shown.
                hideLoading();
            }
        });
    }

    /**
     * Follows the same upload path as uploadPic, but a non-empty URL only fills picUrl1.
     * Submission waits for the user to press submit.
     */
    private void uploadAvatar(File file) {
        showLoading();
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                OssUtils.Companion.getInstance().uploadByPath("image/", file.getAbsolutePath(), new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int progress) {
                        System.out.println("-----> " + progress);
                    }

                    @Override
                    public void success(String url) {
                        hideLoading();
                        if (!TextUtils.isEmpty(url)) {
                            // Overwrites any earlier URL, so a new pick replaces the reference
                            // picture.
                            picUrl1 = url;
                        } else {
                            ToastshowUtils.showToastSafe("上传失败");
                        }
                    }

                    @Override
                    public void failure() {
                        ToastshowUtils.showToastSafe("上传失败");
                        hideLoading();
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

    /**
     * 选择图片
     */
    private void picImage() {
        //checkPermission
        if (!requestPermission()) {
            return;
        }
        // Picks a single image with no camera entry in the picker. The result comes back under
        // REQUEST_CODE_CHOOSE_Head.
        Matisse.from(RealPersonAuthActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)// true:选中后显示数字;false:选中后显示对号
                .capture(false)//是否显示拍照，默认false
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(new CaptureStrategy(true, "com.asiacircle.yqapp.provider", "test"))
                .maxSelectable(1)// 最大选择数量为
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f) // 缩略图的比例
                .imageEngine(new NewGlideEngine()) // 使用的图片加载引擎
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE_Head);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default handling for every key,
        // including back, while in forced mode.
        if (isForce) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
