/*
 * Performs a login with a code returned by the caller's sign-in flow. weChatLogin first configures
 * the shared EasyHttp client and then posts the code, handing the outcome to loginResult as a JSON
 * string. Unlike InviteVM, a failure is turned back into JSON, so observers parse a single format
 * for both outcomes.
 */
package com.pelrivia.secondmoveliveproject.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.utils.OAIDUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders

class LoginVM : ViewModel() {
    var loginResult = MutableLiveData<String>()
    val base_url: String = "https://api.example"

    /**
     * A fresh HttpHeaders is built on each call, and its oaid value comes from OAIDUtils with the
     * given context.
     */
    private fun getRequestHeader(context: Context): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("platform", "Android")
        headers.put("appName", "com.wuyuxx.xxul")
        headers.put("version", "300")
        headers.put("oaid", OAIDUtils.getOAID(context))
        return headers
    }

    fun weChatLogin(context: Context, code: String?) {
        val requestHeader = getRequestHeader(context)
        // This configuration must run before the post below, because EasyHttp.post works through
        // this shared instance and would otherwise use whatever base URL and headers were set
        // earlier. Each timeout is 10000 ms, which is ten seconds.
        EasyHttp.getInstance()
            .debug("RxEasyHttp", false)
            .setReadTimeOut(10000L)
            .setWriteTimeOut(10000L)
            .setConnectTimeout(10000L)
            .setRetryCount(3)//默认网络不好自动重试3次
            .setRetryDelay(500)//每次延时500ms重试
            .setRetryIncreaseDelay(500)//每次延时叠加500ms
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)
            .setCacheDiskConverter(SerializableDiskConverter())//默认缓存使用序列化转化
            .addCommonHeaders(requestHeader)
            .setHostnameVerifier(BaseAppLication.UnSafeHostnameVerifier(BaseNetWorkAllApi.baseUrlIP))
        EasyHttp.post(BaseNetWorkAllApi.LOGIN_WECHAT)
            .params("code", code)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Any>().apply {
                        // this.code is required here, because a plain code would resolve to the
                        // method's String? parameter rather than the wrapper field.
                        this.code = -1
                        msg = e.message
                    }
                    // Serializing the wrapper keeps loginResult as JSON in both branches.
                    loginResult.postValue(
                        Gson().toJson(wrapperBean)
                    )
                }

                override fun onSuccess(s: String?) {
                    // The raw body is passed on unparsed, so a null body posts null.
                    loginResult.postValue(
                        s
                    )
                }
            })
    }
}
