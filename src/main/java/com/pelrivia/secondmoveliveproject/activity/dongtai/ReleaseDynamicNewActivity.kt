/*
 * Screen for composing a post of text plus images, one video or a recorded voice clip, and
 * publishing it to the server. The current mode lives in selectType. The release button validates
 * the input and asks DynamicVM whether to show a reminder; the LiveData answer leads to
 * releaseSubmit. releaseSubmit picks an upload route per mode: images are compressed with Luban
 * and their OSS uploads started together, while a video or voice file is uploaded once. Every
 * route ends in sendDongtai, which posts the form and closes the screen when the server returns
 * code 0. The image adapter's list holds the picked paths plus a blank placeholder for the add
 * tile, and photoAssemble resets the image-upload counters before each attempt.
 */
package com.pelrivia.secondmoveliveproject.activity.dongtai

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.DynamicReleaseImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityReleaseDynamicNewBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.DialogRemindNew
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleList
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.presenter.DynamicVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.VoicePlayer
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import com.galsabex.common.QyCommon
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import java.io.File
import kotlin.math.ceil
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ReleaseDynamicNewActivity : BaseActivityNew() {
    lateinit var binding: ActivityReleaseDynamicNewBinding
    private var adapter: DynamicReleaseImageAdapter? = null
    private var circleList = ArrayList<CircleBean>()
    /**
     * Holds one of the companion TYPE_* constants. Pickers, voice recording and menu taps all
     * rewrite it, and releaseSubmit and sendDongtai branch on whatever value it holds at submit
     * time.
     */
    private var selectType = TYPE_IMAGE_TEXT //0文本 1图片 2视频 3语音
    /**
     * Count of non-blank paths at upload time. uploadImage compares tempSize against it to detect
     * when the last OSS callback has arrived.
     */
    private var selectImageSize = 0
    private var tempSize = 0
    /**
     * Compressed file paths, indexed like the picked images. An empty string marks a slot whose
     * compression has not reported yet.
     */
    private var tempList = ArrayList<String>()
    /**
     * Uploaded URLs kept in picked order, so the comma-joined image field follows the user's
     * selection order regardless of which upload finishes first.
     */
    private var uploadSuccessPath = ArrayList<String>()
    /**
     * Set by any failed image upload. It is checked only once every upload has reported, so a
     * single failure blocks sending the whole post.
     */
    private var uploadFail: Boolean = false

    private var vm: CircleVM? = null
    private var circleBean: CircleBean? = null
    private lateinit var dynamicVM: DynamicVM

    //视频内容格式
    private var videoPath: String = ""
    /**
     * Local file of the picked video, passed to uploadInit. The uploaded URL goes into videoPath
     * instead.
     */
    private var videoLocPath: String = ""
    /**
     * Video length in whole seconds, rounded up from the picker's millisecond duration.
     */
    private var videoLocDuration: Int = 0


    //语音内容格式
    var myVoice: String = ""
    var myVoiceTime: Int = 0
    private val STOP = 0
    private val PLAY = 4
    private var voicePlayStatus = STOP
    private var voicePlayer: VoicePlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReleaseDynamicNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // The observers in initVM must exist before initData triggers the circle request, and
        // initView must create the adapter before initData adds its placeholder.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        dynamicVM = DynamicVM()
        vm = CircleVM()
        // Appends the fetched circles to circleList. The circle picker row becomes visible only
        // when at least one circle comes back, so users with no circles never see it.
        vm!!.myAllCircleListResult.observe(this) {
            if (it.code == 0) {
                if (it.data != null && it.data.isNotEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircle.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }

        // true shows DialogRemindNew, and only its confirm button continues to releaseSubmit.
        // false submits straight away, so each path submits at most once per answer.
        dynamicVM.showDynamicRemind.observe(this) {
            if (it) {
                val dialog = DialogRemindNew(this)
                dialog.dialog.show()
                dialog.binding.tvConfirm.setOnClickListener {
                    dialog.dialog.dismiss()
                    releaseSubmit()
                }
            } else {
                releaseSubmit()
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Whitespace-only input also shows 0/500, which matches the release check that
                // rejects blank text.
                if (p0.isNullOrBlank()) {
                    binding.tvCount.text = "0/500"
                } else {
                    binding.tvCount.text = "${p0.length}/500"
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.tvRelease.setOnClickListener {
            val textContent = binding.etContent.text.toString()
            // isBlank rejects both empty and whitespace-only content before any upload starts.
            if (textContent.isBlank()) {
                ToastshowUtils.showToastSafe("请输入想发表的内容")
                return@setOnClickListener
            }
            if (selectType == TYPE_IMAGE_TEXT) {
                // A list holding only the blank add-tile placeholder means no image was picked.
                // With nine images the placeholder is gone, so the size is 9 and the check passes.
                if (adapter!!.list.size == 1) {
                    ToastshowUtils.showToastSafe("请选择图片")
                    return@setOnClickListener
                }
            }
            // No upload happens here. Submission continues in the showDynamicRemind observer.
            dynamicVM.releaseDynamicRemind()//先获取一次是否弹提醒
        }
        binding.ivLoc.setOnClickListener {
            // The city label's own text serves as the toggle state. Empty means location is off,
            // so a tap fills it from the user profile. Non-empty means on, so a tap clears it.
            // sendDongtai sends whatever the label holds.
            val place = binding.tvCity.text.toString()
            if (place.isBlank()) {
                if (userinfo.address.isNullOrBlank()) {
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                } else {
                    binding.tvCity.text = userinfo.address.toString()
                    binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                //选中状态 并点击了 置灰
                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.text = ""
            }
        }
        binding.llAddVoice.setOnClickListener {
            // Recording opens only when requestAudioPermission reports the permission is already
            // available.
            if (requestAudioPermission()) startRecode()
        }
        binding.ivPlay.setOnClickListener {
            playVoice()
        }
        binding.rlVoice.setOnClickListener {
            val dialog = DialogNormal(this)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                binding.run {
                    rlVoice.visibility = View.GONE
                    llAddVoice.visibility = View.VISIBLE
                }
                // With myVoice blank, uploadAudioInit skips the upload and posts the text alone if
                // the mode is still audio.
                myVoice = ""
                dialog.dialog.dismiss()
            }
        }
        binding.llMenuImage.setOnClickListener {
            setSelectStatus(TYPE_IMAGE_TEXT)
        }
        binding.llMenuVoice.setOnClickListener {
            setSelectStatus(TYPE_AUDIO_TEXT)
        }
        binding.llMenuVideo.setOnClickListener {
            setSelectStatus(TYPE_VIDEO_TEXT)
        }
    }

    private fun initView() {
        adapter = DynamicReleaseImageAdapter()
        binding.rv.setAdapter(adapter)
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter!!.setIClickListener(object : DynamicReleaseImageAdapter.IClickListener {
            override fun clickDel(position: Int) {
                // position indexes the adapter's list directly, placeholder included.
                adapter!!.list.removeAt(position)
                val temList = ArrayList<String>()
                adapter!!.list.forEach {
                    if (it.isBlank()) {
                        temList.add(it)
                    }
                }
                // When the list was full, nine images and no placeholder, deleting one leaves no
                // blank entry. The add tile is re-appended here, taking the list from 9 to 8
                // images plus "".
                if (temList.isEmpty()) {
                    adapter!!.list.add("")
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun clickAdd() {
                // The gallery opens only when the required permissions are already granted.
                // Otherwise the tap just returns.
                if (!requestPermission()) {
                    return
                }
                selectPic()
            }
        })
        binding.llCircle.setOnClickListener {
            // The dialog gets the same circleList instance, filled asynchronously by the
            // myAllCircleListResult observer.
            val dialog = DialogCircleList(this, circleList)
            dialog.dialog.show()
            dialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    // The chosen circle is kept for sendDongtai, which reads its id at submit
                    // time.
                    circleBean = circle
                    binding.run {
                        ivCircleCover.visibility = View.GONE
                        tvCircleName.text = "#${circle.minGroupName}"
                        tvCircleName.setTextColor(resources.getColor(R.color.white))
                        llCircle.setBackgroundResource(R.drawable.shape_round_blue)
                        GlideUtils.loadNormal(circle.groupHeads, ivCircleCover)
                    }
                    dialog.dialog.dismiss()
                }
            })
        }
    }

    private fun initData() {
        // The MP3 recorder is set up once here, before the voice dialog can be opened.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        // Seeds the list with the blank placeholder that renders the add tile. The insert logic in
        // selectPic relies on it being the last entry.
        adapter!!.list.add("")
        adapter!!.notifyDataSetChanged()

        setSelectStatus(TYPE_IMAGE_TEXT)
        vm!!.myAllCircle()
    }

    private fun releaseSubmit() {
        // Every branch shows the loading indicator first. Each upload path hides it on failure,
        // and sendDongtai hides it when the request finishes.
        if (selectType == TYPE_IMAGE_TEXT) {
            showLoading()
            initOss()
        } else if (selectType == TYPE_VIDEO_TEXT) {
            showLoading()
            // IUploadCallback runs on the UI thread after the OSS upload succeeds, storing the
            // remote URL before sendDongtai reads videoPath.
            uploadInit(videoLocPath, object : IUploadCallback {
                override fun complete(url: String) {
                    videoPath = url
                    sendDongtai()
                }
            })
        } else if (selectType == TYPE_AUDIO_TEXT) {
            showLoading()
            uploadAudioInit(myVoice)
        } else {
            showLoading()
            sendDongtai()
        }
    }

    private fun setSelectStatus(type: Int) {
        // Every menu item is first reset to its normal color and icon, then only the chosen one is
        // highlighted. A TYPE_TEXT value leaves all three reset.
        binding.run {
            tvMenuImage.setTextColor(resources.getColor(R.color.white))
            tvMenuVoice.setTextColor(resources.getColor(R.color.white))
            tvMenuVideo.setTextColor(resources.getColor(R.color.white))
            ivMenuImage.setImageResource(R.drawable.ic_release_image)
            ivMenuVoice.setImageResource(R.drawable.ic_release_voice)
            ivMenuVideo.setImageResource(R.drawable.ic_release_video)
            if (type == TYPE_IMAGE_TEXT) {
                tvMenuImage.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                ivMenuImage.setImageResource(R.drawable.ic_release_image_select)
            } else if (type == TYPE_VIDEO_TEXT) {
                tvMenuVideo.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                ivMenuVideo.setImageResource(R.drawable.ic_release_video_select)
            } else if (type == TYPE_AUDIO_TEXT) {
                tvMenuVoice.setTextColor(resources.getColor(R.color.release_dynamic_menu))
                ivMenuVoice.setImageResource(R.drawable.ic_release_voice_select)
            }
            // Only this method changes the menu highlight. Assignments to selectType in selectPic
            // and startRecode update the mode without calling it.
            selectType = type
            showResourceLayout()
        }
    }

    private fun showResourceLayout() {
        // Audio mode hides the media strip and shows the voice area. Image and video modes show
        // the strip and hide the voice area. Text mode shows both.
        when (selectType) {
            TYPE_TEXT -> {
                binding.run {
                    llVoiceLayout.visibility = View.VISIBLE
                    rv.visibility = View.VISIBLE
                }
            }
            TYPE_IMAGE_TEXT -> {
                binding.run {
                    llVoiceLayout.visibility = View.GONE
                    rv.visibility = View.VISIBLE
                }
            }
            TYPE_VIDEO_TEXT -> {
                binding.run {
                    llVoiceLayout.visibility = View.GONE
                    rv.visibility = View.VISIBLE
                }
            }
            TYPE_AUDIO_TEXT -> {
                binding.run {
                    llVoiceLayout.visibility = View.VISIBLE
                    rv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * CS_SJ_MODE needs storage permission only. Otherwise camera and storage are both required,
     * and the && skips the storage request when the camera check fails.
     */
    private fun requestPermission(): Boolean = if (QyCommon.CS_SJ_MODE) {
        //需要读写权限就行
        requestStoragePermission()
    } else {
        requestCameraPermission() && requestStoragePermission()
    }

    private fun selectPic() {
        PictureSelector.create(this)
            .openGallery(
                when (selectType) {
                    // Text mode allows any media, image mode images only, and any other mode
                    // videos only.
                    TYPE_TEXT -> SelectMimeType.ofAll()
                    TYPE_IMAGE_TEXT -> SelectMimeType.ofImage()
                    else -> SelectMimeType.ofVideo()
                }
            )
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(2)
            .setMaxSelectNum(9 - adapter!!.list.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    val media = result[0]
                    // The mode follows the first picked item's MIME type. Video mode also records
                    // the local path and duration, e.g. 12300 ms becomes 12.3 and is rounded up to
                    // 13 seconds.
                    selectType = if ((media.mimeType.startsWith("image"))) {
                        TYPE_IMAGE_TEXT
                    } else {
                        videoLocPath = media.realPath
                        videoLocDuration = ceil((media.duration / 1000.toFloat()).toDouble()).toInt()
                        TYPE_VIDEO_TEXT
                    }
                    result.forEach {
                        // Each pick is inserted just before the last entry, so the placeholder
                        // stays at the end and picks keep their order.
                        adapter!!.list.add(adapter!!.list.size - 1, it.realPath)
                    }
                    if (selectType == TYPE_IMAGE_TEXT) {
                        // Nine images plus the placeholder makes 10 entries, so the placeholder is
                        // dropped to hide the add tile. In video mode any entry beyond the first
                        // is dropped for the same reason.
                        if (adapter!!.list.size >= 10) {
                            adapter!!.list.removeLast()
                        }
                    } else {
                        if (adapter!!.list.size >= 2) {
                            adapter!!.list.removeLast()
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            // Image compression and upload start only after the OSS client reports initialization.
            // An init failure just hides the loading indicator.
            override fun initSucess() {
                super.initSucess()
                photoAssemble()
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    private fun photoAssemble() {
        // Clears every counter and list from the previous attempt, so a retry after a failed
        // upload starts fresh.
        tempList.clear()
        tempSize = 0
        uploadFail = false
        uploadSuccessPath.clear()
        selectImageSize = adapter!!.list.filter { it.isNotBlank() }.size
        // Pre-sizes both lists with "" so the callbacks can write by index in any order, and so an
        // empty string can mark a pending compression slot.
        repeat(selectImageSize) { tempList.add(""); uploadSuccessPath.add("") }

        //拿到size 开始压缩图片
        for (i in 0 until selectImageSize) {
            // Compressions are started in a loop without waiting. Each one writes back to its own
            // index i.
            photoCompress(adapter!!.list.filter { it.isNotBlank() }[i], i)
        }
    }

    /**
     * 压缩图片
     */
    private fun photoCompress(path: String, index: Int) {
        Luban.with(this)
            .load(File(path))
            .ignoreBy(100) //忽略的大小
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq", "压缩成功，" + "压缩后图片位置:${file.path}" + "压缩后图片大小:${file.length() / 1024}KB"
                    )
                    tempList[index] = file.absolutePath
                    // The path is stored at its picked index whether compression succeeds or not
                    // (onError falls back to the original file). Once every slot is filled, the
                    // upload starts exactly once, after the last compression callback.
                    if (tempList.none { it.isEmpty() }) {
                        uploadImage()
                    }
                }

                override fun onError(e: Throwable?) {
                    Log.e("zq", "压缩失败,原图上传")
                    // On compression failure the original file is uploaded for this slot.
                    tempList[index] = path
                    if (tempList.none { it.isEmpty() }) {
                        uploadImage()
                    }
                }
            }).launch()
    }

    private fun uploadImage() {
        // All uploads start at once. index ties each returned URL to its image's position.
        tempList.forEachIndexed { index, it ->
            OssUtils.getInstance().uploadByPath("image/", it, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                // Successes and failures both increment tempSize, so whichever callback brings it
                // to selectImageSize decides the outcome. With 3 images and 1 failure, the third
                // callback shows the failure toast and no post is sent.
                override fun success(url: String) = runOnUiThread {
                    println("-----> $url")
                    uploadSuccessPath[index] = url
                    tempSize++
                    if (tempSize == selectImageSize) {
                        if (uploadFail) {
                            hideLoading()
                            ToastshowUtils.showToastSafe("上传失败")
                        } else {
                            sendDongtai()
                        }
                    }
                }

                // Marks the batch failed. The toast appears only if this is the last callback;
                // otherwise the final success callback reports it.
                override fun failure() = runOnUiThread {
                    println("-----> failure")
                    tempSize++
                    uploadFail = true
                    if (tempSize == selectImageSize) {
                        hideLoading()
                        ToastshowUtils.showToastSafe("上传失败")
                    }
                }
            })
        }
    }

    private fun startRecode() {
        val frag = RecordAudioDialogCircleFragment.newInstance()
        // The chosen duration arrives as time in the completion callback and is shown with an "s"
        // suffix.
        frag.setMinTime(3)
        frag.setMaxTime(30)
        frag.show(supportFragmentManager, RecordAudioDialogCircleFragment::class.java.simpleName)
        frag.setOnCancelListener {
            frag.dismiss()
        }

        // A completed recording switches the post to audio mode and stores the local clip path,
        // which uploadAudioInit uploads later.
        frag.setOnCompleListener { time, path ->
            println("-----> $path  $time")
            binding.run {
                rlVoice.visibility = View.VISIBLE
                llAddVoice.visibility = View.GONE
                tvVoiceTime.text = "${time}s"
                myVoice = path!!
                myVoiceTime = time
                selectType = TYPE_AUDIO_TEXT
            }
        }
    }

    private fun playVoice() {
        // Each tap stops the previous player before creating a new one.
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer?.play(myVoice)
        // voicePlayStatus goes to PLAY here and back to STOP when the player reports it has
        // finished.
        voicePlayStatus = PLAY
        voicePlayer?.setOnFinishPlayListener {
            voicePlayStatus = STOP
        }
    }

    private fun uploadAudioInit(path: String) {
        // A blank clip or one already stored as a URL needs no upload, so the post is sent right
        // away.
        if (myVoice.isNullOrBlank() || myVoice.startsWith("http")) {
            sendDongtai()
            return
        } else {
            // OSS is initialized before every audio upload, the same way as in the image and video
            // paths.
            OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    uploadAudio(path)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
        }
    }

    private fun uploadAudio(path: String) {
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                runOnUiThread {
                    // The remote URL replaces the local path, so sendDongtai sends the URL in the
                    // image field.
                    this@ReleaseDynamicNewActivity.myVoice = url
                    sendDongtai()
                }
            }

            override fun failure() {
                ToastshowUtils.showToastSafe("获取音频失败,请重试")
                hideLoading()
            }
        })
    }

    /**
     * Used for the video path. On init failure the callback is never called and only the loading
     * indicator is hidden.
     */
    private fun uploadInit(path: String, iUploadCallback: IUploadCallback) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadFile(path, iUploadCallback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    private fun uploadFile(path: String, iUploadCallback: IUploadCallback) {
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url    " + Thread.currentThread().name)
                // The OSS success callback's thread is logged above, and the result is handed to
                // the caller on the UI thread because the caller touches views and starts the HTTP
                // request.
                runOnUiThread {
                    iUploadCallback.complete(url)
                }
            }

            override fun failure() {
                ToastshowUtils.showToastSafe("获取图片失败,请重试")
                hideLoading()
            }
        })
    }

    private fun sendDongtai() {
        val params = HttpParams()
        // Both "city" puts use the same key. The later put, with the trimmed city label, supplies
        // the value sent.
        params.put("type", "1")
        params.put("state", "1")
        params.put("city", "")
        // The chosen circle's id is sent only when a circle was picked.
        if (circleBean != null) {
            params.put("lon", "${circleBean!!.id}")
        }
        params.put("lat", "")
        params.put("city", binding.tvCity.text.toString().trim())
        params.put("message", binding.etContent.text.toString())

        // imageType follows the mode: 1 images, 2 video, 3 voice. Text mode adds neither imageType
        // nor image.
        when (selectType) {
            TYPE_IMAGE_TEXT -> {
                params.put("imageType", "1")
                var sb = ""
                // Builds a comma-separated URL list and cuts the trailing comma: ["u1","u2"] gives
                // "u1,u2," and then "u1,u2". With no URLs, image is omitted.
                uploadSuccessPath.forEach {
                    sb += "$it,"
                }
                if (!TextUtils.isEmpty(sb)) {
                    val image = sb.substring(0, sb.length - 1)
                    params.put("image", image)
                }
            }
            TYPE_VIDEO_TEXT -> {
                params.put("imageType", "2")
                params.put("seconds", videoLocDuration.toString())
                params.put("image", videoPath)
            }
            TYPE_AUDIO_TEXT -> {
                params.put("imageType", "3")
                params.put("seconds", myVoiceTime.toString())
                params.put("image", myVoice)
            }
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_NEW)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                // Code 0 closes the screen. The server's msg is toasted in every case. A non-JSON
                // body only logs the exception, leaving the user on the screen.
                override fun onSuccess(t: String?) {
                    hideLoading()
                    try {
                        val obj = JSONObject(t)
                        val code = obj.getInt("code")
                        if (code == 0) {
                            finish()
                        }
                        ToastshowUtils.showToastSafe(obj.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any clip still playing so it does not keep sounding after the screen is gone.
        voicePlayer?.stop()
    }

    companion object {
        /**
         * These values match the 0 text, 1 image, 2 video, 3 voice note on selectType.
         */
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE_TEXT = 1
        const val TYPE_VIDEO_TEXT = 2
        const val TYPE_AUDIO_TEXT = 3
    }

    /**
     * Lets the video path continue once its upload yields a remote URL. uploadFile calls complete
     * on the UI thread.
     */
    interface IUploadCallback {
        fun complete(url: String)
    }
}
