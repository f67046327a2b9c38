/*
 * Shows users as rows with avatar, gender icon, nickname, signature, age, tag and online marker,
 * and a tap opens that user's profile or starts a video call. A video tap runs three requests in
 * sequence: the callee's call status, then a balance check, then a match request. Each one starts
 * only from the previous one's success, and only a successful match reaches TUICallKit. The
 * loading indicator shown by the first request stays up through the whole chain, and each handled
 * ending path hides it.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.MainActivity
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.ChatTalentBean
import com.pelrivia.secondmoveliveproject.databinding.ItemCircleChatTalentBinding
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.RepeatClick
import com.pelrivia.secondmoveliveproject.utils.TagUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * act is typed as BaseActivityNew because the call chain uses its showLoading and hideLoading; it
 * is also cast to Context or Activity for intents, dialogs and TUICallKit. list is read directly
 * by index when binding, so after changing it the adapter must be notified.
 */
class ChatTalentAdapter(var act: BaseActivityNew, var list: ArrayList<ChatTalentBean> = ArrayList()) : RecyclerView.Adapter<ChatTalentAdapter.ViewHolder>()  {
    var isShare = false
    inner class ViewHolder(var binding: ItemCircleChatTalentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemCircleChatTalentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = holder.binding
        var bdata = list[position]

        GlideUtils.loadNormal(bdata.pic, binding.ivAvatar)

        // sex 1 and 2 pick the two gendered icons, and any other value, e.g. 0, gets the default
        // icon. Every branch sets an image because recycled rows would otherwise keep the previous
        // row's icon.
        if (bdata.sex==1){
            binding.ivGender.setImageResource(R.drawable.man_icon)
        }else if (bdata.sex==2){
            binding.ivGender.setImageResource(R.drawable.girl_icon)
        }else{
            binding.ivGender.setImageResource(R.drawable.sex_icon_moren)
        }


        binding.tvNickname.text = bdata.nick
        binding.tvSign.text = bdata.mysign
        binding.tvAge.text = "${bdata.age}岁"

        TagUtils.setTag(act as Context,binding.llTag,binding.ivTag,binding.tvTag,bdata.definition)

        // Values 0 and 1 both show the marker, and any other value hides it.
        if (bdata.onlinestatus == 0){
            binding.tvOnlineStatus.visibility = View.VISIBLE
        }else if(bdata.onlinestatus == 1) {
            binding.tvOnlineStatus.visibility = View.VISIBLE
        }else{
            binding.tvOnlineStatus.visibility = View.GONE
        }


        // The target is decided at tap time by comparing the row's id with the signed-in user's
        // id. A match opens PersonalDetailsActivity in self mode with no userid; otherwise the id
        // is passed as a string together with other mode.
        binding.root.setOnClickListener {
            System.out.println("-----> ${bdata.id} -----> ${UserBeanHelper.getUserBean(act as Context).data.id}")

            if (bdata.id == UserBeanHelper.getUserBean(act as Context).data.id){
                act.startActivity(
                    Intent(
                        act as Context,
                        PersonalDetailsActivity::class.java
                    ).putExtra("isSelfOrOther", "self")
                )
            }else{
                act.startActivity(
                    Intent(
                        act as Context,
                        PersonalDetailsActivity::class.java
                    ).putExtra("userid", bdata.id.toString())
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }

        // A call is refused with a toast when the row's sex equals the signed-in user's, e.g. both
        // 2. Otherwise RepeatClick drops quick repeat taps, so one tap does not start the request
        // chain twice.
        binding.llVideo.setOnClickListener {
            if (bdata.sex ==  UserBeanHelper.getUserBean(act as Context).data.sex){
                ToastshowUtils.showToastSafe("同性之间,禁止交流")
            }else{
                if (!RepeatClick.isFastDoubleClick()){
                    checkoutGroup(bdata)
                }
            }
        }
    }

    /**
     * Entry to the call chain; it only forwards to getUserChatStatus.
     */
    private fun checkoutGroup(bdata: ChatTalentBean) {
        getUserChatStatus(bdata)
    }

    // 查询对方是否开通
    private fun getUserChatStatus(bdata: ChatTalentBean){
        // showLoading is called only here. The later requests rely on it still showing, and each
        // path that ends the chain calls hideLoading.
        act.showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId",bdata.tengxuncode)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        // Only code 0 with videoStatus "1" continues, leaving the loading
                        // indicator up for checkHaveBanlance. Any other videoStatus, or a non-zero
                        // code, hides it and shows a toast; the second case uses the server's msg.
                        if(code == 0){
                            val data = jsonObject.optJSONObject("data")
                            val voiceStatus = data.optString("voiceStatus")
                            if ("1" == data.optString("videoStatus")){
                                checkHaveBanlance(bdata)
                            }else {
                                act.hideLoading()
                                ToastUtil.toastShortMessage("对方未开通视频通话")
                            }

                        }else{
                            act.hideLoading()
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e3: JSONException) {
                        act.hideLoading()
                        e3.printStackTrace()
                    }
                }

        })
    }

    // 剩余钻石是否支持通话
    private fun checkHaveBanlance(bdata: ChatTalentBean){
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
            .params("tengxuncode",bdata.tengxuncode)
            .params("type","2")
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()

                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        if(code == 0){
                            val obj = jsonObject.optJSONObject("data")
                            val free = obj.optString("free")
                            val isEnoughVideo = obj.optString("isEnoughVideo")
                            val isEnoughVoice = obj.optString("isEnoughVoice")

                            // isEnoughVideo "0" ends the chain: DialogChargeDiamond is shown and
                            // loading is hidden. Any other value, including a missing key, goes on
                            // to getVideoOnlineData with loading still up.
                            if (isEnoughVideo == "0"){
                                var dialog = DialogChargeDiamond(act as Activity)
                                dialog.setIPayListener(object : DialogChargeDiamond.IPayListener {
                                    override fun paySuccess() {}
                                })
                                dialog.getD().show()
                                act.hideLoading()
                            }else{
                                getVideoOnlineData(bdata)
                            }
                        }else{
                            act.hideLoading()
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e3: JSONException) {
                        act.hideLoading()
                        e3.printStackTrace()
                    }
                }

            })
    }

    // 匹配
    private fun getVideoOnlineData(bdata: ChatTalentBean) {
        // Unlike the two earlier requests, this one sends txCode through HttpParams and sets the
        // accessToken and timeStamp flags.
        var params = HttpParams()
        params.put("txCode",bdata.tengxuncode)
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====视频匹配onError==", "==" + e.message)
                }

                override fun onSuccess(t: String?) {
                    // Loading is hidden before parsing, so the chain's indicator ends here
                    // whatever the response holds.
                    act.hideLoading()
                    Log.i("====视频匹配onSuccess==", "==" + t)
                    try {
                        val jsonObject1 = JSONObject(t)
                        // getInt and getString throw JSONException on missing keys, unlike the opt
                        // calls above, so a missing code, data or jieguo falls to the catch and is
                        // only printed. data is read as a string and then parsed again as its own
                        // object.
                        val status = jsonObject1.getInt("code")
                        if (status == 0) {
                            val data = jsonObject1.getString("data")
                            val jsonObject2 = JSONObject(data)
                            //jieguo 为 1 表示匹配成功
                            if (jsonObject2.getString("jieguo") == "1") {
                                // The callee's id and tengxuncode go into MainActivity's static
                                // fields, and the call below reads txCode back from there.
                                MainActivity.sendUserId = bdata.id.toString()
                                MainActivity.txCode = bdata.tengxuncode

                                    //视频通话

                                    val params = TUICallDefine.CallParams()
                                    // userData is the JSON of a one-key map that holds the
                                    // caller's own video URL under videoUrl. call gets a null
                                    // callback, so its result is not observed here.
                                    val userInfo = HashMap<String, String>()
                                    userInfo["videoUrl"] = UserBeanHelper.getUserBean(act as Context).data.video
                                    params.userData = Gson().toJson(userInfo)
                                    var mTUICallKit = TUICallKit.createInstance(act as Context)
                                    mTUICallKit.call(MainActivity.txCode, TUICallDefine.MediaType.Video,params,null)

                            } else {
                                ToastUtil.toastLongMessage("对方忙！")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
