/*
 * Holds four LiveData streams, one per home-screen list request, and fills each one from a POST
 * made through EasyHttp. Each get method builds its parameters and sends the request. In the
 * callback it either parses the body with Gson, using the matching TypeToken subclass, or builds a
 * WrapperBean with code -1 and the error text. Both paths end in postValue on that method's own
 * LiveData, so a callback on any thread reaches observers on the main thread. The VM keeps no page
 * state: the caller passes the page, and overlapping calls for one list post to the same LiveData
 * without saying which page answered.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.CoupleBean
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.bean.RecommendDZBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import java.util.ArrayList
import java.util.HashMap

class HomeListVM :ViewModel(){

    /**
     * Receives getRecommendList results only; a failure arrives as code -1 with msg set and data
     * left unset.
     */
    var recommendListResult:MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>> = MutableLiveData()

    /**
     * Filled by getNewList; it has the same shape as recommendListResult but is a separate stream.
     */
    var recommendNewListResult:MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>> = MutableLiveData()

    /**
     * Filled only by getTodayList.
     */
    var recommendDZListResult:MutableLiveData<WrapperBean<ArrayList<RecommendDZBean>>> = MutableLiveData()

    /**
     * Filled only by getDZCoupleList.
     */
    var coupleListResult:MutableLiveData<WrapperBean<ArrayList<CoupleBean>>> = MutableLiveData()

    fun getRecommendList(page: Int){
        // The gender value is the reverse of the stored user's sex field: sex 1 sends "2" and any
        // other value sends "1". The user bean and its data are read when the request is built,
        // not cached here.
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST).params("pageno",page.toString()).params("gender",if (UserBeanHelper.getUserBean(
                        BaseAppLication.getAppContext()).data.sex==1) "2" else "1").execute(object :
            SimpleCallBack<String>() {
            // Network and HTTP failures become a code -1 WrapperBean carrying the exception
            // message, so observers check code instead of catching exceptions.
            override fun onError(e: ApiException) {
                val apiResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                recommendListResult.postValue(apiResult)
            }

            override fun onSuccess(t: String?) {

                // Parse failures, such as malformed JSON or a shape that does not fit the type,
                // are caught and reported the same way as network errors. A null or empty body
                // makes Gson return null, and that null is posted as it is.
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>(t,
                        RecommendListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                recommendListResult.postValue(apiResult)
            }
        })

    }

    /**
     * Uses the same gender rule as getRecommendList and adds the caller's type string unchanged;
     * the page is sent as its decimal string, so 3 becomes "3".
     */
    fun getNewList(page: Int,type:String){
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST).params("pageno",page.toString()).params("gender",if (UserBeanHelper.getUserBean(
                        BaseAppLication.getAppContext()).data.sex==1) "2" else "1").params("type",type).execute(object :
            SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val apiResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                recommendNewListResult.postValue(apiResult)

            }

            override fun onSuccess(t: String?) {

                // The body is parsed with NewListType, which has the same generic shape as
                // RecommendListType.
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>(t,
                        NewListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                recommendNewListResult.postValue(apiResult)
            }
        })
    }

    fun getTodayList(page: Int){
       // This request posts a JSON body rather than form parameters, so page stays numeric and its
       // key is page, not pageno; page 2 serializes as "page":2.
       val params=HashMap<String, Any>()
        params["page"]=page
        // The userId is read from the stored user bean when the request is built.
        params["userId"]=UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.DZ_TODAY_LIST).upJson(Gson().toJson(params)).execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {

                val apiResult = WrapperBean<ArrayList<RecommendDZBean>>()
                apiResult.code = -1
                apiResult.msg = e.message
                recommendDZListResult.postValue(apiResult)

            }

            override fun onSuccess(t: String?) {
                val apiResult = try {
                    Gson().fromJson<WrapperBean<ArrayList<RecommendDZBean>>>(t,
                        TodayListType().type
                    )
                } catch (e: Exception) {
                    val failResult = WrapperBean<ArrayList<RecommendDZBean>>()
                    failResult.code = -1
                    failResult.msg = e.message
                    failResult
                }
                recommendDZListResult.postValue(apiResult)
            }

        })

    }

    fun getDZCoupleList(page: Int){
        // Sends only the page; no gender or user filter is added to this request.
        EasyHttp.post(BaseNetWorkAllApi.DZ_COUPLE_LIST).params("pageno",page.toString())
            .execute(object: SimpleCallBack<String>(){
                override fun onError(e: ApiException) {

                    val apiResult = WrapperBean<ArrayList<CoupleBean>>()
                    apiResult.code = -1
                    apiResult.msg = e.message
                    coupleListResult.postValue(apiResult)
                }

                // Parse errors are turned into a code -1 result, as in the other list requests, so
                // coupleListResult never receives an exception.
                override fun onSuccess(t: String?) {
                    val apiResult = try {
                        Gson().fromJson<WrapperBean<ArrayList<CoupleBean>>>(t,
                            DZCoupleListType().type
                        )
                    } catch (e: Exception) {
                        val failResult = WrapperBean<ArrayList<CoupleBean>>()
                        failResult.code = -1
                        failResult.msg = e.message
                        failResult
                    }
                    coupleListResult.postValue(apiResult)
                }
            })

    }

}
