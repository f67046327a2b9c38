/*
 * Lets a user complete a circle sign-in task by attaching pictures, a video or a recorded voice
 * clip plus text, then uploads the media and submits the sign-in. The task bean from the intent
 * decides which media section is shown and which medium uploadDynamic requires, while the circle
 * bean from the intent decides whether pay settings appear. On release the work runs as a chain of
 * callbacks: pictures are compressed with Luban, each file goes to OSS, then the voice clip goes
 * up, and finally uploadDynamic builds the parameter map for Circle2VM.circleSignIn. Fields such
 * as photoLists, photoUploadLists, videoPath and myVoice carry state between these steps. Loading
 * is hidden either by the sign-in result observer or by whichever step fails.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.czt.mp3recorder.Mp3RecorderUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleListDialogAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleSignInBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleDynamicPayModel
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleList
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleSignInSuccess
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.pelrivia.secondmoveliveproject.presenter.Circle2VM
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.VoicePlayer
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import java.io.File
import kotlin.math.ceil
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The release chain reads these mutable fields inside asynchronous callbacks, so the value a field
 * holds when uploadDynamic runs is what gets submitted.
 */
class CircleSignInActivity : BaseActivityNew() {
    lateinit var binding: ActivityCircleSignInBinding
    private lateinit var photoAdapter: CircleImageAdapter
    private lateinit var vm: Circle2VM
    private lateinit var circleVM: CircleVM
    private var voicePlayer: VoicePlayer? = null
    /**
     * Task info from the intent, replaced by a successful signInInfoResult. The release button and
     * uploadDynamic do nothing while it is null.
     */
    var signInData: CircleSignInInfoBean? = null
    /**
     * Circle picked from DialogCircleList, whose id is sent as lon. This is separate from the
     * private data field, which holds the circle passed in the intent.
     */
    var circleBean: CircleBean? = null
    /**
     * Remote URL of the uploaded video, set only after the OSS upload succeeds; uploadDynamic
     * requires it for taskType 2.
     */
    var videoPath = ""
    /**
     * Local path of the picked video. When no pictures are picked, a non-blank value sends the
     * release through the video upload.
     */
    var videoLocPath = ""
    /**
     * Video length in whole seconds, rounded up.
     */
    var videoLocDuration = 0
    /**
     * Picked local image paths plus, while more may be added, one trailing blank entry that the
     * adapter shows as the add tile. With max_image at 1 the list is either [""] or [path].
     */
    private val photoLists = arrayListOf<String>()
    val photoCompressLists = arrayListOf<String>()
    /**
     * Remote image URLs kept at the same index as photoCompressLists; a blank entry means that
     * upload has not finished.
     */
    val photoUploadLists = arrayListOf<String>()
    private val tabList = arrayListOf<String>()
    /**
     * Holds the local recorded path, which is replaced by the OSS URL once uploaded; blank means
     * no voice is attached.
     */
    var myVoice = ""  //语音
    var myVoiceTime = 0  //语音时间
    /**
     * Replaced by whatever DialogCircleDynamicPayModel returns and passed back into it on the next
     * open, so the dialog starts from the last choice.
     */
    var requestBean = CircleDynamicRequest()
    /**
     * Filled by the myAllCircleListResult observer and shown by DialogCircleList.
     */
    private val circleList = ArrayList<CircleBean>()

    /**
     * voicePlayStatus switches between these two values in playVoice and in its finish listener.
     */
    private val PLAY = 4
    private var STOP = 0
    private var voicePlayStatus = STOP

    companion object {
        /**
         * Maximum number of pictures; selectPhoto subtracts the count already picked.
         */
        const val max_image = 1
    }

