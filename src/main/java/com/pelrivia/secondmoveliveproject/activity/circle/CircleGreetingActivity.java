/*
 * Lets the user set a circle's greeting: one required header image plus rows of text or audio
 * messages. On start it loads the saved settings for the circle, puts a leading image entry into
 * the header and the rest into the adapter, capped at three rows and padded to at least three. Row
 * edits and requests to pick an image or record audio arrive as GreetingBean events. A picked
 * image or a recording is uploaded through OssUtils, and the returned URL goes to the target that
 * tempIndex names. Saving posts the image entry followed by every non-empty row as one JSON array.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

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
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子打招呼设置
 */
public class CircleGreetingActivity extends BaseActivityNew {

    /**
     * These sayType codes mark a row's content kind; the literal 2 used when loading and saving
     * matches GREETING_IMAGE.
     */
    public static final int GREETING_TEXT = 1;
    public static final int GREETING_IMAGE = 2;
    public static final int GREETING_AUDIO = 3;
    private ActivityCircleGreetingBinding binding;
    private GreetingAdapter adapter;
    private String imgUrl;
    private CircleBean bean;
    /**
     * Names the target for the next upload result: -2 is the header image, -1 means nothing is
     * pending, and 0 or more is an adapter row index.
     */
    private int tempIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCircleGreetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTopPadding(binding.llHead);

        // Registration lets eventMessage receive row events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        // Prepares the MP3 recorder before any recording dialog can be opened.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false);

        // 圈子Bean
        bean = (CircleBean) getIntent().getSerializableExtra("data");

        // initView must run before requestData, because the response handler writes into the
        // adapter that initView creates.
        initView();
        // 获取用户设置的设置信息
        requestData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(view -> finish());

        // 设置打招呼对话
        adapter = new GreetingAdapter(this, null);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        // 保存
        binding.tvSave.setOnClickListener(view -> requestSaveData());

        // 打招呼图片
        binding.ivImage.setOnClickListener(view -> {
            // -2 routes the picked image to the header rather than to a row.
            tempIndex = -2;
            pic();
        });

