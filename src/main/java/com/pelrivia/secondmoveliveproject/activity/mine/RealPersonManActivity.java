/*
 * Runs a two-photo verification screen. Tapping the image opens a single-image gallery picker, and
 * the chosen picture is compressed, uploaded to object storage and its URL kept in picUrl1.
 * Submitting is refused until picUrl1 is set. It then opens a camera screen whose photo goes
 * through the same compress-and-upload path into picUrl. That second upload at once posts both
 * URLs to the verification endpoint, and a success code sets RESULT_OK and closes the screen.
 * onActivityResult tells the two photo flows apart by request code.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.NewGlideEngine;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RealPersonManActivity extends BaseActivity {


    @BindView(com.wuyuxx.xxul.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.personPic)
    RoundedImageView personPic;

    /**
     * picUrl holds the uploaded camera photo URL and picUrl1 the uploaded gallery photo URL;
     * realPersonAuth sends both in one request.
     */
    private String picUrl,picUrl1;

    /**
     * Request code for the gallery picker; onActivityResult checks it only after the camera code
     * 257 fails to match.
     */
    private int REQUEST_CODE_CHOOSE_Head = 1;
    /**
     * Paths returned by the picker; replaced whole on each picker result.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    /**
     * Last path from the picker result, used for the preview and as the file to compress.
     */
    private String headPath;

    @Override
    protected void initView() {
        tvTitle.setText("真人认证");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_person_man;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers from this activity's window through the
        // generated RealPersonManActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.personPic, com.wuyuxx.xxul.R.id.rl_back, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personPic:
                picImage();
                break;
            case com.wuyuxx.xxul.R.id.rl_back:
                finish();
                break;
            case R.id.tvSubmit:

                // The gallery photo must be uploaded first, because the camera flow ends by
                // submitting both URLs at once.
                if(TextUtils.isEmpty(picUrl1)){
                    ToastshowUtils.showToastSafe("请先上传图片");
                    return;
                }

                // Nothing is launched unless requestPermission() returns true, so the user taps
                // submit again afterwards.
                if(!requestPermission()){
                    return;
                }

                // The same value 257 is the request code; only a result with code 257 and
                // RESULT_OK goes on to compression and upload.
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("camera_type",257);
                intent.putExtra("tag","auth");
                startActivityForResult(intent, 257);
                break;
        }
    }

    /**
     * Previews the photo at path, compresses it and uploads the result through uploadPic,
     * uploading the original file if compression fails; these are the same steps as the camera
     * branch of onActivityResult.
     */
    private void cameraC(String path){
        HelperGlide.loadImg(this,path,personPic);

        // With ignoreBy(100), Luban skips compressing files of 100 KB or less.
        Luban.with(this).load(new File(path)).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.e("zq","开始压缩");
            }
            @Override
            public void onSuccess(File file) {
                Log.e("zq","压缩成功，压缩后图片位置:"+file.getPath()+"压缩后图片大小:"+file.length()/1024+"KB");
                uploadPic(file);
            }
            @Override
            public void onError(Throwable e) {
                Log.e("zq","压缩失败,原图上传");
                uploadPic(new File(path));
            }
        }).launch();
    }

    /**
    * 真人认证接口
    */
    private void realPersonAuth(){
        // realPic carries the camera photo URL and image the gallery photo URL; on an API or
        // network error the loader is hidden and no message is shown.
        showLoading("认证中");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_REALAUTH);
        post.params("realPic",picUrl)
                .params("image",picUrl1)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        try {
                            JSONObject json=new JSONObject(data);
                            // A code of 0 sets RESULT_OK for the caller and finishes; the server's
                            // msg is toasted for any parsed response, success or not, and a body
                            // that is not JSON is only logged.
                            if(json.optInt("code")==0){
                                setResult(RESULT_OK);
                                finish();
                            }
                            ToastshowUtils.showToastSafe(json.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled screen, is ignored before the request code
        // is checked.
        if (data == null) {
            return;
        }
        if(requestCode == 257 && resultCode == RESULT_OK) {
            // Converts the returned content URI to a file path, so the preview, compression and
            // upload all read the same file.
            String path = FileUtil.getPathFromUri(data.getData());

            HelperGlide.loadImg(this,path, personPic);

            // A compression failure falls back to uploading the uncompressed original, so the
            // submission still goes ahead.
            Luban.with(this).load(new File(path)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    Log.e("zq","开始压缩");
                }
                @Override
                public void onSuccess(File file) {
                    Log.e("zq","压缩成功，压缩后图片位置:"+file.getPath()+"压缩后图片大小:"+file.length()/1024+"KB");
                    uploadPic(file);
                }
                @Override
                public void onError(Throwable e) {
                    Log.e("zq","压缩失败,原图上传");
                    uploadPic(new File(path));
                }
            }).launch();
        } else if (requestCode == REQUEST_CODE_CHOOSE_Head) {
            // With maxSelectable(1) the list normally holds one entry; the loop leaves headPath at
            // the last one.
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            Iterator iterator = this.mCurrentSelectedPath.iterator();
            while(iterator.hasNext()) {
                String selectedPath = (String)iterator.next();
                headPath = selectedPath;
            }
            HelperGlide.loadHead(this,headPath, personPic);

            // In this branch the loader appears before compression, and a compression failure only
            // hides it and uploads nothing, unlike the camera branch.
            showLoading();
            Luban.with(this).load(new File(headPath)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    Log.e("zq","开始压缩");
                }
                @Override
                public void onSuccess(File file) {
                    Log.e("zq","压缩成功，压缩后图片位置:"+file.getPath()+"压缩后图片大小:"+file.length()/1024+"KB");
                    uploadAvatar(file);
                }
                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    Log.e("zq","压缩失败,原图上传");
                }
            }).launch();
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(File file) {

        showLoading();
        // OssUtils is initialised before each upload; the upload starts only in initSucess, and
        // initFail just hides the loader.
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                OssUtils.Companion.getInstance().uploadByPath("image/", file.getAbsolutePath(), new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int currentSize) {
                        System.out.println("-----> " + currentSize);
                    }

                    @Override
                    public void success(String imgUrl) {
                        hideLoading();
                        // An empty URL counts as a failure and leaves picUrl1 unchanged, so submit
                        // stays blocked.
                        if (!TextUtils.isEmpty(imgUrl)){
                            picUrl1 = imgUrl;

                        }else{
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
     * oss上传照片
     */
    private void uploadPic(File file) {
        showLoading();
        // Same init-then-upload sequence as uploadAvatar, but the returned URL goes to picUrl and
        // at once triggers realPersonAuth.
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();

                OssUtils.Companion.getInstance().uploadByPath("image/", file.getAbsolutePath(), new OssUtils.IOssCallBack() {
                    @Override
                    public void progress(int currentSize) {
                        System.out.println("-----> " + currentSize);
                    }

                    @Override
                    public void success(String imgUrl) {
                        hideLoading();
                        // Verification is posted only with a non-empty URL; otherwise picUrl keeps
                        // its previous value.
                        if (!TextUtils.isEmpty(imgUrl)){
                            picUrl = imgUrl;
                            realPersonAuth();
                        }else{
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


    private void picImage() {
        // No picker opens unless requestPermission() returns true.
        if(!requestPermission()){
            return;
        }
        // Opens an images-only picker that allows one item and no capture inside the picker; its
        // paths come back through onActivityResult under REQUEST_CODE_CHOOSE_Head.
        Matisse.from(this).choose(MimeType.ofImage(), false).countable(true)
                .capture(false).theme(R.style.Matisse_Dracula).captureStrategy(new CaptureStrategy(true, "com.asiacircle.yqapp.provider", "test"))
                .maxSelectable(1).restrictOrientation(0x00000001).thumbnailScale(0.85f).imageEngine(new NewGlideEngine())
                .showSingleMediaType(true).originalEnable(true).maxOriginalSize(1).autoHideToolbarOnSingleTap(true).forResult(this.REQUEST_CODE_CHOOSE_Head);
    }

}
