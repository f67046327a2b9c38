/*
 * Lets the user rewrite a circle's intro text and replace its cover, then submits the change
 * through CircleVM. The circle comes from a serialized CircleBean extra and supplies most of the
 * submitted fields. The current user's bean supplies userId and the header avatar. Picking a cover
 * starts a chain that must run in order: OSS init, then Luban compression, then OSS upload, with
 * the resulting URL kept in coverUrl for the next submit. A zero code from updateCircleResult
 * closes the screen, and any other code shows its message.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityCreateCircleProfileBinding
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Edits the profile of the circle passed in the "data" extra. A picked cover image is uploaded to
 * OSS before the form is submitted.
 */
// Dormant: nothing opens this activity (J30).
class CircleCreateProfileActivity : BaseActivityNew() {

    lateinit var binding: ActivityCreateCircleProfileBinding
    private var data: CircleBean? = null //上一页传输过来的圈子信息
    private lateinit var vm: CircleVM
    /**
     * The order matters: the view model and its observer exist before any listener can trigger a
     * submit, and initData fills views that are already bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateCircleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // A code of 0 ends the edit by finishing the activity; any other code leaves the form open
        // and shows the server's msg.
        vm.updateCircleResult.observe(this) {
            if (it.code == 0) {
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvNext.setOnClickListener {
            // When no circle extra was passed, data is null and all the group fields, groupId
            // included, are left out, so only userId, content, isLookWechat and groupCoverImage
            // are sent.
            val map = HashMap<String, Any>()
            data?.apply {
                map["groupId"] = id
                map["minGroupName"] = minGroupName
                map["groupHeads"] = groupHeads
                map["groupClass"] = groupClass
                map["isMoney"] = isMoney
                map["moneyNum"] = moneyNum
                map["trendsLabel"] = trendsLabel
                map["trendsLimits"] = trendsLimits
                map["isOneDay"] = isOneDay
            }
            map["userId"] = UserBeanHelper.getUserBean(this).data.id
            map["content"] = binding.etContent.text.toString().trim()
            map["groupCoverImage"] = ""
            map["isLookWechat"] = 2
            // coverUrl holds the uploaded image URL, or is empty until an upload succeeds.
            map["groupCoverImage"] = coverUrl

            vm.updateCircleProfile(map)
        }
        binding.ivBgBig.setOnClickListener {
            // 单选一张图片
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                     // The selector is in single-selection mode, so only the first result is read.
                     // coverUrl is cleared so that a submit made during the upload does not send
                     // the previous cover. The loader stays up until the upload or the OSS init
                     // ends.
                     upLoadType =2
                    imgPath = result[0].realPath
                    coverUrl = ""
                    GlideUtils.loadNormal(imgPath,binding.ivBgBig)
                    showLoading("上传中。。。")
                    initOss()
                }

                // Cancelling keeps the earlier image and coverUrl as they were.
                override fun onCancel() {
                }

            })
        }
    }

    /**
     * The extra is optional: if it is missing or null, data stays null and the title and cover
     * views keep their layout defaults.
     */
    private fun initData() {
        (intent.getSerializableExtra("data") as CircleBean?)?.let {
            data = it
        }
        data?.apply {
            GlideUtils.loadReduceAvatar(groupHeads, binding.ivCover)
            binding.tvTitle.text = minGroupName
        }
        UserBeanHelper.getUserBean(this).data?.apply {
            GlideUtils.loadReduceAvatar(pic, binding.ivAvatar)
            binding.tvName.text = nick
        }
    }

    private fun initView() {

    }

    var imgPath :String = ""
    private var coverUrl: String = ""
    var upLoadType = -1
    /**
     * Starts the upload chain for imgPath. Compression begins only inside the init success
     * callback. On init failure the loader is hidden with no message, and coverUrl stays empty.
     */
    fun initOss(){
        //必须先初始化，然后在调用方法上传
        OssUtils.getInstance().init(object : OnOssInitSuccessListener(){
            override fun initSucess() {
                super.initSucess()
                photoCompress(imgPath)
            }

            override fun initFail() {
                super.initFail()
                hideLoading()
            }
        })

    }

    /**path为选择的文件，OSS 初始化成功后上传文件*/
    private fun photoCompress(path: String) {
        //压缩图片
        Luban.with(this).load(File(path)) // 传入要压缩的图片
            .ignoreBy(200) // 忽略不压缩图片的大小
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq","开始压缩")
                }

                // The compressed file is uploaded by its absolute path in place of the picked
                // original.
                override fun onSuccess(file: File) {
                    Log.e("zq","压缩成功，压缩后图片位置:" + file.getPath()+ "压缩后图片大小:" + file.length() / 1024 + "KB")
                    val newPath = file.absolutePath
                    uploadImage(newPath)
                }

                // A compression failure does not stop the upload: the uncompressed picked file is
                // sent instead, so the user still gets a cover.
                override fun onError(e: Throwable) {
                    Log.e("zq","压缩失败,原图上传")
                    uploadImage(path)
                }
            }).launch() // 启动压缩
    }

    /**
     * Uploads under the image/ prefix. Both outcomes hide the loader, but only success sets
     * coverUrl, so a submit after a failure sends an empty cover.
     */
    private fun uploadImage(newPath: String) {
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> $url")
                hideLoading()
                // coverUrl takes the remote URL, which the next button sends as groupCoverImage.
                coverUrl = url
            }

            override fun failure() {
                println("-----> failure")
                hideLoading()
                ToastshowUtils.showToastSafe("上传失败")
            }
        })
    }
}
