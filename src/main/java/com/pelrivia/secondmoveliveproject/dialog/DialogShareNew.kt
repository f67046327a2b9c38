/*
 * Offers share actions for a circle in a bottom dialog: send a webpage link to a WeChat chat or
 * the timeline, copy the same link to the clipboard, or open CircleCreateImageActivity with the
 * circle bean. The invite code is read from the stored user once, at construction, and the WeChat
 * API object is created and registered in init. Callers assign circleData, title and content after
 * construction and before any tap. Each link joins the mini-circle base, circleData's id and that
 * invite code.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.circle.CircleCreateImageActivity
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.DialogShareNewBinding
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable

class DialogShareNew(act: AppCompatActivity) {
    var act:AppCompatActivity = act

    var  bindng: DialogShareNewBinding = DialogShareNewBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog( bindng.root)
    var inviteCode = ""

    private var wxApi: IWXAPI

    var title = ""
    var content=""

    /**
     * Must be set before the WeChat or copy-link views are tapped, because both read its id with
     * !!.
     */
    var circleData: CircleBean? = null

    init {
        inviteCode = UserBeanHelper.getUserBean(act).getData().getCode()



        wxApi = WXAPIFactory.createWXAPI(act, "YOUR_WX_APP_ID")
        wxApi.registerApp("YOUR_WX_APP_ID")

        bindng.llWx.setOnClickListener {
            wechatShare(SendMessageToWX.Req.WXSceneSession)// flag = 0 表示 微信好友
        }
        bindng.llWxCircle.setOnClickListener {
            wechatShare(SendMessageToWX.Req.WXSceneTimeline)// flag = 1 表示 微信朋友圈
        }

        bindng.llCopyLink.setOnClickListener {
            val clipboard = this.act.getSystemService(FragmentActivity.CLIPBOARD_SERVICE) as ClipboardManager
            // The link has the form base?groupId=<id>&inviteCode=<code>, the same string
            // wechatShare uses as the page URL.
            clipboard.text =UserBeanHelper.getMiniCircleInviteCode().toString()+"?groupId="+circleData!!.id+"&inviteCode="+inviteCode
            ToastshowUtils.showToastSafe("邀请码已复制")
            dialog.dismiss()
        }

        bindng.llCreateIamge.setOnClickListener {
            // The bean is passed as a Serializable extra under the key "data"; a null circleData
            // is passed as null.
            this.act.startActivity(Intent(this.act, CircleCreateImageActivity::class.java).putExtra("data", circleData as Serializable?))
            dialog.dismiss()
        }
    }

    /**
     * Callers use this to offer the create-image action; this class never hides it again.
     */
    fun showCreateImage(){
        bindng.llCreateIamge.visibility = View.VISIBLE
    }

    private fun wechatShare(flag: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserBeanHelper.getMiniCircleInviteCode().toString()+"?groupId="+circleData!!.id+"&inviteCode="+inviteCode
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        // The launcher icon is decoded again on every share and used as the message thumbnail.
        val thumb = BitmapFactory.decodeResource(act.resources, R.mipmap.ic_launcher)
        msg.setThumbImage(thumb)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as this request's transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // The scene is whichever constant the click listener passed: chat session or timeline.
        req.scene = flag
        wxApi.sendReq(req)
        dialog.dismiss()
    }
}
