/*
 * Sends circle sign-in, sign-in info, online user, sign-in list and statistics requests as JSON
 * POST bodies, and publishes each outcome through its own LiveData. Each method serializes the
 * given map with Gson, posts it to one endpoint constant, and on success parses the response
 * string into a WrapperBean of the matching type. On failure it builds a WrapperBean with code -1
 * and the exception message. Methods return nothing, so callers must observe the matching
 * LiveData. postValue hands results to the main thread, and rapid repeated calls may coalesce so
 * observers see only the latest value.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleSignInListBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import java.util.ArrayList
import java.util.HashMap

class Circle2VM: ViewModel() {
    /**
     * The payload is typed as Any, so Gson turns any JSON object in it into generic maps rather
     * than beans.
     */
    var signInModelResult= MutableLiveData<WrapperBean<Any>>()
    var signInInfoResult= MutableLiveData<WrapperBean<CircleSignInInfoBean>>()
    var onlineUserResult= MutableLiveData<WrapperBean<ArrayList<CircleOnlineUserBean>>>()
    var signInDynamicListResult= MutableLiveData<WrapperBean<ArrayList<CircleSignInListBean>>>()
    var signInResult= MutableLiveData<WrapperBean<Any>>()
    var circleStatisticsResult= MutableLiveData<WrapperBean<CircleStatisticsBean>>()

    /**
     * Results go to signInModelResult, shared with no other method.
     */
    fun signInModelModify(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // code -1 flags a failed request; data stays unset, and msg is null when the
                // exception carries no message.
                val result=WrapperBean<Any>()
                result.code=(-1)
                result.msg=(e.message)
                signInModelResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                // The anonymous TypeToken subclass keeps the generic argument at runtime; without
                // it Gson could not know the wrapped type. A null or empty response string yields
                // null, so null is posted. Malformed JSON throws here, and nothing in this
                // callback catches it.
                val result = Gson().fromJson<WrapperBean<Any>>(s, object :TypeToken<WrapperBean<Any>>() {}.type)
                signInModelResult.postValue(result)
            }
        })
    }

    /**
     * Publishes into signInInfoResult.
     */
    fun getSignInInfo(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val result=WrapperBean<CircleSignInInfoBean>()
                result.code=(-1)
                result.msg=(e.message)
                signInInfoResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                // Parses the data field directly into CircleSignInInfoBean.
                val result = Gson().fromJson<WrapperBean<CircleSignInInfoBean>>(s, object :TypeToken<WrapperBean<CircleSignInInfoBean>>() {}.type)
                signInInfoResult.postValue(result)
            }
        })
    }

    /**
     * Publishes into onlineUserResult.
     */
    fun getOnlineUser(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_ONLINE_USER).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val result=WrapperBean<ArrayList<CircleOnlineUserBean>>()
                result.code=(-1)
                result.msg=(e.message)
                onlineUserResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                // The nested list type in the token makes each element a CircleOnlineUserBean
                // instead of a map.
                val result = Gson().fromJson<WrapperBean<ArrayList<CircleOnlineUserBean>>>(s, object :TypeToken<WrapperBean<ArrayList<CircleOnlineUserBean>>>() {}.type)
                onlineUserResult.postValue(result)
            }
        })
    }

    /**
     * Uses the same untyped wrapper as signInModelModify but a separate LiveData, signInResult, so
     * the two outcomes never overwrite each other.
     */
    fun circleSignIn(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val result=WrapperBean<Any>()
                result.code=(-1)
                result.msg=(e.message)
                signInResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                val result = Gson().fromJson<WrapperBean<Any>>(s, object :TypeToken<WrapperBean<Any>>() {}.type)
                signInResult.postValue(result)
            }
        })
    }

    /**
     * Publishes into signInDynamicListResult, whose name differs from the method's.
     */
    fun circleSignInList(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_LIST).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val result=WrapperBean<ArrayList<CircleSignInListBean>>()
                result.code=(-1)
                result.msg=(e.message)
                signInDynamicListResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                // Each list element is built as a CircleSignInListBean.
                val result = Gson().fromJson<WrapperBean<ArrayList<CircleSignInListBean>>>(s, object :TypeToken<WrapperBean<ArrayList<CircleSignInListBean>>>() {}.type)
                signInDynamicListResult.postValue(result)
            }
        })
    }

    /**
     * Publishes into circleStatisticsResult.
     */
    fun circleStatistics(params: HashMap<String,Any>){
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_STATISTICS).upJson(Gson().toJson(params)).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val result=WrapperBean<CircleStatisticsBean>()
                result.code=(-1)
                result.msg=(e.message)
                circleStatisticsResult.postValue(result)
            }

            override fun onSuccess(s: String?) {
                // Parses the data field into CircleStatisticsBean.
                val result = Gson().fromJson<WrapperBean<CircleStatisticsBean>>(s, object :TypeToken<WrapperBean<CircleStatisticsBean>>() {}.type)
                circleStatisticsResult.postValue(result)
            }
        })
    }

}
