/*
 * Exposes the invite screens' server calls as LiveData results. Each public method sends its
 * arguments as text form parameters to one endpoint through EasyHttp.post and returns at once; the
 * asynchronous callback later posts a WrapperBean to the field paired with that method. A
 * transport or server error becomes a wrapper built locally with code -1 and the exception
 * message, while a response body is parsed by Gson into the wrapper carrying the server's own
 * code. Each method writes only its own field and no state is shared, so the calls may be made in
 * any order.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.InviteBean
import com.pelrivia.secondmoveliveproject.bean.InviteBindingRecordBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class InviteVM : ViewModel() {
    /**
     * postValue may be called from any thread, and observers are notified on the main thread.
     * Because the fields are var, an observer is tied to the LiveData instance held when it
     * subscribes.
     */
    var inviteInfoResult = MutableLiveData<WrapperBean<InviteBean>>();
    var inviteBindingEmailResult = MutableLiveData<WrapperBean<Any>>();
    var inviteBindingUserResult = MutableLiveData<WrapperBean<Any>>();
    var exportInviteRecordResult = MutableLiveData<WrapperBean<Any>>();
    var inviteBindingRecordResult = MutableLiveData<WrapperBean<InviteBindingRecordBean>>();

    /**
     * Every argument is sent as text: sex 1, usercode "A12" and pageno 2 become the parameters
     * "1", "A12" and "2". Each page replaces the previous value of inviteInfoResult rather than
     * being appended to it.
     */
    fun inviteInfo(sex: Int, usercode: String, pageno: Int) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_INFO)
            .params("sex", sex.toString())
            .params("usercode", usercode.toString())
            .params("pageno", pageno.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<InviteBean>().apply {
                        // -1 marks a failure built on the client, so observers can tell it apart
                        // from a parsed server reply without checking another field.
                        code = -1
                        msg = e.message
                    }
                    inviteInfoResult.postValue(
                        wrapperBean
                    )
                }

                override fun onSuccess(s: String?) {
                    // The anonymous TypeToken subclass keeps InviteBean as the type argument at
                    // runtime, which a plain class literal would lose to erasure. A null body
                    // makes fromJson return null, and that null is posted as it is.
                    val wrapperBean =
                        Gson().fromJson<WrapperBean<InviteBean>>(s, object : TypeToken<WrapperBean<InviteBean>>() {}.type)
                    inviteInfoResult.postValue(
                        wrapperBean
                    )
                }
            })
    }

    // phone is accepted but not sent to the server
    fun bindInviteUser(
        usercode: String, phone: String, images: String = "" //图片
    ) {
        // images defaults to empty text, so the images parameter is still sent when the caller
        // gives none.
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BINDING_USER)
            .params("usercode", usercode.toString())
            .params("images", images.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                    inviteBindingUserResult.postValue(
                        wrapperBean
                    )
                }

                override fun onSuccess(s: String?) {
                    // With Any as the type argument, Gson fills the generic part with its own
                    // maps, lists, strings or numbers, so a JSON 5 arrives as the Double 5.0 and
                    // observers must cast.
                    val wrapperBean = Gson().fromJson<WrapperBean<Any>>(
                        s,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    inviteBindingUserResult.postValue(
                        wrapperBean
                    )
                }
            })
    }

    fun bindEmail(
        email: String
    ) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BINDING_EMAIL)
            .params("email", email.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                    inviteBindingEmailResult.postValue(
                        wrapperBean
                    )
                }

                override fun onSuccess(s: String?) {
                    val wrapperBean =
                        Gson().fromJson<WrapperBean<Any>>(s, object : TypeToken<WrapperBean<Any>>() {}.type)
                    inviteBindingEmailResult.postValue(
                        wrapperBean
                    )
                }
            })
    }

    fun exportInviteRecord(
        startDate: String,
        endDate: String
    ) {
        // startDate and endDate are forwarded exactly as given, and no format or order check is
        // done here.
        EasyHttp.post(BaseNetWorkAllApi.INVITE_RECORD)
            .params("startDate", startDate.toString())
            .params("endDate", endDate.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                    exportInviteRecordResult.postValue(
                        wrapperBean
                    )
                }

                override fun onSuccess(s: String?) {
                    val wrapperBean =
                        Gson().fromJson<WrapperBean<Any>>(s, object : TypeToken<WrapperBean<Any>>() {}.type)
                    exportInviteRecordResult.postValue(
                        wrapperBean
                    )
                }
            })
    }

    fun inviteBindingRecord(pageno: Int) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BINDING_RECORD)
            .params("pageno", pageno.toString())
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<InviteBindingRecordBean>().apply {
                        code = -1
                        msg = e.message
                    }
                    inviteBindingRecordResult.postValue(
                        wrapperBean
                    )
                }

                // As in inviteInfo, each page replaces the previous value of
                // inviteBindingRecordResult instead of adding to it.
                override fun onSuccess(s: String?) {
                    val wrapperBean = Gson().fromJson<WrapperBean<InviteBindingRecordBean>>(
                        s,
                        object : TypeToken<WrapperBean<InviteBindingRecordBean>>() {}.type
                    )
                    inviteBindingRecordResult.postValue(
                        wrapperBean
                    )
                }
            })
    }
}
