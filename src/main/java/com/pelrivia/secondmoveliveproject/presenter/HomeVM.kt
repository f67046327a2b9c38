/*
 * Backs the home and message screens with four LiveData streams, each filled by one POST through
 * EasyHttp. Every request callback ends in postValue on its own stream. On success that value is a
 * Gson parse of the body with the matching TypeToken subclass; on a network or parse failure it is
 * a WrapperBean with code -1 and the error text. The VM keeps no paging state, so callers pass
 * page and type on each call. sendSingleHi also tags its result with the caller's list position,
 * which lets one shared stream serve many rows.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.LinkmanBean
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.bean.UserLoginListBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.QyCommon
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.request.PostRequest

import java.util.ArrayList

class HomeVM :ViewModel() {
    /**
     * Holds only the latest result from getHomeList; nothing here adds pages together.
     */
    var listResult: MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>> =
        MutableLiveData()
    /**
     * Filled only by getMessageLinkmanList.
     */
    var messageLinkmanResult: MutableLiveData<WrapperBean<ArrayList<LinkmanBean>>> =
        MutableLiveData()
    /**
     * Filled by sendSingleHi. Its data is parsed as Any, so Gson yields generic maps, lists or
     * primitives for it. Because postValue keeps only the latest pending value, two sends that
     * finish before the main thread runs may deliver just one result.
     */
    var sendHiResult: MutableLiveData<WrapperBean<Any>> =
        MutableLiveData()
    /**
     * Filled by getUserLoginList, which sends no request parameters.
     */
    var userLoginListResult: MutableLiveData<WrapperBean<ArrayList<UserLoginListBean>>> =
        MutableLiveData()

    fun getHomeList(page: Int,type:String){
        // Parameters are collected in HttpParams first, so gender can be added only when it
        // applies.
        val params=HttpParams()
        params.put("pageno",page.toString())
        params.put("type",type)
        // When QyCommon.CS_SJ_MODE is true the gender filter is left out. Otherwise gender is the
        // reverse of the stored user's sex field: 1 gives "2" and anything else gives "1".
        if (!QyCommon.CS_SJ_MODE) {
            params.put(
                "gender", if (UserBeanHelper.getUserBean(
                        BaseAppLication.getAppContext()
                    ).data.sex == 1
                ) "2" else "1"
            )
        }
        // Uses the same endpoint as HomeListVM.getNewList, but the result is parsed with
        // HomeListType and posted to this VM's own listResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST).params(params).execute(object:
            SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // The stack trace is printed, and the error still reaches listResult as a code -1
                // result.
                e.printStackTrace()
                val apiResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                listResult.postValue(apiResult)
            }

            override fun onSuccess(t: String?) {
                // Any parse exception becomes a code -1 result with the exception message instead
                // of reaching the caller; a null or empty body makes Gson return null.
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>(t,
                        HomeListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                listResult.postValue(apiResult)
            }

        })



    }
    /**
     * The type is passed through unchanged, and no gender filter is added for the contact list.
     */
    fun getMessageLinkmanList(page: Int,type:String){
        val params=HttpParams()
        params.put("pageno",page.toString())
        params.put("type",type)
        EasyHttp.post(BaseNetWorkAllApi.GET_LINKMAN_LIST).params(params).execute(object:
            SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val apiResult = WrapperBean<ArrayList<LinkmanBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                messageLinkmanResult.postValue(apiResult)
            }

            // The body is parsed with MessageLinkmanListType, and failures are reported in the
            // same code -1 shape as network errors.
            override fun onSuccess(t: String?) {
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<LinkmanBean>>>(t,
                        MessageLinkmanListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<LinkmanBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                messageLinkmanResult.postValue(apiResult)
            }

        })



    }

    /**
     *传参里带有userId的请求
     */
    fun sendSingleHi(userId: String,position:Int){
        (EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).params("userid", userId) as PostRequest)
            .execute(object :SimpleCallBack<String>(){
                // A failed send posts code -1 with the exception message to the shared
                // sendHiResult stream.
                override fun onError(e: ApiException) {
                    val apiResult = WrapperBean<Any>()
                    apiResult.code = -1
                    apiResult.msg = e.message
                    sendHiResult.postValue(apiResult)
                }

                override fun onSuccess(t: String?) {

                    // A parse failure also yields a code -1 result, which then gets the position
                    // like a parsed one.
                    val apiResult = try {
                        Gson().fromJson<WrapperBean<Any>>(t,
                            SendSingleHiType().type
                        )
                    } catch (e: Exception) {
                        val failResult = WrapperBean<Any>()
                        failResult.code = -1
                        failResult.msg = e.message
                        failResult
                    }
                    // desc is overwritten with the caller's position so the observer can find the
                    // list row it belongs to. onError results carry no position.
                    apiResult.desc=position.toString()
                    sendHiResult.postValue(apiResult)

                }

            })

    }

    fun getUserLoginList(){
        // Posts with no request parameters and reports through userLoginListResult only.
        EasyHttp.post(BaseNetWorkAllApi.USER_LOGIN_LIST).execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {

                val apiResult = WrapperBean<ArrayList<UserLoginListBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                userLoginListResult.postValue(apiResult)

            }

            override fun onSuccess(t: String?) {
                // Parse exceptions are caught and reported as code -1 with the exception message.
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<UserLoginListBean>>>(t,
                        UserLoginListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<UserLoginListBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                userLoginListResult.postValue(apiResult)
            }

        })
    }

}