        // 删除打招呼图片
        binding.ivDel.setOnClickListener(view -> {
            // With imgUrl emptied, requestSaveData refuses to save until a new image is uploaded.
            imgUrl = "";
            binding.ivImage.setImageResource(R.drawable.add_image_icon);
        });
    }

    /**
     * 处理打招呼对话的修改以及选择图片、录音的请求
     *
     * @param bean 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(GreetingBean bean) {
        // An event without isOpenPic already carries the edited row, so it replaces the entry at
        // its index.
        if (!bean.isOpenPic) {
            adapter.list.set(bean.index, bean);
            adapter.notifyDataSetChanged();
        } else {
            // 此时需要选择图片或者录音 下标保存起来
            tempIndex = bean.index;
            if (bean.sayType == GREETING_IMAGE) {
                pic();
            } else if (bean.sayType == GREETING_AUDIO && requestAudioPermission()) {
                startRecode();
            }
        }
    }

    // 获取用户设置的设置信息
    private void requestData() {
        showLoading();

        // The circle's id is sent as groupId to fetch that circle's saved greeting.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_LIST)
                .params("groupId", bean.id + "");

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                System.out.println(Thread.currentThread().getName() + "=================");
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    // A non-zero code leaves the rows empty and shows no message; the loading
                    // indicator is already hidden.
                    if (code == 0) {
                        WrapperBean<ArrayList<GreetingBean>> data = new Gson().fromJson(s, new TypeToken<WrapperBean<ArrayList<GreetingBean>>>() {
                        }.getType());
                        for (int i = 0; i < data.data.size(); i++) {
                            // Only the first entry can fill the header, and only when its sayType
                            // is 2; e.g. [image, text, audio] gives imgUrl from entry 0, rows text
                            // and audio, and one padded empty row.
                            if (i == 0 && data.data.get(0).sayType == 2) {
                                // 图片信息
                                imgUrl = data.data.get(0).content;
                                GlideUtils.INSTANCE.loadNormal(imgUrl, binding.ivImage);
                            } else {
                                // Rows stop at three, so any later entries from the response are
                                // dropped.
                                if (adapter.list.size() < 3) {
                                    // 文本和音频可以有多个对话
                                    adapter.list.add(data.data.get(i));
                                }
                            }
                        }
                        // 如果小于3条数据 则补充为空 方便设置
                        while (adapter.list.size() < 3) {
                            // Padding to three blank rows gives the user empty slots to fill in.
                            adapter.list.add(new GreetingBean());
                        }
                        // 刷新数据
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse failure is reported as a failed load.
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 设置用户说话方式
    private void requestSaveData() {
        // Saving needs a header image, so an empty imgUrl stops here with a prompt.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastshowUtils.showToastSafe("请选择图片");
            return;
        }
        // 用户设置形象和说话方式
        ArrayList<GreetingBean> list = new ArrayList<>();
        // The header image is always sent first, as type 2 with this circle's groupId.
        list.add(new GreetingBean(2, imgUrl, bean.id + ""));

        for (int i = 0; i < adapter.list.size(); i++) {
            // Rows with empty content are left out, and each row that is kept is stamped with the
            // circle's groupId.
            if (!TextUtils.isEmpty(adapter.list.get(i).content)) {
                adapter.list.get(i).groupId = bean.id + "";
                list.add(adapter.list.get(i));
            }
        }

        showLoading();
        // The body is the entry list as a JSON array, sent with the library's accessToken and
        // timeStamp options.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SAY_HI_DEFAULT)
                .upJson(new Gson().toJson(list))
                .accessToken(true)
                .timeStamp(true);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    // Only code 0 shows success and closes the screen; any other code leaves it
                    // open with no message.
                    if (code == 0) {
                        ToastshowUtils.showToastSafe("设置成功");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startRecode() {
        RecordAudioDialogFragment fragment = RecordAudioDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        // Cancelling only dismisses the dialog, so the row keeps its earlier content and tempIndex
        // stays set.
        fragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                fragment.dismiss();
            }
        });
        fragment.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onFinish(int size, String recodePath) {
                System.out.println("-----> " + recodePath + "  " + size);
                // tempIndex here is the row index stored by eventMessage; the size and audio type
                // are written before the upload, whatever its outcome.
                adapter.list.get(tempIndex).size = size;
                adapter.list.get(tempIndex).sayType = GREETING_AUDIO;
                // 保存录音信息之后上传录音
                uploadAudioInit(recodePath);
            }
        });
    }

    private void pic() {
        // Opens the image gallery with selection mode 1; the callback reads only the first result.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .forResult(new MeOnResultCallback());
    }

    class MeOnResultCallback implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // For the header image (-2) no row is touched; for a row index the row becomes an
            // image row before its upload starts.
            if (tempIndex != -2) {
                adapter.list.get(tempIndex).sayType = GREETING_IMAGE;
            }
            // Only the first selected item is uploaded, using its real file path.
            uploadImageInit(result.get(0).getRealPath());
        }

        @Override
        public void onCancel() {

        }
    }


    // 上传个人图片初始化oss客户端
    private void uploadImageInit(String path) {
        try {
            // The work is posted to the RecyclerView, so it runs on the main thread after 50 ms.
            binding.rv.postDelayed(() -> {
                showLoading();
                OssUtils.Companion_2.getInstance().init(new OnOssInitSuccessListener() {
                    @Override
                    public void initSucess() {
                        super.initSucess();
                        // The upload starts only after the OSS client reports a successful init; a
                        // failed init just hides the loading indicator.
                        uploadImage(path);
                    }

                    @Override
                    public void initFail() {
                        super.initFail();
                        hideLoading();
                    }
                });
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    final void uploadImage(String path) {
        // The file is stored under the "image/" prefix, and the callback receives the resulting
        // URL.
        OssUtils.Companion_2.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {

            @Override
            public void progress(int currentSize) {
                System.out.println("-----> " + currentSize);
            }

            @Override
            public void success(String url) {
                hideLoading();
                System.out.println("-----> " + url + "    " + Thread.currentThread().getName());
                // The result is applied on the UI thread because it updates views and the adapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // tempIndex decides where the URL goes: the header image and imgUrl for
                        // -2, that row's content for an index, and nowhere for -1.
                        if (tempIndex == -2) {
                            imgUrl = url;
                            GlideUtils.INSTANCE.loadNormal(url, binding.ivImage);
                        } else if (tempIndex != -1) {
                            adapter.list.get(tempIndex).content = url;
                            adapter.notifyDataSetChanged();
                        }
                        // Clearing tempIndex after each success stops a later upload from landing
                        // on a stale target.
                        tempIndex = -1;
                    }
                });
            }

            @Override
            public void failure() {
                // On failure tempIndex keeps its value, so the next upload still goes to the same
                // target.
                ToastshowUtils.showToastSafe("获取图片失败,请重试");
                hideLoading();
            }
        });
    }

    /**
     * 上传音频
     */
    private void uploadAudioInit(String path) {
        try {
            showLoading();
            // Unlike the image path, the OSS client is initialised right away, with no posted
            // delay.
            OssUtils.Companion_2.getInstance().init(new OnOssInitSuccessListener() {
                @Override
                public void initSucess() {
                    super.initSucess();
                    uploadAudio(path);
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadAudio(String path) {
        // Audio goes through the same upload call and prefix as images; only the callback handling
        // differs.
        OssUtils.Companion_2.getInstance().uploadByPath("image/", path, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int currentSize) {
                System.out.println("-----> " + currentSize);
            }

            @Override
            public void success(String url) {
                hideLoading();
                System.out.println("-----> " + url + "    " + Thread.currentThread().getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The URL goes to the recorded row only while one is pending, and
                        // tempIndex is cleared only in that case.
                        if (tempIndex != -1) {
                            adapter.list.get(tempIndex).content = url;
                            adapter.notifyDataSetChanged();
                            tempIndex = -1;
                        }
                    }
                });
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("获取音频失败,请重试");
                hideLoading();
            }
        });
    }
}
