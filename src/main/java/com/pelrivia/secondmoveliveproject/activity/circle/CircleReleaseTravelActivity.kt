/*
 * Runs a form that publishes a new city guide post or edits an existing one, with up to nine
 * pictures. onCreate wires the view-model observers, the horizontal picture list, the click
 * handlers and the intent data, in that order. On release the text fields are checked first. Then
 * local pictures are compressed with Luban, and those without an "http" prefix are uploaded
 * through OssUtils. Once every slot has a URL, the URLs are joined and sent as a release or an
 * update. photoLists holds the picture paths plus a blank "add" slot at its end, and the compress
 * and upload lists are filled by the same indexes.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleImageAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CityTalentBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleReleaseTravelBinding
import com.pelrivia.secondmoveliveproject.presenter.CityTalentVM
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CircleReleaseTravelActivity : BaseActivityNew() {

    companion object {

        //发布
        const val RELEASE_HOME = 1
        //圈发布
        const val RELEASE_CIRCLE = 2
        //发布类型
        const val RELEASE_TYPE = "release_type"
        //发布小圈信息
        const val DATA_CIRCLE = "data_circle_id"
        //编辑
        const val DATA_TRAVEL = "data_Travel"
    }

    /**
     * The observers in initVM close the screen after a successful call; release and delete also
     * refresh user info first.
     */
    private lateinit var binding: ActivityCircleReleaseTravelBinding

    private lateinit var photoAdapter: CircleImageAdapter

    private lateinit var vm: CityTalentVM

    private lateinit var userInfoVM: UserInfoVM

    /**
     * Local paths or remote URLs in display order, with at most one blank entry as the last "add"
     * slot; the adapter shares this list.
     */
    private val photoLists = ArrayList<String>()

    /**
     * One slot per non-blank picture, filled asynchronously with a compressed file path, the
     * original entry, or an http URL; an empty string means still pending.
     */
    private val photoCompressLists = ArrayList<String>()

    /**
     * One slot per picture, filled with the final remote URL; buildImage submits only when no slot
     * is empty.
     */
    private val photoUploadLists = ArrayList<String>()

    /**
     * Taken from the intent for a new post, or from the edited bean in edit mode.
     */
    private var releaseType: Int = RELEASE_CIRCLE

    /**
     * Reused between attempts, so fields set by an earlier release stay on it.
     */
    var requestBean: CityTalentBean = CityTalentBean()

    private var travelData: CityTalentBean? = null

    /**
     * -1 means no circle was given, and then groupId is left unset on the request.
     */
    private var circleId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleReleaseTravelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopPadding(binding.llRoot)

        initVM()

        initView()

        initListener()

        initData()
    }

    private fun initVM() {
        userInfoVM = UserInfoVM()
        vm = CityTalentVM()
        // The delete observer below shows the message whatever the code; these two show it only on
        // failure.
        vm.releaseCityTalentResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                userInfoVM.getUserInfo()
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.updateCityTalentResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.delCityTalentResult.observe(this) {
            if (it.code == 0) {
                userInfoVM.getUserInfo()
                finish()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }
    }

    private fun initView() {
        // The blank entry is the "add" slot that the adapter shows for picking more pictures.
        photoLists.add("")
        photoAdapter = CircleImageAdapter(photoLists)
        binding.rvImg.adapter = photoAdapter
        binding.rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initListener() {

        photoAdapter.setIClickListener(object : CircleImageAdapter.IClickListener {
            // Removing one of nine pictures leaves no blank entry, so the "add" slot is appended
            // again at the end.
            override fun del(index: Int) {
                photoLists.removeAt(index)
                val filter = photoLists.filter { it.isBlank() }
                if (filter.isEmpty()) {
                    photoLists.add("")
                }
            }

            override fun add() {
                selectPhoto()
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvRelease.setOnClickListener {
            releaseCityTalent()
        }

        binding.tvDel.setOnClickListener {
            // tvDel is made visible by setTravelData, which runs only when an edited post was
            // passed in.
            vm.delCityTalent(travelData!!.id, userinfo.id)
        }
    }

    private fun initData() {

        circleId = intent.getIntExtra(DATA_CIRCLE, -1)

        // When the DATA_TRAVEL extra is present, the screen runs in edit mode.
        intent.getSerializableExtra(DATA_TRAVEL)?.let { travelData = it as CityTalentBean }

        if (travelData != null) {
            setTravelData()
        }

        // In edit mode, releaseType was already copied from the edited bean by setTravelData.
        if (travelData == null) {
            releaseType = intent.getIntExtra(RELEASE_TYPE, RELEASE_CIRCLE)
        }
    }

    private fun setTravelData() {
        binding.tvDel.visibility = View.VISIBLE
        travelData?.let {
            releaseType = it.releaseType
            binding.etLoc.setText(it.city)
            binding.etGuide.setText(it.guideType)
            binding.etTime.setText(it.idleTime)
            binding.etCar.setText(it.vehicle)
            binding.etSpeciality.setText(it.hobby)
            binding.etFee.setText(it.guidePrice)
            binding.etContent.setText(it.content)
            // buildImage stores URLs with a trailing comma, so "a,b," splits into "a", "b", "".
            // The blank element is skipped.
            val split = it.image.split(",")
            split.forEach {
                if (!it.isBlank()) {
                    // Inserting at size - 1 keeps the blank "add" slot last.
                    photoLists.add(photoLists.size - 1, it)
                }
            }
            // With nine images the list holds ten entries, so the last one, the blank add slot, is
            // dropped and no more can be added.
            if (photoLists.size > 9) {
                photoLists.removeLast()
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each field must be non-blank; the first empty one stops the release with a toast naming it.
     */
    private fun releaseCityTalent() {
        val loc = binding.etLoc.text.toString().trim()
        val guide = binding.etGuide.text.toString().trim()
        val time = binding.etTime.text.toString().trim()
        val car = binding.etCar.text.toString().trim()
        val speciality = binding.etSpeciality.text.toString().trim()
        val fee = binding.etFee.text.toString().trim()
        val content = binding.etContent.text.toString().trim()
        if (loc.isBlank()) {
            ToastshowUtils.showToastSafe("请设置坐标城市")
            return
        }
        if (guide.isBlank()) {
            ToastshowUtils.showToastSafe("请设置导游类型")
            return
        }
        if (time.isBlank()) {
            ToastshowUtils.showToastSafe("请设置空余时间")
            return
        }
        if (car.isBlank()) {
            ToastshowUtils.showToastSafe("请设置出行工具")
            return
        }
        if (speciality.isBlank()) {
            ToastshowUtils.showToastSafe("请设置兴趣爱好")
            return
        }
        if (fee.isBlank()) {
            ToastshowUtils.showToastSafe("请设置导游价格")
            return
        }
        if (content.isBlank()) {
            ToastshowUtils.showToastSafe("请设置简介")
            return
        }

        requestBean.city = loc
        requestBean.guideType = guide
        requestBean.idleTime = time
        requestBean.vehicle = car
        requestBean.hobby = speciality
        requestBean.guidePrice = fee
        requestBean.content = content
        requestBean.multimediaType = 1
        requestBean.releaseType = releaseType
        requestBean.userId = UserBeanHelper.getUserBean(this).data.id.toString()
        if (circleId != -1) {
            requestBean.groupId = circleId.toString()
        }

        // At least one picture is required. The loading dialog stays up until a view-model
        // observer or an upload or OSS-init failure hides it.
        val any = photoLists.any { it.isNotBlank() }
        if (any) {
            showLoading()
            photoCompress(object : ICompressCallback {
                override fun complete() {
                    photoUploadLists.clear()
                    // The list is pre-filled with empty slots so each async result can be written
                    // at its own index.
                    photoCompressLists.forEach { photoUploadLists.add("") }
                    photoCompressLists.forEachIndexed { index, it ->
                        if (it.startsWith("http")) {
                            photoUploadLists[index] = it
                            buildImage()
                            return@forEachIndexed
                        }
                        uploadImageInit(it, object : IUploadCallback {
                            override fun complete(url: String) {
                                photoUploadLists[index] = url
                                buildImage()
                            }
                        })
                    }
                }
            })
        } else {
            ToastshowUtils.showToastSafe("请选择图片")
        }
    }

    /**
     * Runs after every filled slot and acts only once none is empty. For example, ["u1","u2"]
     * becomes "u1,u2,". Edit mode sends an update carrying cityGuideId; otherwise a new release is
     * sent.
     */
    private fun buildImage() {
        if (photoUploadLists.none { it.isEmpty() }) {
            var data = ""
            photoUploadLists.forEach {
                data += "$it,"
            }
            requestBean.image = data

            if (travelData != null) {
                requestBean.cityGuideId = travelData!!.id
                vm.updateCityTalent(requestBean)
            } else {
                vm.releaseCityTalent(requestBean)
            }
        }
    }

    private fun selectPhoto() {
        // The picker opens only when both storage and camera permission checks return true.
        if (requestStoragePermission() && requestCameraPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9 - photoLists.count { it.isNotBlank() })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.forEach {
                            // Each picked path goes before the blank add slot. The removal below
                            // drops that slot once nine pictures are present.
                            photoLists.add(photoLists.size - 1, it.realPath)
                        }
                        if (photoLists.size > 9) {
                            photoLists.removeLast()
                        }
                        photoAdapter.notifyDataSetChanged()
                    }

                    override fun onCancel() {
                    }

                })
        }
    }

    /**
     * The index from photoLists also addresses photoCompressLists. This lines up because the only
     * blank entry is the last one, which is skipped.
     */
    private fun photoCompress(callback: ICompressCallback) {
        photoCompressLists.clear()
        photoLists.forEach { if (it.isNotBlank()) photoCompressLists.add("") }
        photoLists.forEachIndexed { index, it ->
            if (it.isBlank()) return@forEachIndexed   // the add slot is no picture

            if (it.startsWith("http")) {
                photoCompressLists[index] = it
                if (photoCompressLists.none { it.isEmpty() }) {
                    callback.complete()
                    // This return leaves photoCompress itself. It fires when this URL fills the
                    // last pending slot, for example when every picture is already remote.
                    return
                }
                return@forEachIndexed
            }

            Luban.with(this)
                .load(it)
                .ignoreBy(200)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.e("zq", "开始压缩")
                    }

                    override fun onSuccess(file: File) {
                        Log.e("zq", "压缩成功，压缩后图片位置:${file.path}" + "压缩后图片大小:${file.length() / 1024}KB")
                        // Completion is checked on every success, because compressions finish in
                        // any order; only the call that fills the last slot triggers it.
                        photoCompressLists[index] = file.path
                        if (photoCompressLists.none { it.isEmpty() }) {
                            callback.complete()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("zq", "压缩失败,原图上传")
                        // On a compress error the original entry from photoLists is stored in place
                        // of a compressed file, so the list can still reach completion.
                        photoCompressLists[index] = it
                        if (photoCompressLists.none { it.isEmpty() }) {
                            callback.complete()
                        }
                    }

                }).launch()
        }
    }

    /**
     * OSS is initialized again for each picture before its upload. If that fails, loading is
     * hidden and that slot never fills, so nothing is submitted.
     */
    private fun uploadImageInit(path: String, callback: IUploadCallback) {
        OssUtils.getInstance()
            .init(object : OnOssInitSuccessListener() {
                override fun initSucess() {
                    super.initSucess()
                    uploadImage(path, callback)
                }

                override fun initFail() {
                    super.initFail()
                    hideLoading()
                }
            })
    }

    private fun uploadImage(path: String, callback: IUploadCallback) {
        OssUtils.getInstance()
            .uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url    ${Thread.currentThread().name}")
                    // Posting to the UI thread keeps the writes to photoUploadLists and the
                    // view-model calls in buildImage on the main thread.
                    runOnUiThread { callback.complete(url) }
                }

                override fun failure() {
                    // The slot stays empty after a failure, so buildImage never submits; the user
                    // has to press release again.
                    ToastshowUtils.showToastSafe("获取图片失败,请重试")
                    hideLoading()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Called once all compression slots are filled.
     */
    interface ICompressCallback {
        fun complete()
    }

    /**
     * Receives the remote URL of one uploaded picture.
     */
    interface IUploadCallback {
        fun complete(url: String)
    }


}