    /**
     * initVM must run before initData, because initData calls circleVM.myAllCircle() and the
     * observers have to be registered first. initView must also come before initListener, which
     * sets a listener on photoAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()
    }

    private fun initVM() {
        circleVM = CircleVM()
        // Only a non-empty list reveals the circle picker; an error code shows its message
        // instead.
        circleVM.myAllCircleListResult.observe(this) {
            if (it.code == 0) {
                if (it.data != null && !it.data.isNullOrEmpty()) {
                    circleList.addAll(it.data)
                    binding.llCircleLayout.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg ?: "")
            }
        }
        vm = Circle2VM()
        vm.signInInfoResult.observe(this) {
            if (it.code == 0) {
                signInData = it.data
            }
        }
        // Ends the release chain. It hides the loading shown on release, and on success shows the
        // reward dialog, whose confirm button closes the screen.
        vm.signInResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                val successDialog = DialogCircleSignInSuccess(this, it.data.toString())
                successDialog.dialog.show()
                successDialog.binding.tvConfirm.setOnClickListener {
                    successDialog.dialog.dismiss()
                    this.finish()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }


    private fun initView() {
        // Seeds the blank entry that the adapter renders as the add tile.
        photoLists.add("")
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initListener() {
        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            // Removes the tapped entry and restores a blank add entry if none is left. Example:
            // [path] becomes [], gets [""] back, and with size 1 the video controls reappear.
            override fun del(index: Int) {
                photoLists.removeAt(index)
                // re-add the "add" placeholder if it is gone
                val lists = arrayListOf<String>()
                photoLists.forEach {
                    if (it.isBlank())
                        lists.add(it)
                }
                if (lists.size == 0) {
                    photoLists.add("")
                }
                if (photoLists.size == 1) {
                    binding.rlUploadVideo.visibility = View.VISIBLE
                    binding.llUploadVideo.visibility = View.VISIBLE
                }
            }

            override fun add() {
                selectPhoto()
            }
        })
        binding.ivBack.setOnClickListener {
            this.finish()
        }
        binding.ivVideo.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(
                    SelectMimeType.ofVideo()
                )
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    // Single selection, so only the first result is read. Choosing a video hides
                    // the picture controls, so one release carries either pictures or a video.
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>) {
                        videoLocPath = result[0]!!.realPath
                        // Rounds milliseconds up to whole seconds: 12400 ms gives 12.4, which
                        // becomes 13.
                        videoLocDuration = ceil((result[0]!!.duration / 1000f).toDouble()).toInt()
                        println("-----> ${result[0]?.duration}   -> ${videoLocDuration}")
                        GlideUtils.loadNormal(videoLocPath, binding.ivVideo)
                        binding.ivDel.visibility = View.VISIBLE
                        binding.llUploadImg.visibility = View.GONE
                        binding.rvImg.visibility = View.GONE
                    }

                    override fun onCancel() {}
                })
        }
        binding.ivDel.setOnClickListener {
            // Clears both the local and the uploaded video values so a later release cannot reuse
            // an old URL. It then brings the picture controls back.
            videoLocPath = ""
            videoPath = ""
            videoLocDuration = 0
            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE
            binding.llUploadImg.visibility = View.VISIBLE
            binding.rvImg.visibility = View.VISIBLE
        }
        //选择标签
        binding.llTab.setOnClickListener {
            // The topic dialog opens only when tabList has entries.
            if (tabList.isNotEmpty()) {
                showTabDialog()
            }
        }
        //动态可见类型
        binding.llPaySet.setOnClickListener {
            val paySet = DialogCircleDynamicPayModel(this, requestBean)
            paySet.setIClickItemListener(object : DialogCircleDynamicPayModel.IClickItemListener {
                override fun clickItem(bean: CircleDynamicRequest) {
                    requestBean = bean
                }
            })
            paySet.d.show()
        }
        //录制语音
        binding.llAddVoice.setOnClickListener {
            // Recording starts only when requestAudioPermission returns true.
            if (requestAudioPermission()) {
                startRecode()
            }
        }
        //播放语音
        binding.ivPlay.setOnClickListener {
            playVoice()
        }
        //移除语音
        binding.rlVoice.setOnClickListener {
            // Confirming clears myVoice, so uploadAudioInit skips the voice step. A taskType 3
            // sign-in then fails validation until a new clip is recorded.
            val dialog = DialogNormal(this)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            dialog.binding.tvConfirm.setOnClickListener {
                binding.rlVoice.visibility = View.GONE
                binding.llAddVoice.visibility = View.VISIBLE
                myVoice = ""
                dialog.dialog.dismiss()
            }
        }
        //删除话题
        binding.tvTopic.setOnClickListener {
            // Clears both topic views that showTabDialog filled.
            binding.tvTab.text = ""
            binding.tvTopic.text = ""
            binding.tvTopic.visibility = View.GONE
        }
        //发布
        binding.tvRelease.setOnClickListener {
            // Text is required only when no picture, video or voice is attached.
            if (signInData == null) return@setOnClickListener
            val data = photoLists.filter { it.isNotBlank() }
            if (data.isEmpty() && videoLocPath.isNullOrBlank() && myVoice.isNullOrBlank()) {
                if (binding.etContent.text.toString().trim().isEmpty()) {
                    ToastshowUtils.showToastSafe("请输入提交内容")
                    return@setOnClickListener
                }
            }
            // There are three routes, and each ends in uploadAudioInit and then uploadDynamic:
            // pictures are compressed and uploaded, otherwise a video is uploaded, otherwise only
            // the voice step runs.
            val photoCompress = photoLists.filter { it.isNotBlank() }
            if (photoCompress.isNotEmpty()) { //压缩上传
                showLoading()
                photoCompress(object : ICompressCallback {  //压缩
                    override fun complete() { //上传
                        // Reset on every release so URLs from an earlier attempt are not counted.
                        photoUploadLists.clear()
                        // Sizes the URL list to the compressed list so the completion check below
                        // waits for every file.
                        photoCompressLists.forEach { photoUploadLists.add("") }
                        photoCompressLists.forEachIndexed { index, it ->
                            uploadImageInit(it, object : IUploadCallback {
                                override fun complete(url: String) {
                                    photoUploadLists[index] = url
                                    println("-------->1111")
                                    // Uploads finish in any order. Each URL keeps its picked
                                    // position, and the last one to complete moves on to the
                                    // voice step.
                                    if (photoUploadLists.none { it.isEmpty() }) {
                                        uploadAudioInit(myVoice)
                                    }
                                }
                            })
                        }
                        println("-------->222222")
                    }
                })
            } else {
                if (videoLocPath.isNotBlank()) {
                    showLoading()
                    // The video uses the same OSS upload as the pictures, and its URL is stored
                    // before the voice step.
                    uploadImageInit(videoLocPath, object : IUploadCallback {
                        override fun complete(url: String) {
                            videoPath = url
                            uploadAudioInit(myVoice)
                        }
                    })
                } else {
                    showLoading()
                    uploadAudioInit(myVoice)
                }
            }
        }

        binding.ivLoc.setOnClickListener {
            // Works as a toggle. A blank city is filled from userinfo.address with the switch
            // shown on, and a filled city is cleared with the switch shown off.
            if (binding.tvCity.text.toString().isBlank()) {
                val address = userinfo.address
                if (address.isNullOrBlank()) {
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                } else {
                    binding.tvCity.text = address.toString()
                    binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
                }
            } else {
                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.text = ""
            }
        }

        binding.llCircle.setOnClickListener {
            // The picked circle is stored in circleBean with its name and cover shown, and the
            // dialog closes after the pick.
            val dialog = DialogCircleList(this, circleList)
            dialog.dialog.show()
            dialog.setClickListener(object : CircleListDialogAdapter.IClickCircleListener {
                override fun onClickCircle(circle: CircleBean) {
                    circleBean = circle
                    binding.ivCircleCover.visibility = View.VISIBLE
                    binding.tvCircleName.text = circle.minGroupName
                    GlideUtils.loadNormal(circle.groupHeads, binding.ivCircleCover)
                    dialog.dialog.dismiss()
                }
            })
        }
    }

    /**
     * Circle passed in the intent; used only to decide whether the pay settings are visible.
     */
    private var data: CircleBean? = null
    private fun initData() {
        // The recorder is set up before any recording can start.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        val circleBean = intent.getSerializableExtra("data")
        if (circleBean != null) {
            val data = circleBean as CircleBean
            this.data = data
            // pay settings are shown depending on ownership, role and trendsPayLimits
            if (data.userId == UserBeanHelper.getUserBean(this).data.id) {
                binding.llPayLayout.visibility = View.VISIBLE
            } else {
                if (data.trendsPayLimits == 1) {
                    binding.llPayLayout.visibility = View.VISIBLE
                } else if (data.role == 3) {
                    if (data.trendsPayLimits == 4) {
                        binding.llPayLayout.visibility = View.VISIBLE
                    }
                } else if (data.role == 4) {
                    if (data.trendsPayLimits != 2) {
                        binding.llPayLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
        val signInData = intent.getSerializableExtra("signInData")
        if (signInData != null) {
            this.signInData = signInData as CircleSignInInfoBean
            // taskType 1 shows the picture section, 3 shows the voice section, and any other value
            // shows the video section.
            if (this.signInData!!.taskType == 1) {
                binding.llImage.visibility = View.VISIBLE
            } else if (this.signInData!!.taskType == 3) {
                binding.llVoiceLayout.visibility = View.VISIBLE
            } else {
                binding.llVideo.visibility = View.VISIBLE
            }
            // sex 2 shows woManDia; every other value shows manDia.
            if (userinfo.sex == 2) {
                binding.tvPrizePool.text = this.signInData!!.woManDia.toString()
            } else {
                binding.tvPrizePool.text = this.signInData!!.manDia.toString()
            }
        }
        circleVM.myAllCircle()
    }

    /**
     * 上传动态
     */
    private fun uploadDynamic() {
        // Builds the sign-in parameters from the task, the form fields and the uploaded media,
        // then hands them to Circle2VM. If the required medium is missing it shows a toast, hides
        // loading and stops before the request.
        if (signInData == null) return
        val params = HashMap<String, Any?>()
        params["userId"] = userinfo.id
        params["groupId"] = signInData!!.groupId.toString()
        params["taskType"] = signInData!!.taskType
        params["title"] = binding.etTitle.text.toString().trim()
        params["content"] = binding.etContent.text.toString().trim()
        params["position"] = binding.tvCity.text.toString().trim()
        if (circleBean != null) {
            // The chosen circle's id is sent under lon.
            params["lon"] = circleBean!!.id.toString()
        }
        if (signInData!!.taskType == 3) {
            if (myVoice.isBlank()) {
                ToastshowUtils.showToastSafe("请录制语音")
                hideLoading()
                return
            }
            params["sourceTime"] = myVoiceTime
            params["sourceAddr"] = myVoice
        } else if (signInData!!.taskType == 2) {
            if (videoPath.isBlank()) {
                ToastshowUtils.showToastSafe("请选择视频")
                hideLoading()
                return
            }
            params["sourceTime"] = videoLocDuration
            params["sourceAddr"] =  videoPath
        } else {
            // This branch covers every taskType except 2 and 3.
            if (photoUploadLists.isEmpty()) {
                ToastshowUtils.showToastSafe("请选择图片")
                hideLoading()
                return
            }
            // Images are sent as one comma-joined string: ["a","b"] builds ",a,b", and
            // substring(1) yields "a,b".
            var str = ""
            photoUploadLists.forEach {
                str += ","+it
            }
            params["sourceAddr"] = str.substring(1)
        }
        vm.circleSignIn(params)
    }


    private fun selectPhoto() {
        // The limit counts only real paths. With max_image at 1 and nothing picked, one picture
        // may be chosen.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE) //多选
            .setMaxSelectNum(max_image - photoLists.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>) {
                    for (data in result) {
                        // Each path is inserted just before the trailing blank, which keeps the
                        // add tile last.
                        photoLists.add(photoLists.size - 1, data!!.realPath)
                    }
                    // Once anything is picked, the trailing blank is dropped. With max_image at 1
                    // this leaves [path] and hides the add tile, and the video controls are hidden
                    // too.
                    if (photoLists.size > 1) {
                        photoLists.removeLast()
                    }
                    photoAdapter.notifyDataSetChanged()
                    binding.rlUploadVideo.visibility = View.GONE
                    binding.llUploadVideo.visibility = View.GONE
                }
                override fun onCancel() {}
            })
    }

    /**
     * 选择话题弹窗
     */
    private fun showTabDialog() {
        val selectTab = DialogCircleTopicType(this)
        selectTab.setData(tabList)
        selectTab.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                binding.tvTab.text = "#${bean}#"
                binding.tvTopic.text = "#${bean}#"
                binding.tvTopic.visibility = View.VISIBLE
            }
        })
        selectTab.d.show()
    }

    //开始录制
    private fun startRecode() {
        // Recording is limited to 3 to 30 seconds. On completion the clip path and length are
        // stored, and the voice row replaces the add button.
        val recodeAudioDialog = RecordAudioDialogCircleFragment.newInstance()
        recodeAudioDialog.setMinTime(3)
        recodeAudioDialog.setMaxTime(30)
        recodeAudioDialog.show(supportFragmentManager, RecordAudioDialogCircleFragment::class.java.simpleName)
        recodeAudioDialog.setOnCancelListener {
            recodeAudioDialog.dismiss()
        }
        recodeAudioDialog.setOnCompleListener { time, path ->
            println("-----> $path  $time")
            binding.rlVoice.visibility = View.VISIBLE
            binding.llAddVoice.visibility = View.GONE
            binding.tvVoiceTime.text = "${time}s"
            myVoice = path
            myVoiceTime = time
        }
    }

    //播放
    private fun playVoice() {  //播放语音
        // Any running playback is stopped before a new player starts myVoice, so only one clip
        // plays at a time.
        voicePlayer?.stop()
        voicePlayer = VoicePlayer()
        voicePlayer!!.play(myVoice)
        voicePlayStatus = PLAY
        voicePlayer!!.setOnFinishPlayListener { voicePlayStatus = STOP }
    }


    /**
     * Next step after the media upload. It tests myVoice, not path, and callers pass myVoice. A
     * blank value or one starting with http goes straight to uploadDynamic; otherwise OSS is
     * initialised and the clip uploaded, and an init failure only hides loading.
     */
    fun uploadAudioInit(path: String) {
        if (myVoice.isNotBlank() && !myVoice.startsWith("http")) {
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
        } else {
            uploadDynamic()
        }
    }

    /**
     * 上传音频
     */
    private fun uploadAudio(path: String) {
        OssUtils.getInstance()
            .uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                // Stores the uploaded URL in myVoice on the UI thread before submitting, so
                // uploadDynamic sends the remote address.
                override fun success(url: String) {
                    runOnUiThread {
                        myVoice = url
                        uploadDynamic()
                    }
                }

                override fun failure() {
                    ToastshowUtils.showToastSafe("获取音频失败,请重试")
                    hideLoading()
                }
            })
    }


    /**
     * Compresses the picked images with a Luban ignoreBy value of 200. Once the number of results,
     * whether successes or fallbacks, equals the number of real paths, complete is called.
     */
    private fun photoCompress(iCompressCallback: ICompressCallback) {
        photoCompressLists.clear()
        Luban.with(this)
            .load(photoLists)
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                    photoCompressLists.add(file.path)
                    // Results are counted, not matched by name, so complete runs once every picked
                    // image has produced one entry.
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                        iCompressCallback.complete()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // When compression fails, the entry is taken from photoLists at the current
                    // result count.
                    photoCompressLists.add(photoLists[photoCompressLists.size])
                    if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                        iCompressCallback.complete()
                    }
                }
            }).launch()
    }

    /**
     * Initialises OSS before each single upload, for pictures and for the video. On init failure
     * loading is hidden and the callback never fires, so the release chain stops there.
     */
    fun uploadImageInit(path: String, iUploadCallback: IUploadCallback) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(path, iUploadCallback)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })
    }

    /**
     * 上传图片
     */
    private fun uploadImage(path: String, iUploadCallback: IUploadCallback) {
        OssUtils.getInstance()
            .uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }
                override fun success(url: String) {
                    println("-----> $url    ${Thread.currentThread().name}")
                    // The URL is posted to the UI thread because the callback updates fields and
                    // may start the next step.
                    runOnUiThread {
                        iUploadCallback.complete(url)
                    }
                }
                // A failed upload shows a toast and hides loading. The callback is not called, so
                // the chain stops.
                override fun failure() {
                    ToastshowUtils.showToastSafe("获取图片失败,请重试")
                    hideLoading()
                }
            })
    }

    /**
     * Stops any clip still playing when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer?.stop()
    }

    /**
     * Receives the remote URL on the UI thread after one file upload.
     */
    interface IUploadCallback {
        fun complete(url: String)
    }

    /**
     * Called once every picked image has a compressed or fallback entry.
     */
    interface ICompressCallback {
        fun complete()
    }
}
