/*
 * Shows a bottom-sheet dialog for binding an inviting user by id, phone and up to four images,
 * then submits through `InviteVM.bindInviteUser`. Image paths live in `adapter.list`, with a blank
 * entry at the end that stands for the add tile. On confirm, if only that tile is present the
 * request goes out at once. Otherwise loading is shown, OSS is initialised, each image is
 * compressed by Luban and uploaded, and the joined URLs are submitted. The private counters below
 * coordinate those asynchronous callbacks and are reset by `photoAssemble` on each attempt.
 */
package com.pelrivia.secondmoveliveproject.dialog.invite

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.activity.mine.InviteBindingRecordActivity
import com.pelrivia.secondmoveliveproject.adapter.invite.InviteBindingImageAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.DialogInviteBindUserBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils
import com.pelrivia.secondmoveliveproject.presenter.InviteVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 绑定邀请用户
 */
class DialogInviteBindUser(var context: BaseActivityNew) {

    var binding: DialogInviteBindUserBinding = DialogInviteBindUserBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var adapter = InviteBindingImageAdapter()
    var vm = InviteVM()

    init {
        // Hides the loading shown before the upload, whether the bind succeeded or not.
        vm.inviteBindingUserResult.observeForever {
            this.context.hideLoading()
            if (it.code == 0) {
                iBindingListener?.bindingSuccess()
                dialog.dismiss()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val id = binding.etId.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            // Only the id is required; an empty phone is still submitted.
            if (id.isEmpty()) {
                ToastshowUtils.showToastSafe("请输入邮箱和手机号后4位")
                return@setOnClickListener
            }
            // A size of 1 can only be the lone blank placeholder, because four real images remove
            // the placeholder, so the request is sent with no images.
            if (adapter.list.size == 1) {
                submitRequest("")
            } else {
                this.context.showLoading()
                initOss()
            }
        }

        // Seeds the blank placeholder that the adapter shows as the add tile.
        adapter.list.add("")
        binding.rvImg.adapter = adapter
        binding.rvImg.layoutManager = GridLayoutManager(this.context, 3)

        adapter.setIClickListener(object : InviteBindingImageAdapter.IClickListener{
            override fun clickDel(position: Int) {
                adapter.list.removeAt(position)
                // Deleting from a full list of four images leaves no blank entry, so the add tile
                // is restored.
                if (adapter.list.filter { it.isNullOrBlank() }.size == 0) {
                    adapter.list.add("")
                }
                adapter.notifyDataSetChanged()
            }

            override fun clickAdd() {
                selectPic()
            }
        })

        binding.tvBindingRecord.setOnClickListener {
            this.context.startActivity(Intent(this.context, InviteBindingRecordActivity::class.java))
        }

    }

    interface IBindingListener{
        fun bindingSuccess()
    }

    var iBindingListener: IBindingListener? = null

    //最终请求
    private fun submitRequest(imgs: String) {
        val id = binding.etId.text.toString().trim()
        val phone = binding.etPhone.text.toString().trim()
        vm.bindInviteUser(id, phone, imgs)
    }

    private fun selectPic() {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(4 - adapter.list.filter { !it.isNullOrBlank() }.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    for (media in result) {
                        // Inserts before the last element so the placeholder stays at the end,
                        // e.g. ["a",""] plus "b" gives ["a","b",""].
                        adapter.list.add(adapter.list.size - 1, media.realPath)
                    }
                    // Four images plus the placeholder make five entries; dropping the last one
                    // hides the add tile once the limit is reached.
                    if (adapter.list.size >= 5) {
                        adapter.list.removeLast()
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }
            })
    }

    private fun initOss() {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            // The upload starts only after OSS is ready; on failure the loading is hidden and
            // nothing is submitted.
            override fun initSucess() {
                super.initSucess()
                photoAssemble()
            }

            override fun initFail() {
                super.initFail()
                context.hideLoading()
            }
        })
    }

    /**
     * `tempList` gathers paths ready to upload, `selectImageSize` is the target count, `tempSize`
     * counts finished uploads of either outcome, and `uploadFail` records any failure.
     */
    private val tempList = ArrayList<String>()
    private var tempSize = 0
    private var selectImageSize = 0
    private val uploadSuccessPath = ArrayList<String>()
    private var uploadFail = false

    private fun photoAssemble() {
        tempList.clear()
        tempSize = 0
        uploadFail = false
        uploadSuccessPath.clear()
        // Counts only real paths, so the blank placeholder is never compressed or uploaded.
        selectImageSize = adapter.list.filter { !it.isNullOrBlank() }.size
        for (position in 0 until selectImageSize) {
            val localMedia = adapter.list.filter { !it.isNullOrBlank() }[position]
            photoCompress(localMedia)
        }
    }

    private fun photoCompress(path: String) {
        // Luban skips compressing files under 100 KB; each image reports back through one of the
        // callbacks below.
        Luban.with(context).load(File(path)).ignoreBy(100).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}KB")
                    //判断是最后一张
                    tempList.add(file.absolutePath)
                    // Upload begins only after every image has reported, successfully or not.
                    if (tempList.size == selectImageSize) {
                        uploadImage()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    //判断是最后一张
                    tempList.add(path)
                    if (tempList.size == selectImageSize) {
                        uploadImage()
                    }
                }
            }).launch()
    }

    //上传图片
    private fun uploadImage(){
        // All uploads start together; their callbacks decide the outcome by counting.
        for (s in tempList){
            OssUtils.getInstance().uploadByPath("image/",s, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    uploadSuccessPath.add(url)
                    tempSize += 1
                    // Only the callback that completes the count acts; any earlier failure means a
                    // toast and no submit.
                    if (tempSize == selectImageSize) {
                        if (uploadFail){
                            context.hideLoading()
                            ToastshowUtils.showToastSafe("上传失败")
                        }else{
                            // Joins with commas and trims the trailing one, e.g. ["u1","u2"] gives
                            // "u1,u2".
                            var imgUrl = ""
                            for (entity in uploadSuccessPath) {
                                imgUrl += "$entity,"
                            }
                            if (!TextUtils.isEmpty(imgUrl)){
                                imgUrl = imgUrl.substring(0, imgUrl.length - 1)
                                submitRequest(imgUrl)
                            }else{
                                submitRequest(imgUrl)
                            }
                        }
                    }
                }

                override fun failure() {
                    println("-----> failure")
                    // A failure still counts toward the total so the final check can fire; if it
                    // is the last callback, the failure is reported here.
                    tempSize += 1
                    uploadFail = true
                    if (tempSize == selectImageSize){
                        context.hideLoading()
                        ToastshowUtils.showToastSafe("上传失败")
                    }
                }
            })
        }
    }
}
