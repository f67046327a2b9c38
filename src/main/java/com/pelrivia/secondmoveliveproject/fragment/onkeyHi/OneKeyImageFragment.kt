/*
 * Lets the user keep a list of at most five images, shown in a three-column grid and stored on the
 * server through OneKeyHiVM. A new image comes from the gallery picker or the camera screen, is
 * compressed with Luban in avatarProcess, uploaded to OSS in uploadAvatar, and its URL is sent
 * with vm.oneKeyAdd. Add and delete results both lead to refreshList, so the grid always mirrors
 * the server list rather than local edits. The loading indicator shown before compression or
 * deletion is hidden only by a result observer or an upload or OSS failure.
 */
package com.pelrivia.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentOneKeyImageBinding
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class OneKeyImageFragment : BaseNewFragment() {
    private lateinit var binding: FragmentOneKeyImageBinding
    private lateinit var adapter: OneKeyImageAdapter
    /**
     * Caps both add buttons and the counter label; with five items listed, both clicks return at
     * once.
     */
    private val MAX: Int = 5

    lateinit var vm: OneKeyHiVM

    /**
     * Builds a new view model per view and binds observers to viewLifecycleOwner, so they stop
     * when the view is destroyed; they read adapter, so initView must have run before any result
     * arrives.
     */
    private fun initVM() {
        vm = OneKeyHiVM()
        vm.oneKeyListResult.observe(viewLifecycleOwner) {
            // A successful list result replaces the adapter contents wholesale, and the label
            // shows the count, e.g. three images gives "（3/5）".
            if (it.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加图片（" + adapter.list.size + "/" + MAX + "）"
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.addOneKeyHiResult.observe(viewLifecycleOwner) {
            // Pairs with showLoading in avatarProcess; on success the list is reloaded from the
            // server instead of inserting the new item locally.
            hideLoading()
            if (it.code == 0) {
                refreshList();
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.delOneKeyHiResult.observe(viewLifecycleOwner) {
            // Pairs with showLoading in clickDel.
            hideLoading()
            if (it.code == 0) {
                refreshList();
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            if (adapter.list.size >= MAX) return@setOnClickListener
            // When permission is not yet granted the click does nothing, so the user must tap
            // again after granting.
            if (!(requireActivity() as BaseActivityNew).requestStoragePermission()) {
                return@setOnClickListener
            }
            PictureSelector.create(requireActivity())
                .openGallery(
                    SelectMimeType.ofImage()
                )
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Single selection mode, so only the first entry is used; an empty
                        // realPath is skipped without showing loading.
                        if (result.isEmpty())
                            return
                        val images = result[0]
                        val imagePath = images.realPath
                        if (!TextUtils.isEmpty(imagePath)) {
                            // false marks a gallery image, which later becomes imageShoot 0.
                            avatarProcess(imagePath, false)
                        }
                    }

                    override fun onCancel() {}
                })
        }
        binding.tvCamera.setOnClickListener {
            if (adapter.list.size >= MAX) return@setOnClickListener
            if (!(requireActivity() as BaseActivityNew).requestCameraPermission()) {
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), CameraActivity::class.java)
            // The same value 257 is passed as the request code and matched in onActivityResult.
            intent.putExtra("camera_type", 257)
            intent.putExtra("tag", "auth")
            startActivityForResult(intent, 257)
        }
        adapter.setIClickListener(object : OneKeyImageAdapter.IClickListener {

            // Only the server id is sent; position is not used because the grid is refreshed from
            // the server result.
            override fun clickDel(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val map = HashMap<String, Any>()
                map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                map["id"] = bean.id
                vm.oneKeyDel(map)
            }

        })
    }

    override fun initData() {
        refreshList()
    }

    /**
     * Sends the same oneChatType value as the add request in uploadAvatar, so the listed entries
     * are the kind this screen adds.
     */
    private fun refreshList() {
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        map["oneChatType"] = 3
        vm.getOneKeyListInfo(map)
    }

    override fun initView() {
        adapter = OneKeyImageAdapter()
        binding.rvImage.adapter = adapter
        binding.rvImage.layoutManager = GridLayoutManager(requireActivity(), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOneKeyImageBinding.inflate(inflater, container, false)
        // Observers are attached here, once per created view, before the view is returned.
        initVM()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored and no loading is shown for them.
        if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            val imagePath = FileUtil.getPathFromUri(
                data!!.data
            )

            // true marks a camera shot, sent as imageShoot 1.
            avatarProcess(imagePath, true)
        }
    }

    /**
     * Shows loading, compresses the image, and uploads the compressed file; if compression fails,
     * the original path is uploaded instead, so both outcomes reach uploadAvatar.
     */
    fun avatarProcess(imagePath: String, isCamera:Boolean) {
        showLoading()
        Luban.with(requireActivity())
            .load(File(imagePath))
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                    )
                    uploadAvatar(file.absolutePath, isCamera)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadAvatar(imagePath, isCamera)
                }
            }).launch()
    }

    /**
     * Initialises OSS on every upload, then uploads under the "image/" prefix; only after a
     * successful upload is the add request sent.
     */
    private fun uploadAvatar(filePath: String, isCamera: Boolean) {
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                OssUtils.getInstance()
                    .uploadByPath("image/", filePath, object : OssUtils.IOssCallBack {
                        override fun progress(progress: Int) {
                            println("-----> $progress")
                        }

                        // The loading indicator stays up until the addOneKeyHiResult observer
                        // hides it.
                        override fun success(url: String) {
                            val map = HashMap<String, Any>()
                            map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                            map["oneChatType"] = 3
                            map["content"] = url
                            map["voiceSize"] = 0
                            // 1 for camera shots, 0 for gallery picks, taken from the isCamera
                            // flag passed down from avatarProcess.
                            map["imageShoot"] = if (isCamera) 1 else 0
                            vm.oneKeyAdd(map)
                        }

                        override fun failure() {
                            // Upload failure ends the flow here, so loading must be hidden now; no
                            // add request is sent.
                            ToastshowUtils.showToastSafe("上传失败")
                            hideLoading()
                        }
                    })
            }

            override fun initFail() {
                super.initFail()
                // An OSS init failure hides loading with no message and no upload.
                hideLoading()
            }
        })
    }
}
