/*
 * Builds a bottom-sheet form for publishing a post: text, plus an optional image or voice clip, an
 * optional circle and a sync flag. Save checks the text, then either posts directly or, when media
 * is attached, starts OSS. Voice uploads as-is; an image is compressed with Luban first; the
 * resulting URL goes to sendDynamic. Choosing an image clears the voice path and recording clears
 * the image path, so at most one is kept. The circle list loads once at construction and reveals
 * the circle row only when non-empty.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivity
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.DialogSmReleaseBinding
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleList
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogFragment
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.presenter.DestinyPoolVM
import com.pelrivia.secondmoveliveproject.utils.ActivityUiUtil
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Construction alone inflates the layout, builds the non-cancelable dialog, wires every listener
 * and starts the circle request.
 */
class DialogDayDayRelease(var act: BaseActivity) {

    var binding: DialogSmReleaseBinding
    var dialog: Dialog
    /**
     * Empty means no image; picking an image sets this and clears voicePath, and recording does
     * the reverse.
     */
    var imgPath = ""
    var voicePath = ""
    /**
     * Sent as state "1" when true and "0" when false; the icon set below starts in the synced look
     * to match the default.
     */
    var isSync = true
    /**
     * Stays null until a circle is tapped; when null, sendDynamic omits the "lon" parameter.
     */
    private var circleBean: CircleBean? = null
    lateinit var vm: DestinyPoolVM
    lateinit var circleVM: CircleVM
    /**
     * Filled only by the circle-list observer and passed to DialogCircleList each time the circle
     * row is clicked.
     */
    private var circleList = ArrayList<CircleBean>()

