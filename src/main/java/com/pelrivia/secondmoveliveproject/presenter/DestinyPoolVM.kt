/*
 * Sends chat text for a server check and asks for a chat fee deduction, reporting each outcome
 * through its own LiveData. Both calls read only code and msg from the reply and map them onto a
 * BaseObjectBean status. Server code 0 becomes status 200, other server codes pass through
 * unchanged, and network errors or replies Gson cannot parse become -1. Some codes also show a
 * toast before the status is posted.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean
import com.pelrivia.secondmoveliveproject.bean.BaseWrapperBean
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

class DestinyPoolVM : ViewModel() {
    /**
     * Only status 200 sets data, and it sets it to the content that was sent.
     */
    var checkTextResult: MutableLiveData<BaseObjectBean<String>> =
        MutableLiveData<BaseObjectBean<String>>()
    var chatFeeDeductionResult: MutableLiveData<BaseObjectBean<Any>> =
        MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Posts the text with type "1" and the other user's id. On success the observer gets the
     * original content back, not anything taken from the reply.
     */
    fun checkText(content: String, userId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT)
            .params("type", "1")
            .params("content", content.toString())
            .params("otherId", userId.toString())
            .execute(object : SimpleCallBack<String>() {

                override fun onError(e: ApiException) {
                    val stringBeanObjectBean = BaseObjectBean<String>()
                    stringBeanObjectBean.setStatus(-1)
                    stringBeanObjectBean.setMsg(e.message)
                    checkTextResult.postValue(stringBeanObjectBean)
                }

                override fun onSuccess(s: String) {
                    try {
                        val mBaseBean: BaseWrapperBean<*> =
                            Gson().fromJson(s, BaseWrapperBean::class.java)
                        val stringBeanObjectBean: BaseObjectBean<String> =
                            BaseObjectBean<String>()
                        if (mBaseBean.code == 0) {
                            stringBeanObjectBean.setData(content)
                            stringBeanObjectBean.setStatus(200)
                            checkTextResult.postValue(stringBeanObjectBean)
                        } else if (mBaseBean.code == 1007) {
                            // For code 1007, msg is split on "_" and trailing empty pieces are
                            // dropped. When at least two pieces remain, the text before the first
                            // "_" is toasted: "Blocked_12" toasts "Blocked" and "a_b_c" toasts
                            // "a", while "plain" or "a_" shows nothing. The status is then 1007,
                            // with no data.
                            val msg: String = mBaseBean.msg
                            val split: Array<String> =
                                msg.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (split.size == 2) {
                                ToastshowUtils.showToastSafe(split[0])
                            } else if (split.size > 2) {
                                val indexOf = msg.indexOf("_")
                                val substring = msg.substring(0, indexOf)
                                ToastshowUtils.showToastSafe(substring)
                            }
                            stringBeanObjectBean.setStatus(mBaseBean.code)
                            checkTextResult.postValue(stringBeanObjectBean)
                        } else {
                            // Any other non-zero code shows msg as a short toast and forwards the
                            // code as the status.
                            ToastUtil.toastShortMessage(mBaseBean.msg)
                            stringBeanObjectBean.setStatus(mBaseBean.code)
                            checkTextResult.postValue(stringBeanObjectBean)
                        }
                    } catch (e: Exception) {
                        // If the reply fails to parse, or a branch throws, status -1 is posted
                        // with the exception message.
                        val stringBeanObjectBean = BaseObjectBean<String>()
                        stringBeanObjectBean.setStatus(-1)
                        stringBeanObjectBean.setMsg(e.message)
                        checkTextResult.postValue(stringBeanObjectBean)
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Requests a deduction for the given txCode with type "1". Code 0 reaches
     * chatFeeDeductionResult as status 200.
     */
    fun chatFeeDeduction(txCode: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
            .params("type", "1")
            .params("txCode", txCode.toString())

            .execute(object : SimpleCallBack<String>() {

                override fun onError(e: ApiException) {
                    val stringBeanObjectBean = BaseObjectBean<Any>()
                    stringBeanObjectBean.setStatus(-1)
                    stringBeanObjectBean.setMsg(e.message)
                    chatFeeDeductionResult.postValue(stringBeanObjectBean)
                }

                override fun onSuccess(s: String) {
                    try {
                        val mBaseBean =
                            Gson().fromJson(
                                s,
                                BaseWrapperBean::class.java
                            )
                        val stringBeanObjectBean = BaseObjectBean<Any>()
                        if (mBaseBean.code == 0) {
                            stringBeanObjectBean.setStatus(200)
                            chatFeeDeductionResult.postValue(stringBeanObjectBean)
                        } else if (mBaseBean.code == 1002) {
                            // Code 1002 is forwarded with neither a toast nor msg, unlike other
                            // non-zero codes, which toast msg first.
                            stringBeanObjectBean.setStatus(mBaseBean.code)
                            chatFeeDeductionResult.postValue(stringBeanObjectBean)
                        } else {
                            ToastUtil.toastShortMessage(mBaseBean.msg)
                            stringBeanObjectBean.setStatus(mBaseBean.code)
                            chatFeeDeductionResult.postValue(stringBeanObjectBean)
                        }
                    } catch (e: Exception) {
                        // Parse or branch failures post -1 with the exception message, the same
                        // shape onError produces.
                        val stringBeanObjectBean = BaseObjectBean<Any>()
                        stringBeanObjectBean.setStatus(-1)
                        stringBeanObjectBean.setMsg(e.message)
                        chatFeeDeductionResult.postValue(stringBeanObjectBean)
                        e.printStackTrace()
                    }
                }
            })
    }

}
