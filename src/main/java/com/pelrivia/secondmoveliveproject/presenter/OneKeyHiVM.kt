/*
 * Sends POST requests for the one-key greeting feature through EasyHttp and turns each reply into
 * a WrapperBean that is published on one MutableLiveData per operation. Each public method builds
 * its request and runs it, and its callback posts either the Gson-parsed reply or, on
 * ApiException, a WrapperBean with code -1 and the exception message. Observers read results only
 * from these LiveData fields, never from return values. The two delete operations, on code 0, also
 * pass the deleted id to OneKeyHiHelper before posting.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.pelrivia.secondmoveliveproject.utils.helper.OneKeyHiHelper
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

/**
 *    Desc:一键打招呼
 */
class OneKeyHiVM : ViewModel() {



    /**
     * Each field receives one value per completed call of its matching method. postValue works
     * from any thread, and several posts landing before the main thread runs may merge so that
     * observers see only the latest one.
     */
    var userListResult: MutableLiveData<WrapperBean<ArrayList<OneKeyUserList>>> = MutableLiveData()
    var oneKeyListResult: MutableLiveData<WrapperBean<ArrayList<OneKeyHiBean>>> = MutableLiveData()
    var addOneKeyHiResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    var delOneKeyHiResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    var oneKeyHiGroupSetResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    var oneKeyHiGroupListResult: MutableLiveData<WrapperBean<ArrayList<OneKeyHiGroupBean>>> = MutableLiveData()
    var delOneKeyHiGroupResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    var sendAllOneKeyHiResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()


    /**
     * 一键打招呼用户列表
     */
    fun getOneKeyUserList() {
        // This request has no JSON body, unlike every other request here.
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_USER_LIST)
        request.execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<ArrayList<OneKeyUserList>>()
                // Code -1 and the exception message let observers handle transport failures
                // through the same WrapperBean check they use for server replies.
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                userListResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // OneKeyUserList elements instead of generic maps. If the body string is null,
                // Gson returns null and null is what gets posted.
                val resultBean = Gson().fromJson<WrapperBean<ArrayList<OneKeyUserList>>>(
                    s, object : TypeToken<WrapperBean<ArrayList<OneKeyUserList>>>() {}.type
                )
                userListResult.postValue(resultBean)

            }
        })

    }

    fun getOneKeyListInfo(params: HashMap<String, Any>) {
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_LIST_INFO)
        // The caller's map is serialized unchanged as the JSON body, so its keys become the
        // request field names.
        request.upJson(Gson().toJson(params))
        request.execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<ArrayList<OneKeyHiBean>>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                oneKeyListResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                // This parses the same way as the user list, but into OneKeyHiBean elements.
                val resultBean = Gson().fromJson<WrapperBean<ArrayList<OneKeyHiBean>>>(
                    s, object : TypeToken<WrapperBean<ArrayList<OneKeyHiBean>>>() {}.type
                )
                oneKeyListResult.postValue(resultBean)
            }

        })
    }
    /**
     * 一键打招呼添加
     */
    fun oneKeyAdd(params: HashMap<String, Any>){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_ADD)
        // The map is sent as given, so the caller decides every field the server needs.
        request.upJson(Gson().toJson(params))
        request.execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<Any>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                addOneKeyHiResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                // With Any as the data type, Gson fills data with generic values: objects become
                // maps and numbers become Double.
                val resultBean = Gson().fromJson<WrapperBean<Any>>(
                    s, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                addOneKeyHiResult.postValue(resultBean)
            }

        })
    }

    /**
     * 一键打招呼删除
     */
    fun oneKeyDel(params: HashMap<String, Any>){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_DEL)
        request.upJson(Gson().toJson(params))
        request.execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<Any>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                delOneKeyHiResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                val resultBean = Gson().fromJson<WrapperBean<Any>>(
                    s, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                // The helper is updated only after the server confirms the deletion with code 0.
                // Other codes and -1 failures still post the result, but the helper is left
                // untouched.
                if (resultBean.code == 0){
                    // The id is passed as a string. For example, an Int 15 becomes "15", and a map
                    // without an "id" key yields the text "null".
                    OneKeyHiHelper.checkOneKeyHiIds(params["id"].toString())
                }
                delOneKeyHiResult.postValue(resultBean)
            }

        })
    }

    /**
     * 一键打招呼分组设置
     */
    fun oneKeyGroupSet(params: HashMap<String, Any>){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_SET)
        // Group settings go as the caller's map, with no userId added here, unlike the group list
        // and delete calls.
        request.upJson(Gson().toJson(params))
        request.execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<Any>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                oneKeyHiGroupSetResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                val resultBean = Gson().fromJson<WrapperBean<Any>>(
                    s, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                oneKeyHiGroupSetResult.postValue(resultBean)
            }

        })
    }


    /**
     * 一键打招呼群发分组列表
     */

    fun oneKeyGroupList(){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_LIST_INFO)
        val  params = HashMap<String,Any>()
        // userId is read from the stored user bean when the call is made, so a user bean with data
        // must already be saved. The caller does not supply it.
        params["userId"] = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
        request.upJson(Gson().toJson(params))
        request.execute(object : SimpleCallBack<String>(){
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<ArrayList<OneKeyHiGroupBean>>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                oneKeyHiGroupListResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                // The group list is parsed into OneKeyHiGroupBean elements and posted whether the
                // code shows success or not.
                val resultBean = Gson().fromJson<WrapperBean<ArrayList<OneKeyHiGroupBean>>>(
                    s, object : TypeToken<WrapperBean<ArrayList<OneKeyHiGroupBean>>>() {}.type
                )
                oneKeyHiGroupListResult.postValue(resultBean)
            }

        })
    }


    /**
     * The callback captures id, so the same value that was sent in the body is the one later
     * passed to the helper.
     */
    fun oneKeyGroupDel(id:Int){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_DEL)
        val  params = HashMap<String,Any>()
        params["userId"] = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
        // The body combines the stored userId with this group id. For example, user 7 and group 3
        // serialize to {"userId":7,"id":3}, with key order left to HashMap.
        params["id"] = id
        request.upJson(Gson().toJson(params))
        request.execute(object :SimpleCallBack<String>(){
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<Any>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                delOneKeyHiGroupResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                val resultBean = Gson().fromJson<WrapperBean<Any>>(
                    s, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                // As with the greeting delete, local helper state changes only on a confirmed code
                // 0.
                if (resultBean.code == 0){
                    // This passes the Int id directly, whereas the greeting delete passes a
                    // string.
                    OneKeyHiHelper.checkOneKeyHiGroupId(id)
                }
                delOneKeyHiGroupResult.postValue(resultBean)

            }

        })
    }


    /**
     * 一键打招呼打招呼所有用户设置
     */
    fun oneKeyHiSendAll(params:HashMap<String,Any>){
        val request = EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_SEND_ALL)
        // The caller's map forms the whole body for the send-to-all setting, and nothing is added
        // here.
        request.upJson(Gson().toJson(params))
        request.execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val wrapperBean = WrapperBean<Any>()
                wrapperBean.code = -1
                wrapperBean.msg = e.message
                sendAllOneKeyHiResult.postValue(wrapperBean)
            }

            override fun onSuccess(s: String?) {
                // On success the parsed reply is posted unchanged, and no helper is involved here.
                val resultBean = Gson().fromJson<WrapperBean<Any>>(
                    s, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                sendAllOneKeyHiResult.postValue(resultBean)
            }

        })
    }
}