    init {
        binding = DialogSmReleaseBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showBottomDialog(binding.root)
        // Back press and outside taps will not close it; in this class the dialog is dismissed
        // only after the server answers with code 0.
        dialog.setCancelable(false)
        if (isSync) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        initVM()
        binding.ivImage.setOnClickListener { pictureSelectorCheckPermission() }
        binding.ivVoice.setOnClickListener {
            // Recording opens only when requestAudioPermission returns true, so a first tap that
            // prompts for permission must be repeated.
            if (this.act.requestAudioPermission()) {
                startRecode()
            }
        }
        binding.tvSave.setOnClickListener {
            // The save logic runs only when isFastClick returns true.
            if (ActivityUiUtil.isFastClick()) {
                // The untrimmed text is checked, so content of only spaces passes this test.
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    ToastshowUtils.showToastSafe("请填写发布内容")
                } else if (!TextUtils.isEmpty(imgPath)) {
                    this.act.showLoading("正在发布...")
                    initOss()
                } else if (!TextUtils.isEmpty(voicePath)) {
                    this.act.showLoading("正在发布...")

                    initOss()
                } else
                    sendDynamic()
            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The counter uses the trimmed length, so "  ab " shows "2/100". The toast fires only
            // at exactly 100 characters. Text that is empty after trimming sets the counter to
            // "0/100".
            override fun afterTextChanged(s: Editable) {
                val trim =
                    s.toString().trim { it <= ' ' }
                if (trim.isNotEmpty()) {
                    if (trim.length == 100) {
                        ToastshowUtils.showToastSafe("最多输入100字")
                    }

                    binding.tvTotal.text = "${trim.length}/100"
                } else {
                    binding.tvTotal.text = "0/100"
                }
            }

        })
        // The icon is switched from the current value before flipping, so it always shows the new
        // state.
        binding.llSync.setOnClickListener {
            if (isSync) {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)

            } else {
                binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
            }
            isSync = !isSync
        }

        binding.llCircle.setOnClickListener {
            // A fresh list dialog is built on each click; the chosen circle replaces circleBean,
            // and nothing here clears a selection once made.
            var dialogCircle = DialogCircleList(this.act as AppCompatActivity, circleList)
            dialogCircle.dialog.show()
            dialogCircle.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    dialogCircle.dialog.dismiss()
                }

            })
        }
    }

    /**
     * The text-check result is observed forever, not bound to the activity lifecycle, while the
     * circle list is bound to act; myAllCircle() starts the load whose result arrives in the
     * second observer.
     */
    private fun initVM() {
        circleVM = CircleVM()
        vm = DestinyPoolVM()
        vm.getCheckTextResult().observeForever {
            // Status 200 repeats the save button's branching: image or voice goes through OSS,
            // else a plain post; any other status only hides the loader.
            if (it.status == 200) {
                if (!TextUtils.isEmpty(imgPath)) {
                    act.showLoading("正在发布...")
                    initOss()
                } else if (!TextUtils.isEmpty(voicePath)) {
                    act.showLoading("正在发布...")
                    initOss()
                } else {
                    sendDynamic()
                }
            } else
                act.hideLoading()
        }

        circleVM.getMyAllCircleListResult().observe(act as LifecycleOwner) {
            if (it.code == 0) {
                // Each successful emission appends to circleList, so a second emission adds to the
                // existing entries rather than replacing them.
                if (it.data != null && it.data!!.isNotEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircle.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        circleVM.myAllCircle()
    }

    /**
     * On completion the recorded path and its seconds are shown, and any chosen image is dropped;
     * cancel only dismisses the fragment.
     */
    private fun startRecode() {
        var fragment = RecordAudioDialogFragment.newInstance()
        fragment.show(
            act.supportFragmentManager,
            RecordAudioDialogFragment::class.java.simpleName
        )
        fragment.setOnCancelListener {
            fragment.dismiss()
        }
        fragment.setOnCompleListener { second, path ->
            println("-----> $path  $second")
            binding.tvDuration.text = "${second}s"
            voicePath = path
            binding.llVoice.visibility = View.VISIBLE
            imgPath = ""
            binding.ivImageUpload.visibility = View.GONE
        }
    }

    private fun pictureSelectorCheckPermission() {
        if (requestPermission()) {
            pictureSelector()
        }
    }

    /**
     * Returns true only when both storage and camera are already granted; otherwise it shows an
     * explanation dialog and returns false at once, so the gallery is not opened and the user must
     * tap again after granting.
     */
    fun requestPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                act, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        } else {
            var dialog = PermissionRequestTipDialog(act)
            dialog.setTitle("存储空间/相机权限使用说明").setContent("用于添加头像，照片，视频等场景中读取/拍照和写入相册文件")
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                dialog.dialog.dismiss()
                // Both branches request the same two permissions with request code 10, whatever
                // the rationale check returns.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        act,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        act, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), 10
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        act, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), 10
                    )
                }
            }
        }
        return false
    }

    private fun pictureSelector() {
        // Single-selection mode, so the handler reads only result[0].realPath and replaces the
        // voice clip.
        PictureSelector.create(act as AppCompatActivity?)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    imgPath = result[0].realPath
                    binding.ivImageUpload.visibility = View.VISIBLE
                    GlideUtils.loadNormal(
                        imgPath,
                        binding.ivImageUpload
                    )
                    voicePath = ""
                    binding.llVoice.visibility = View.GONE
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 初始化oss
     */
    private fun initOss() {
        // On success voice is checked before image; if both are empty neither branch runs and the
        // loader set by the caller remains. On failure only the loader is hidden.
        OssUtils.getInstance().init(object :
            OnOssInitSuccessListener() {

            override fun initSucess() {
                super.initSucess()
                if (!TextUtils.isEmpty(voicePath)) {
                    uploadImage(voicePath, true)
                } else if (!TextUtils.isEmpty(imgPath)) {
                    photoCompress(imgPath)
                }
            }

            override fun initFail() {
                super.initFail()
                act.hideLoading()
            }
        }
        )
    }

    /**
     * 压缩图片
     */
    private fun photoCompress(path: String) {
        // Luban skips compression for files under 200 KB; if compression fails the original path
        // is uploaded instead.
        Luban.with(act)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch()
    }

    /**
     * Both kinds go under the "image/" prefix; the flag only chooses the post type, so a call with
     * true (voice) posts type "2" and the default false (compressed image) posts type "1".
     */
    private fun uploadImage(newPath: String, isImage: Boolean = false) {
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                if (isImage) {
                    sendDynamic("2", url)
                } else
                    sendDynamic("1", url)
            }

            // The loader is hidden and the dialog stays open, so the user can press save again.
            override fun failure() {
                println("-----> ${"failure"}")
                act.hideLoading()
                ToastshowUtils.showToastSafe("上传失败")
            }

        })
    }

    /**
     * Defaults give a plain-text post, type "0" with an empty image field; uploadImage passes the
     * media type and URL.
     */
    fun sendDynamic(type: String = "0", path: String = "") {
        val params = HttpParams()
        // The chosen circle's id is sent under the key "lon".
        circleBean?.let { params.put("lon", it.id.toString()) }
        params.put("message", binding.etContent.text.toString())
        params.put("image", path)
        params.put("type", type)
        params.put("state", if (isSync) "1" else "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                // Network or API errors hide the loader and leave the dialog open without a toast.
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====发布动态onError==", "==" + e.message)
                }

                override fun onSuccess(s: String?) {
                    act.hideLoading()
                    Log.i("====发布动态onSuccess==", "==$s")
                    try {
                        val jsonObject = JSONObject(s)
                        // On code 0 two toasts show in a row, the fixed success text and then the
                        // server msg; any other code shows only msg and keeps the dialog open. A
                        // missing code or msg throws JSONException, which is only printed.
                        if (jsonObject.getInt("code") == 0) {
                            ToastshowUtils.showToastSafe("发布成功")
                            dialog.dismiss()
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
