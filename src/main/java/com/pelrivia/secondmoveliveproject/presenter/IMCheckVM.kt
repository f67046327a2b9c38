/*
 * Saves a video snapshot bitmap to a file, uploads it to OSS and reports the resulting URL to the
 * backend together with the other party's code. The chain runs reportImage, then initOss, then
 * uploadImage once init succeeds, then reportImageService once the upload succeeds. An OSS init
 * failure or an upload failure ends the chain, the upload failure with only a log line. The final
 * request ignores its outcome, so the caller learns nothing beyond an IOException from saving.
 */
package com.pelrivia.secondmoveliveproject.presenter

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.pelrivia.secondmoveliveproject.utils.FileUtils
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.io.IOException

class IMCheckVM : ViewModel() {

    @Throws(IOException::class)
    fun reportImage(bitmap: Bitmap, txCode: String, mContext: Context) {
        // The fixed name "snapshotVideo.png" means each call writes to the same file name; an
        // IOException from saving reaches the caller, as @Throws declares.
        val tempPath = FileUtils.saveInSdCard(mContext, "snapshotVideo.png", bitmap)
        initOss(tempPath, txCode)
    }

    /**
     * 上传图片到后台
     */
    fun reportImageService(img: String, otherId: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_VIDEO_SNAPSHOT)
            .params("otherId", otherId)
            .params("pic", img)
            .execute(object : SimpleCallBack<String>() {
                // Both callbacks are empty, so neither success nor failure of the report is passed
                // on.
                override fun onError(e: ApiException) {}
                override fun onSuccess(result: String?) {}
            })
    }

    /**
     * 初始化OSS
     */
    private fun initOss(imgPath: String, txCode: String) {
        // The upload starts only from initSucess; initFail adds nothing beyond the super call.
        OssUtils.getInstance().init(object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadImage(imgPath, txCode)
            }

            override fun initFail() {
                super.initFail()
            }
        })
    }

    private fun uploadImage(newPath: String, txCode: String) {
        OssUtils.getInstance().uploadByPath("image/", newPath, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                println("uploadImage-----> $progress")
            }

            // The uploaded URL goes out as pic, with txCode sent as otherId.
            override fun success(url: String) {
                println("uploadImage-----> $url")
                reportImageService(url, txCode)
            }

            override fun failure() {
                println("uploadImage-----> failure")
            }
        })
    }

}
