/*
 * Pays an Alipay order string and passes the raw result back to CircleDetailActivity through its
 * handler.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.pelrivia.secondmoveliveproject.bean.WrapperBean

class CircleDetailPayRunnable10(private val activity: CircleDetailActivity, private val bean: WrapperBean<Any>):Runnable {
    /**
     * payV2 blocks until the payment ends, so run this off the main thread. The order is bean.data
     * as text, and the result is posted as message 10001.
     */
    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.payV2(bean.data.toString(), true)
        val msg = Message()
        msg.what = 10001
        msg.obj = result
        activity.mHandler.sendMessage(msg)
    }

}
