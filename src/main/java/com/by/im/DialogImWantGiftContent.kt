/*
 * Builds a wish-list dialog in which the user writes a wish, picks or shoots a photo or video, and
 * shares the text to WeChat as a web-page message. The constructor inflates the layout, shows the
 * dialog and sets up two click handlers. Tapping the image checks permissions and may ask whether
 * the user wants a photo or a video. It then either launches the camera through the caller's
 * launcher or opens a single-pick gallery. Both routes end in setImageData, which stores imgPath.
 * Sharing needs non-blank text and a non-empty imgPath; it registers the WeChat API, sends the
 * request and dismisses the dialog.
 */
package com.by.im

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelrivia.secondmoveliveproject.databinding.DialogWantGiftContentBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils
import com.pelrivia.secondmoveliveproject.dialog.PermissionRequestTipDialog
import com.pelrivia.secondmoveliveproject.utils.GlideEngine
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity
import com.wuyuxx.xxul.R

import java.util.ArrayList

/**
 * imgPath is only set through setImageData, so on the camera path it stays empty until the result
 * of launcherExchange is passed back there.
 */
class DialogImWantGiftContent (
    var act: Activity,
    var launcherExchange: ActivityResultLauncher<Intent>,
    var isCamera: Boolean // true 表示现拍，false表示从相册选择
) {

    /**
     * Assigned first in init, before any handler can read it.
     */
    var binding: DialogWantGiftContentBinding
    var dialog: AlertDialog? = null
    var imgPath = "" // 图片路径
    /**
     * Set by the photo-or-video chooser; when video is not offered it stays false, so the camera
     * and the gallery open for photos.
     */
    var isVideo = false // true 表示视频，false表示照片
    /**
     * These labels must match the strings in the when branches of clickItem exactly, or isVideo
     * keeps its previous value.
     */
    private var list = ArrayList<String>()
    /**
     * True only when the user bean's isDisplayVide equals 1.
     */
    var showVideo = false
    /**
     * Created on each share tap, just before wechatShare, which relies on it having been set.
     */
    private var wxApi: IWXAPI? = null

    init {
        binding = DialogWantGiftContentBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showNormalDialog(act, binding.root, 45, true)
        showVideo = UserBeanHelper.getUserBean(act).data.isDisplayVide == 1
        // Camera mode also changes the title and the hint; gallery mode keeps the layout's own
        // texts.
        if (isCamera) {
            binding.tvTitle.text = "现拍"
            binding.etContent.hint = "现拍求打赏，说点什么吧~"
            list.add("拍照")
            list.add("拍视频")
        } else {
            list.add("照片")
            list.add("视频")
        }

        binding.ivImage.setOnClickListener { // 选照片或视频
            // requestPermission returns false while any of the three permissions is missing and
            // only shows the tip dialog, so the user has to tap again after granting.
            if (requestPermission()) {
                if (showVideo) { // 如果支持视频，弹窗选择
                    val dialogStringItemType = DialogStringItemType(act)
                    dialogStringItemType.setData(list)
                    dialogStringItemType.setIClickItemListener(object : DialogStringItemType.IClickItemListener{
                        override fun clickItem(str: String) {
                            // A label matching neither branch leaves isVideo unchanged.
                            when(str) {
                                "拍照", "照片" -> isVideo = false
                                "视频", "拍视频" -> isVideo = true
                            }
                            nextFunction()
                        }
                    })
                    dialogStringItemType.d.show()
                } else { // 不支持视频，直接下一步
                    nextFunction()
                }
            }
        }

        binding.tvShare.setOnClickListener {    // 必须输入心愿，并且必须选择图片
            // The text is trimmed before the check, so a wish made only of spaces is rejected; the
            // same trimmed text becomes the message description.
            if (binding.etContent.text.toString().trim().isBlank()) {
                ToastshowUtils.showToastSafe("请输入心愿")
                return@setOnClickListener
            }
            if (imgPath.isEmpty()) {
                ToastshowUtils.showToastSafe("请选择图片")
                return@setOnClickListener
            }
            // 到这里心愿单内容完整，开始分享到微信
            wxApi = WXAPIFactory.createWXAPI(act, "YOUR_WECHAT_APP_ID")
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            // Flag 0 sends the message to a chat session under the fixed title.
            wechatShare(0, "心愿单", binding.etContent.text.toString().trim())
        }
    }

    private fun nextFunction() {
        if (isCamera) { // 现拍逻辑
            val cameraIntent = Intent(act, CameraActivity::class.java)
            if (isVideo) { // 视频拍摄
                // Only the camera_type extra differs between video and photo; the tag is the same
                // for both.
                cameraIntent.putExtra("camera_type", 258)
            } else { // 照片拍摄
                cameraIntent.putExtra("camera_type", 257)
            }
            cameraIntent.putExtra("tag", "exchange")
            launcherExchange.launch(cameraIntent)
        } else { // 相册选择逻辑
            pictureSelector()
        }
    }

    private fun pictureSelector() { // 打开相册选择

        // The mime type follows isVideo, so the gallery lists only videos or only images.
        PictureSelector.create(act).openGallery(if (isVideo) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE)// 单选
            .isDisplayCamera(false)   // 不显示拍照按钮
            .setFilterVideoMaxSecond(15)// 设置视频可选取的最大秒数 视频最大15秒
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // In single selection mode the first entry is the picked item; its realPath is
                    // stored and shown.
                    setImageData(result[0].realPath)
                }

                // Cancelling leaves imgPath and the displayed image unchanged.
                override fun onCancel() {}
            })
    }

    /**
     * Public so that a camera result can be fed in the same way as a gallery pick; the share check
     * reads the stored path, and the loaded image becomes the share thumbnail.
     */
    fun setImageData(img:String) { // 给Pic设置图片
        this.imgPath = img
        GlideUtils.loadNormalGS(imgPath,binding.ivImage,15,15)
    }

    private fun wechatShare(flag: Int, title: String, content: String) { // 微信分享，flag 为 0 分享到会话，否则分享到朋友圈
        val webPage = WXWebpageObject()
        // The link is the invite code; the chosen media itself is not sent, it is only drawn into
        // the thumbnail.
        webPage.webpageUrl = UserBeanHelper.getInviteCode()
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = content

        BitmapFactory.decodeResource(act.resources, R.mipmap.ic_launcher)
        // The thumbnail is whatever ivImage currently displays, which is the image loaded from
        // imgPath.
        val drawable = binding.ivImage.drawable

        msg.setThumbImage(getBitmap(drawable))
        val req = SendMessageToWX.Req()
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // Any non-zero flag selects the timeline.
        req.scene = if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        wxApi!!.sendReq(req)
        dialog?.dismiss()
    }

    /**
     * Drawables reporting OPAQUE need no alpha, so they get RGB_565 at 2 bytes per pixel instead
     * of 4. For example, a 200 by 200 opaque drawable takes 80,000 bytes rather than 160,000.
     */
    private fun getBitmap(drawable: Drawable): Bitmap { //drawable 转换成bitmap
        val bitmap = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ) else Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // The bounds are set to the intrinsic size so the drawable fills the bitmap exactly.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }




    fun requestPermission(): Boolean { // 检查权限
        // Returns true only when storage, camera and microphone are all granted.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(act, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) { // 全部已授权
            return true
        } else { // 有未授权的，弹窗说明后申请
            val dialog = PermissionRequestTipDialog(act)
            dialog.setTitle("存储空间/相机权限/语音权限使用说明").setContent("用于添加头像，照片，视频录制等场景中读取/拍照和写入相册文件")
            dialog.dialog?.show()
            dialog.binding.tvConfirm.setOnClickListener {
                dialog.dialog?.dismiss()
                // When a rationale should be shown, the request leaves out RECORD_AUDIO and asks
                // only for storage and camera.
                if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { // 当前已拒绝过一次
                    ActivityCompat.requestPermissions(act, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 10)
                } else {
                    ActivityCompat.requestPermissions(
                        act,
                        arrayOf<String>(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                        ),
                        10
                    )
                }
            }
        }
        // Returns false at once, before the user answers, whenever a permission is missing.
        return false
    }
}
