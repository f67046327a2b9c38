package com.pelrivia.secondmoveliveproject.utils.oss

import com.google.gson.JsonParser
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Uploads pictures and media: the file is posted (multipart: dir, file; header token) to
 * BaseNetWorkAllApi.APP_UPLOAD on the API server, whose reply {code, data} gives the file's public URL.
 * Callbacks come on the main thread.
 */
class OssUtils private constructor() {

    interface IOssCallBack {
        fun progress(progress: Int)
        fun success(url: String)
        fun failure()
    }

    /** nothing to fetch beforehand: the API session authorises the upload */
    fun init(listener: OnOssInitSuccessListener) {
        EasyHttp.runOnMain { listener.initSucess() }
    }

    fun uploadByPath(dir: String, localPath: String, cb: IOssCallBack) {
        val file = File(localPath)
        val url = EasyHttp.resolve(UPLOAD_PATH)
        if (!file.isFile || url == null) {
            EasyHttp.runOnMain { cb.failure() }
            return
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("dir", dir)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .build()
        val token = SharedPreferencesUtils.getString(null, "token", "") ?: ""
        val request = Request.Builder().url(url).header("token", token).post(body).build()
        EasyHttp.runOnMain { cb.progress(0) }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EasyHttp.runOnMain { cb.failure() }
            }

            override fun onResponse(call: Call, response: Response) {
                val remote = try {
                    val json = JsonParser.parseString(response.body()?.string() ?: "").asJsonObject
                    if (json.get("code")?.asInt == 0) json.get("data")?.asString else null
                } catch (e: Exception) {
                    null
                } finally {
                    response.close()
                }
                EasyHttp.runOnMain {
                    if (remote.isNullOrEmpty()) cb.failure() else {
                        cb.progress(100)
                        cb.success(remote)
                    }
                }
            }
        })
    }

    companion object {
        /** upload endpoint, relative to the API base URL */
        const val UPLOAD_PATH = BaseNetWorkAllApi.APP_UPLOAD
        private val single by lazy { OssUtils() }

        fun getInstance(): OssUtils = single
    }

    /** the same instance for Java callers that go through OssUtils.Companion_2 */
    object Companion_2 {
        @JvmStatic
        fun getInstance(): OssUtils = OssUtils.getInstance()
    }
}
