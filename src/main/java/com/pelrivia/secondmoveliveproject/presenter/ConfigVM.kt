/*
 * Fetches start-up configuration from the audit base URL and applies it to process-wide state.
 * Each public call first reconfigures the shared EasyHttp instance with timeouts, retries, base
 * URL, common headers and hostname verifier. It then installs a TLS socket factory built from the
 * platform's default trust store before posting its request. getLoadUrl sets the CS_SJ_MODE and
 * store flags, rewrites and persists BaseNetWorkAllApi.baseUrlIP, and reports the parsed reply
 * through loadUrlResult. getConfigService only saves the service page address in shared
 * preferences.
 */
package com.pelrivia.secondmoveliveproject.presenter

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.tracking.ETHelper
import com.pelrivia.secondmoveliveproject.utils.OAIDUtils
import com.pelrivia.secondmoveliveproject.utils.helper.ConfigHelper
import com.galsabex.common.QyCommon
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils

import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 获取程序配置相关的
 */
class ConfigVM : ViewModel() {
    /**
     * On success this receives the parsed load-url reply; on failure it receives a bean with code
     * -1 and the exception message. postValue lets either callback publish from any thread.
     */
    var loadUrlResult = MutableLiveData<WrapperBean<String>>()
    /**
     * Builds the base headers that each call adds as common headers. The comefrom value is sent
     * under two spellings, and the OAID is read from the given context on every call.
     */
    private fun getRequestHeader(context: Context): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("platform", "Android")
        headers.put("appName", "com.wuyuxx.xxul")
        headers.put("version", "300")
        headers.put("oaid", OAIDUtils.getOAID(context))
        headers.put("comefrom", "" + QyCommon.comeFrom)
        headers.put("comeFrom", "" + QyCommon.comeFrom)
        return headers
    }

    /**
     * Creates a trust manager for the platform default algorithm, initialised with a null KeyStore
     * so the system's default trusted certificates apply. It wraps the first X509TrustManager in a
     * TLS context and installs that socket factory on EasyHttp's OkHttp builder. If no X509
     * manager is returned, first throws NoSuchElementException.
     */
    private fun applyDefaultTls() {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        val trustManager = tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        EasyHttp.getOkHttpClientBuilder().sslSocketFactory(sslContext.socketFactory, trustManager)
    }

    /**
     * Passes an empty code, so no code header is sent.
     */
    fun getLoadUrl(context: Context, phone: String = "", accessToken: String = "") {
        getLoadUrl(context, phone, accessToken, "")
    }

    /**
     * accessToken and code become extra headers only when they are non-empty. phone is sent as the
     * loginname form field and may be empty.
     */
    fun getLoadUrl(
        context: Context,
        phone: String = "",
        accessToken: String = "",
        code: String?
    ) {
        val requestHeader = getRequestHeader(context)
        if (accessToken.isNotEmpty()) {
            requestHeader.put("accessToken", accessToken)
        }
        if (!code.isNullOrEmpty()) {
            requestHeader.put("code", code)
        }
        // Reconfigures the shared EasyHttp singleton on every call: 10 000 ms timeouts, 3 retries
        // with a 500 ms delay and a 500 ms increase, and the audit base URL rather than baseUrlIP,
        // which this very request may change.
        EasyHttp.getInstance().debug("RxEasyHttp", false)
            .setReadTimeOut(10 * 1000)
            .setWriteTimeOut(10 * 1000)
            .setConnectTimeout(10 * 1000)
            .setRetryCount(3)
            .setRetryDelay(500)
            .setRetryIncreaseDelay(500)
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIPAudit)
            .setCacheDiskConverter(SerializableDiskConverter())
            .addCommonHeaders(requestHeader)

            .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        // Runs after the builder settings and before the post is issued, so the builder already
        // carries this TLS factory when the request starts.
        applyDefaultTls()
        EasyHttp.post(BaseNetWorkAllApi.app_load_url)
            .params("comefrom", QyCommon.comeFrom.toString())
            .params("loginname", phone.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean = WrapperBean<String>()
                    bean.code = -1
                    bean.msg = e.message
                    loadUrlResult.postValue(bean)
                }

                override fun onSuccess(s: String) {
                    val anyBean =
                        Gson().fromJson<WrapperBean<String>>(s, object :
                            TypeToken<WrapperBean<String>?>() {}.type)
                    if (anyBean.code == 0) {
                        val data = anyBean.data
                        val msg = anyBean.msg
                        // TextUtils.equals treats a null data as different from "1", so null and
                        // every other value take the else branch. Both branches reinitialise IM
                        // after setting the mode.
                        if (TextUtils.equals(data, "1")) {
                            QyCommon.CS_SJ_MODE = false
                            ConfigHelper.setStore(false)
                            BaseAppLication.getInstance().initIM()
                        } else {
                            QyCommon.CS_SJ_MODE = true
                            ConfigHelper.setStore(true)
                            BaseAppLication.getInstance().initIM()
                        }
                        if (msg.startsWith("http")) {
                            BaseNetWorkAllApi.baseUrlIP = msg
                        } else {
                            BaseNetWorkAllApi.baseUrlIP = "http://" + msg
                        }
                    }
                    //保存最新的baseUrlIP
                    ConfigHelper.setStoreUrl(BaseNetWorkAllApi.baseUrlIP)
                    // Like the save of baseUrlIP above and the post below, this runs whatever the
                    // reply code is. With a non-zero code, the saved URL is the baseUrlIP already
                    // in place.
                    ETHelper.getETPrivateAgreement()
                    ETHelper.getETUserAgreement()
                    loadUrlResult.postValue(anyBean)
                }
            })
    }

    /**
     * 获取客服网页地址，保存到 WEB_SERVICE_URL
     */
    fun getConfigService(context: Context) {
        // Uses the same shared-client setup as getLoadUrl, with only the base headers.
        val requestHeader = getRequestHeader(context)
        EasyHttp.getInstance().debug("RxEasyHttp", false)
            .setReadTimeOut(10 * 1000)
            .setWriteTimeOut(10 * 1000)
            .setConnectTimeout(10 * 1000)
            .setRetryCount(3)
            .setRetryDelay(500)
            .setRetryIncreaseDelay(500)
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIPAudit)
            .setCacheDiskConverter(SerializableDiskConverter())
            .addCommonHeaders(requestHeader)

            .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        applyDefaultTls()
        EasyHttp.post(BaseNetWorkAllApi.WEB_SERVICE_URL)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean = WrapperBean<String>()
                    bean.code = -1
                    bean.msg = e.message
                }

                override fun onSuccess(s: String) {
                    val stringBean =
                        Gson().fromJson<WrapperBean<String>>(s, object :
                            TypeToken<WrapperBean<String>>() {}.type)
                    // Nothing is saved when the code is non-zero or data is null. The stored
                    // address always contains a "?": "host/page" is saved as "host/page?", while
                    // "host/page?id=1" is kept unchanged.
                    if (stringBean.code != 0 || stringBean.data == null) return
                    if (stringBean.data.contains("?")) {
                        SharedPreferencesUtils.saveString(
                            context,
                            "WEB_SERVICE_URL",
                            stringBean.data
                        )
                    } else {
                        SharedPreferencesUtils.saveString(
                            context,
                            "WEB_SERVICE_URL",
                            stringBean.data + "?"
                        )
                    }
                }
            })
    }
}
