/*
 * Shows the user's saved custom images in a four-column grid and lets them send, delete or add
 * images. initView builds the adapter with its placeholder item and the click callbacks. initVM,
 * run from initListener, subscribes to ChatVM results and requests the first list; it reads act
 * and adapter, so initView must run first. A delete confirmation saves the tapped position in
 * delPosition, and the delete result then removes that row. An upload runs from the gallery picker
 * through Luban compression, OSS init and OSS upload to addCustomImage, and a successful add
 * reloads the whole list.
 */
package com.by.im

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.ui.CustomImageManagerActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.adapter.DialogCustomImageAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.CustomImageBean
import com.pelrivia.secondmoveliveproject.databinding.ImFragmentCustomImageBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal
import com.pelrivia.secondmoveliveproject.presenter.ChatVM
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Server images sit after one empty CustomImageBean at position 0, so server item i is at adapter
 * position i + 1.
 */
// Dormant: created only on a tap of ivCommonWords (MyChatFragment line 484), which line 473 hides (J56).
class IMCustomImageFragment : BaseNewFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImFragmentCustomImageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImFragmentCustomImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in initView, so initVM and every callback depend on initView having run.
     */
    lateinit var act: FragmentActivity
    lateinit var vm: ChatVM

    override fun initData() {
    }

    override fun initListener() {
        // Observers are bound to viewLifecycleOwner, so this must run after onCreateView.
        initVM()
    }

    override fun initView() {
        act = requireActivity()
        adapter = DialogCustomImageAdapter(act)
        // Seeding the placeholder here shows it before the first list result arrives.
        adapter.list.add(CustomImageBean())
        binding.rvImage.adapter = adapter
        binding.rvImage.layoutManager = GridLayoutManager(act, 4)
        adapter.iClickListener = object : DialogCustomImageAdapter.IClickListener {
            override fun onClickAdd() {
                // The activity returns no result here; the grid only refreshes when a later list
                // request runs.
                startActivity(Intent(requireActivity(), CustomImageManagerActivity::class.java))
            }

            override fun sendImage(bean: CustomImageBean) {
                // Beans with any other state are dropped silently, and nothing is sent when
                // iClickImageListener is null.
                if (bean.state == 1)
                    iClickImageListener?.onSendImage(bean)
            }

            override fun delImage(bean: CustomImageBean, position: Int) {
                val dialog = DialogNormal(act)
                dialog.dialog.show()
                dialog.binding.tvContent.text = "确定删除当前图片？"
                dialog.binding.tvConfirm.setOnClickListener {
                    // Recorded only on confirm, so a cancelled dialog leaves the previous value in
                    // place.
                    delPosition = position
                    // The server row is identified by bean.id, while position is used only for the
                    // local removal.
                    vm.delCustomImage(UserBeanHelper.getUserBean(act).data.id, bean.id)
                    dialog.dialog.dismiss()
                }
            }
        }
    }

    private fun initVM() {
        vm = ChatVM()
        vm.customImageAddResult.observe(viewLifecycleOwner) {
            // A successful add reloads the full list instead of inserting one item.
            if (it.code == 0) vm.getCustomImageList(UserBeanHelper.getUserBean(act).data.id)
            else ToastshowUtils.showToastSafe(it.msg)
        }
        vm.customImageListResult.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                // Clearing and then re-adding the placeholder keeps the offset of one; three
                // server images give a list of size 4.
                adapter.list.clear()
                adapter.list.add(CustomImageBean())
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else ToastshowUtils.showToastSafe(it.msg)
        }
        vm.customImageDelResult.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                // delPosition is already an adapter position, so it needs no offset adjustment.
                adapter.list.removeAt(delPosition)
                adapter.notifyItemRemoved(delPosition)
            } else ToastshowUtils.showToastSafe(it.msg)
        }
        vm.getCustomImageList(UserBeanHelper.getUserBean(act).data.id)
    }


    lateinit var adapter: DialogCustomImageAdapter
    /**
     * Stays -1 until a delete is confirmed.
     */
    var delPosition = -1
    /**
     * Width and height hold the picked image's size until ossUpload passes them to addCustomImage.
     */
    var width = 0
    var height = 0
    private fun picPhoto() {
        PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single-selection mode is set, so only the first entry is used.
                    if (result.isEmpty()) return
                    val media = result[0]
                    // compressPath is preferred, then realPath; an empty result skips the upload
                    // entirely.
                    val path = if (!TextUtils.isEmpty(media.compressPath)) {
                        media.compressPath
                    } else if (!TextUtils.isEmpty(media.realPath)) {
                        media.realPath
                    } else if (!TextUtils.isEmpty(media.realPath)) {
                        media.realPath
                    } else ""
                    if (!TextUtils.isEmpty(path)) {
                        // These are the original media's dimensions, and they are sent even when
                        // Luban produces a smaller file.
                        width = media.width
                        height = media.height
                        compressImageCallback(path)
                    }
                }

                override fun onCancel() {}
            })
    }


    private fun compressImageCallback(path: String) {
        // Luban leaves files of 200 KB or less uncompressed; on error, the original path is
        // uploaded.
        Luban.with(act).load(File(path)).ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    initOss(file.absolutePath)
                }

                // Fall back to uploading the original file
                override fun onError(throwable: Throwable) {
                    initOss(path)
                }
            }).launch()
    }

    private fun initOss(imgPath: String) {
        // OSS is initialised before every upload; if init fails, nothing further happens.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                ossUpload(imgPath)
            }

            override fun initFail() {
                super.initFail()
            }
        })
    }


    private fun ossUpload(path: String) {
        OssUtils.getInstance()
            .uploadByPath("image/", path, object : OssUtils.IOssCallBack {
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    // The suffix is taken from the last dot, so "abc.gif" gives ".gif" and type 2;
                    // the comparison is case-sensitive.
                    val s = url.substring(url.lastIndexOf("."))
                    // Type 2 marks a gif, 1 a still image
                    vm.addCustomImage(
                        UserBeanHelper.getUserBean(act).data.id, url,
                        if (s == ".gif") 2 else 1, width, height
                    )
                }

                override fun failure() {
                    println("-----> failure")
                    // No retry is made, and width and height keep their values.
                    ToastshowUtils.showToastSafe("上传失败")
                }
            })
    }

    /**
     * The host implements this to send the chosen image into the chat.
     */
    interface IClickImageListener {
        fun onSendImage(image: CustomImageBean)
    }

    /**
     * When this is null, image taps are ignored.
     */
    var iClickImageListener: IClickImageListener? = null
}
