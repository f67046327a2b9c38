/*
 * Runs a daily sign-in request and publishes the outcome in signInResult. A request error becomes
 * a WrapperBean with code -1 and the exception message. A reply is parsed and posted without any
 * check.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.SignInResultBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class SignInVM : ViewModel() {
    //签到结果
    var signInResult: MutableLiveData<WrapperBean<SignInResultBean>> = MutableLiveData()

    /**
     * The POST has no body, so the server decides who signs in from data outside this method.
     */
    fun requestSignIn() {
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).execute(object :
            SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean: WrapperBean<SignInResultBean> =
                    WrapperBean()
                // The code -1 marks a failed request, while any other code comes from the server
                // reply.
                bean.code = -1
                bean.msg = e.message
                signInResult.postValue(bean)
            }

            override fun onSuccess(t: String?) {
                val bean: WrapperBean<SignInResultBean> =
                    Gson().fromJson(
                        t, object : TypeToken<WrapperBean<SignInResultBean>?>() {}.type
                    )

                // postValue lets this callback run on any thread. If two posts come before the
                // main thread dispatches, observers see only the last one.
                signInResult.postValue(bean)
            }
        })
    }
}
