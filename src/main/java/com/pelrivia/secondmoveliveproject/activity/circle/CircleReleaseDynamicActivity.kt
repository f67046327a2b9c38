/*
 * Collects a post for the circle passed in the intent and sends it through CircleVM. A post holds
 * a title, text, up to nine images or one video, an optional recorded voice clip, a tag, a city
 * and a picked circle. Sending is a callback chain. Images are compressed with Luban and each
 * uploaded via OssUtils, or else the video is uploaded. Then uploadAudioInit uploads the voice
 * when it is still a local path, and uploadDynamic finally fills requestBean. The observers
 * registered in initVM close the screen on success or show the server message.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleReleaseDynamicBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleDynamicPayModel
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleList
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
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

//提交动态页面
class CircleReleaseDynamicActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleReleaseDynamicBinding

    /**
     * Created in initVM; onCreate must call initVM before initData, since initData calls
     * vm.myAllCircle() on this lateinit field.
     */
    private lateinit var vm: CircleVM
    /**
     * Holds the same list object as photoLists, so edits to photoLists show once the adapter is
     * notified.
     */
    private lateinit var photoAdapter: CircleImageAdapter


    /**
     * Local image paths in pick order, plus one blank entry at the end that serves as the
     * adapter's add slot while fewer than nine images are picked; the release, selection and
     * compression steps filter blanks out.
     */
    private var photoLists = ArrayList<String>()
    /**
     * Compressed paths, appended in the order Luban reports them; each submit clears and refills
     * this list.
     */
    private var photoCompressLists = ArrayList<String>()
    /**
     * Uploaded image URLs, pre-sized with blanks and filled by index, then joined into
     * requestBean.image.
     */
    private var photoUploadLists = ArrayList<String>()
    /**
     * Tag texts, fetched only when the tag row is tapped while this list is empty.
     */
    private var tabList = ArrayList<String>()
    /**
     * Circle picked in DialogCircleList; its id is written to requestBean.lon when set.
     */
    private var circleBean: CircleBean? = null
    /**
     * Circle read from the "data" extra; submit does nothing while it is null, and its id becomes
     * groupId.
     */
    private var data: CircleBean? = null
    /**
     * Remote URL set after the video upload; when non-blank, uploadDynamic sends multimediaType 2.
     */
    private var videoPath = ""
    private var videoLocPath = ""
    private var videoLocDuration = 0
    /**
     * Local recording path until uploadAudio replaces it with the URL; a value starting with
     * "http" is skipped by uploadAudioInit.
     */
    var myVoice = ""
    /**
     * Replaced whole by the pay dialog's result; uploadDynamic then writes the remaining fields
     * onto it.
     */
    var requestBean = CircleDynamicRequest()

    private var circleList = ArrayList<CircleBean>()



    /**
     * initView must run before initListener, because the listeners use photoAdapter, which
     * initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleaseDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initView()
        initListener()
        initData()
    }
    private fun initVM() {
        vm = CircleVM()
        vm?.let {
            //获取当前动态标签列表
            vm.circleDynamicTabResult.observe(this) { resBean ->
                if (resBean.code == 0) {
                    // Tags are appended and the dialog opened here, because llTab only requests
                    // tags when tabList is empty and leaves showing them to this observer.
                    for (i in resBean.data) {
                        tabList.add(i.content)
                    }
                    showTabDialog()
                } else {
                    ToastshowUtils.showToastSafe(resBean.msg)
                }
            }
            //提交动态
            vm.releaseDynamicResult.observe(this) { resBean ->

                hideLoading()

                // Success closes the screen and ends the submit chain; loading was hidden above in
                // both cases.
                if (resBean.code == 0) {
                    finish()
                } else {
                    ToastshowUtils.showToastSafe(resBean.msg)
                }
            }

            vm.myAllCircleListResult.observe(this) { resBean ->
                if (resBean.code == 0) {
                    if (resBean.data != null && resBean.data.isNotEmpty()) {
                        // The circle row stays at its layout default unless at least one circle
                        // comes back.
                        circleList.addAll(resBean.data)
                        binding.llCircleLayout.visibility=View.VISIBLE
                    }
                } else {
                    ToastshowUtils.showToastSafe(resBean.msg ?: "")
                }
            }

        }
    }



    private fun initView() {

        // The blank entry is the add slot the adapter shows after the picked images.
        photoLists.add("")
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }


    private fun initListener() {
        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            // After removal a blank is re-added if none is left. Example: with nine images the
            // slot was dropped, so deleting one leaves eight images plus a new blank. Size 1 means
            // only the slot remains, so the video controls come back.
            override fun del(index: Int) {

                photoLists.removeAt(index)
                val filter = photoLists.filter { it.isBlank() }
                if (filter.size == 0) {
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
            finish()
        }
        binding.ivVideo.setOnClickListener {
            // Single video pick; it hides the image controls, so one post carries either images or
            // a video.
            PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {

                        videoLocPath = result[0].realPath
                        //视频时长，毫秒转为秒
                        videoLocDuration = ceil(result[0].duration / 1000f).toInt()
                        System.out.println("-----> ${result[0].duration}   -> ${videoLocDuration}")
                        GlideUtils.loadNormal(videoLocPath, binding.ivVideo)
                        binding.ivDel.visibility = View.VISIBLE

                        binding.llUploadImg.visibility = View.GONE
                        binding.rvImg.visibility = View.GONE
                    }

                    override fun onCancel() {
                    }
                })
        }
        // Clears both video paths and the duration, then restores the image controls hidden by the
        // video pick.
        binding.ivDel.setOnClickListener {
            videoLocPath = ""
            videoPath = ""
            videoLocDuration = 0
            binding.ivVideo.setImageDrawable(null)
            it.visibility = View.GONE

            binding.llUploadImg.visibility = View.VISIBLE
            binding.rvImg.visibility = View.VISIBLE
        }

        binding.llTab.setOnClickListener {
            // With no tags loaded yet, this only requests them for the current circle; the
            // observer opens the dialog when they arrive.
            if (tabList.isEmpty()) {
                data?.let { circle ->
                    vm.getCircleDynamicTab(circle.id.toString())
                }
                return@setOnClickListener
            }
            showTabDialog()
        }

        binding.llPaySet.setOnClickListener {
            // The dialog edits a copy seeded with the current requestBean; its result replaces the
            // whole request.
            val type = DialogCircleDynamicPayModel(this@CircleReleaseDynamicActivity, requestBean)
            type.setIClickItemListener(object : DialogCircleDynamicPayModel.IClickItemListener {
                override fun clickItem(bean: CircleDynamicRequest) {
                    requestBean = bean
                }
            })
            type.d.show()
        }
        binding.llAddVoice.setOnClickListener {
            // Recording starts only when requestAudioPermission reports the permission granted.
            if (requestAudioPermission()) {
                startRecode()
            }
        }
        binding.ivPlay.setOnClickListener {
            playVoice()
        }
        binding.rlVoice.setOnClickListener {
            val dialog = DialogNormal(this@CircleReleaseDynamicActivity)
            dialog.binding.tvContent.text = "请确认是否移除当前语音？"
            dialog.dialog.show()
            // Confirming clears myVoice, so the submit sends no voice and uploadAudioInit goes
            // straight to uploadDynamic.
            dialog.binding.tvConfirm.setOnClickListener {
                binding.rlVoice.visibility = View.GONE
                binding.llAddVoice.visibility = View.VISIBLE
                myVoice = ""
                dialog.dialog.dismiss()
            }
        }
        // Clearing tvTab matters, since uploadDynamic reads the tag from tvTab, not tvTopic.
        binding.tvTopic.setOnClickListener {
            binding.tvTab.text = ""
            binding.tvTopic.text = ""
            binding.tvTopic.visibility = View.GONE
        }
        //提交
        binding.tvRelease.setOnClickListener {

            if (data == null) {
                return@setOnClickListener
            }
            val list = ArrayList<String>()
            photoLists.forEach {
                if (it.isNotBlank()) {
                    list.add(it)
                }
            }
            // Text is required only when there is no image, video or voice; media alone can be
            // posted.
            if (list.isEmpty() && videoLocPath.isBlank() && myVoice.isBlank()) {
                if (binding.etContent.text.toString().trim().isBlank()) {
                    ToastshowUtils.showToastSafe("请输入提交内容")
                    return@setOnClickListener
                }
            }

            //判断是图片 视频 还是语音
            val list2 = ArrayList<String>()
            photoLists.forEach {
                if (it.isNotBlank()) {
                    list2.add(it)
                }
            }
            // Branch order is images, then video, then voice only; every branch ends in
            // uploadAudioInit, so the voice goes up last.
            if (list2.isNotEmpty()) {

                showLoading()

                //先压缩图片
                photoCompress(object : ICompressCallback {
                    override fun complete() {
                        photoUploadLists.clear()
                        // Pre-sizing with blanks lets each async result land at its own index.
                        // Example: three images give ["","",""], and submit proceeds once all
                        // three slots are filled.
                        photoCompressLists.forEach { photoUploadLists.add("") }
                        for ((index, item) in photoCompressLists.withIndex()) {
                            uploadImageInit(item, object : IUploadCallback {
                                override fun complete(url: String) {
                                    photoUploadLists[index] = url
                                    System.out.println("-------->1111")
                                    // Each URL keeps its picked position; the voice step starts
                                    // only after the last image URL arrives.
                                    if (photoUploadLists.none { it.isEmpty() }) {
                                        uploadAudioInit(myVoice)
                                    }
                                }
                            })
                        }
                        System.out.println("-------->222222")
                    }
                })
            } else if (videoLocPath.isNotBlank()) {
                showLoading()
                // The video goes through the same upload path as images, and its URL is stored
                // before the voice step.
                uploadImageInit(videoLocPath, object : IUploadCallback {
                    override fun complete(url: String) {
                        videoPath = url
                        uploadAudioInit(myVoice)
                    }
                })

            } else {
                showLoading()
                // With no images or video, a blank myVoice leads straight to uploadDynamic.
                uploadAudioInit(myVoice)
            }


        }

        binding.ivLoc.setOnClickListener {

            // Acts as a toggle. A blank city is filled from userinfo.address and the switch is
            // shown on; otherwise the city is cleared. The city text is later sent as position.
            val city = binding.tvCity.text.toString()
            if (city.isBlank()) {
                if (userinfo.address.isNullOrBlank()) {
                    ToastshowUtils.showToastSafe("获取城市信息失败")
                    return@setOnClickListener
                }
                binding.tvCity.text = "${userinfo.address}"
                binding.ivLoc.setImageResource(R.drawable.mine_switch_open)
            } else {

                binding.ivLoc.setImageResource(R.drawable.mine_switch_close)
                binding.tvCity.text = ""
            }
        }
        binding.llCircle.setOnClickListener {
            // Shows the circles loaded by myAllCircle; a tap stores the circle, shows its name and
            // cover, and closes the dialog.
            val dialog = DialogCircleList(this@CircleReleaseDynamicActivity, circleList)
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


    private fun initData() {
        // The recorder util is set up here, before any recording can start.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)
        data = intent.getSerializableExtra("data") as CircleBean?
        data?.let {
            // The pay row is shown when the user owns the circle, or trendsPayLimits is 1, or role
            // 3 with trendsPayLimits 4, or role 4 with trendsPayLimits other than 2; otherwise it
            // keeps its layout default.
            if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                binding.llPayLayout.visibility = View.VISIBLE
            } else {
                if (it.trendsPayLimits == 1) {
                    binding.llPayLayout.visibility = View.VISIBLE
                } else {
                    if (it.role == 3 && it.trendsPayLimits == 4) {
                        binding.llPayLayout.visibility = View.VISIBLE
                    } else if (it.role == 4 && it.trendsPayLimits != 2) {
                        binding.llPayLayout.visibility = View.VISIBLE
                    }
                }
            }
            // The user's circles are fetched only when an intent circle exists.
            vm.myAllCircle()
        }
    }


    /**
     * 提交动态
     */
    private fun uploadDynamic() {
        // Must run only after every upload has finished, since it reads videoPath,
        // photoUploadLists and myVoice as remote values.
        requestBean.userId = UserBeanHelper.getUserBean(this).data.id.toString()
        requestBean.groupId = data!!.id.toString()
        requestBean.title = binding.etTitle.text.toString().trim()
        requestBean.content = binding.etContent.text.toString().trim()
        var imgAddress = ""
        // Each URL is followed by a comma, e.g. [a, b] gives "a,b,".
        photoUploadLists.forEach {
            imgAddress += it + ","
        }
        requestBean.image = imgAddress
        requestBean.video = videoPath
        requestBean.voice = myVoice
        // Tag "#food#" is sent as "food".
        requestBean.trendsLabel = binding.tvTab.text.toString().trim().replace("#", "")
        // Type 2 when a video URL exists, 1 when image URLs exist, otherwise 0.
        requestBean.multimediaType = if (videoPath.isNotBlank()) {
            2
        } else if (photoUploadLists.isNotEmpty()) {
            1
        } else {
            0
        }
        requestBean.videoTime = videoLocDuration
        requestBean.voiceTime = myVoiceTime
        requestBean.position = binding.tvCity.text.toString().trim()
        // When no circle was picked, lon keeps whatever the request already held.
        if (circleBean != null) {
            requestBean.lon = circleBean!!.id.toString()
        }
        vm.releaseDynamic(requestBean)
    }


    /**
     * 选择图片
     */
    private fun selectPhoto() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.MULTIPLE).setMaxSelectNum(9 - photoLists.filter { it.isNotBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (item in result) {
                        // Inserting at size - 1 keeps the blank add slot last.
                        photoLists.add(photoLists.size - 1, item.realPath)
                    }
                    // At nine images the list holds ten entries with the slot last; removing the
                    // last entry drops the slot so no more can be added.
                    if (photoLists.size > 9) {
                        photoLists.removeLast()
                    }
                    photoAdapter.notifyDataSetChanged()
                    // Picking images hides the video controls; del restores them once only the
                    // slot is left.
                    binding.rlUploadVideo.visibility = View.GONE
                    binding.llUploadVideo.visibility = View.GONE
                }

                override fun onCancel() {
                }
            })
    }


    private fun showTabDialog() {
        // The picked tag is wrapped as "#tag#" in both tag views.
        val type = DialogCircleTopicType(this@CircleReleaseDynamicActivity)
        type.setData(tabList)
        type.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                binding.tvTab.text = "#$bean#"
                binding.tvTopic.text = "#$bean#"
                binding.tvTopic.visibility = View.VISIBLE
            }
        })
        type.d.show()
    }

    private fun startRecode() {
        val recordAudioDialogUxinFragment = RecordAudioDialogCircleFragment.newInstance()
        // Limits of 3 and 30 go to the recorder; the finished time is shown with an "s" suffix.
        recordAudioDialogUxinFragment.setMinTime(3)
        recordAudioDialogUxinFragment.setMaxTime(30)
        recordAudioDialogUxinFragment.show(supportFragmentManager, RecordAudioDialogCircleFragment::class.java.simpleName)
        recordAudioDialogUxinFragment.setOnCancelListener { //取消录音
            recordAudioDialogUxinFragment.dismiss()
        }
        // On completion the local path and time are stored, and the add-voice row is swapped for
        // the clip row.
        recordAudioDialogUxinFragment.setOnCompleListener { time, path ->
            System.out.println("-----> ${path}  ${time}")
            binding.rlVoice.visibility = View.VISIBLE
            binding.llAddVoice.visibility = View.GONE
            binding.tvVoiceTime.text = "${time}s"
            myVoice = path
            myVoiceTime = time
        }

    }

    private val STOP = 0
    private val PLAY = 4
    private var voicePlayStatus = STOP
    private var voicePlayer: VoicePlayer? = null
    /**
     * Any current player is stopped and dropped before a new one plays myVoice, so two clips never
     * overlap; the finish callback sets the status back to STOP.
     */
    private fun playVoice() {
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer?.play(myVoice)
        voicePlayStatus = PLAY
        voicePlayer?.setOnFinishPlayListener(object : VoicePlayer.OnFinishPlayListener {
            override fun finish() {
                voicePlayStatus = STOP
            }
        })
    }

    /**
     * Set by the recorder callback and sent as voiceTime.
     */
    var myVoiceTime = 0

    /**
     * The check reads myVoice rather than path. A blank or "http" value skips the upload and
     * submits at once; otherwise OSS is set up first, and a failed setup only hides loading, so
     * nothing is submitted.
     */
    fun uploadAudioInit(path: String) {
        if (myVoice.isBlank() || myVoice.startsWith("http")) {
            uploadDynamic()
            return
        }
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

    private fun uploadAudio(path: String) {
        // The voice is uploaded under the "image/" prefix. On success it moves to the UI thread,
        // stores the URL in myVoice and submits. On failure it shows a toast and hides loading
        // without submitting.
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                System.out.println("-----> ${progress}")
            }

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
     * 压缩图片
     */
    private fun photoCompress(iCompressCallback: ICompressCallback) {
        // Luban leaves files under 200 KB uncompressed. Completion is detected by counting:
        // complete fires once the count of results equals the count of non-blank images.
        photoCompressLists.clear()
        Luban.with(this).load(photoLists.filter { it.isNotBlank() }).ignoreBy(200).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                photoCompressLists.add(file.path)
                if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                    iCompressCallback.complete()
                }
            }

            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                // On error the photoLists entry at the current count is used as is, so the count
                // still advances and completion can still fire.
                photoCompressLists.add(photoLists[photoCompressLists.size])
                if (photoCompressLists.size == photoLists.filter { it.isNotBlank() }.size) {
                    iCompressCallback.complete()
                }
            }
        }).launch()
    }

    /**
     * Called once, when every non-blank image has a compressed or fallback path.
     */
    interface ICompressCallback {
        fun complete()
    }

    /**
     * 开始上传图片
     */
    fun uploadImageInit(path: String, iUploadCallback: IUploadCallback) {
        // OSS is set up before each image or video upload; if setup fails, only loading is hidden
        // and the callback never fires, so the submit stops there.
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


    private fun uploadImage(path: String, iUploadCallback: IUploadCallback) {
        // Success switches to the UI thread before calling back, so photoUploadLists and the views
        // are only touched on the main thread; failure shows a toast and hides loading without
        // calling back.
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                System.out.println("-----> ${progress}")
            }

            override fun success(url: String) {
                System.out.println("-----> ${url}    ${Thread.currentThread().name}")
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


    /**
     * Receives the uploaded URL on the main thread.
     */
    interface IUploadCallback {
        fun complete(url: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any voice still playing when the screen closes.
        voicePlayer?.stop()
    }
}
