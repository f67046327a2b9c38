/*
 * Sends red-pack requests to the server and hands each outcome to the UI through LiveData fields.
 * Each method turns its parameters into a JSON body, posts it with EasyHttp, and fills one result
 * field from the callback. On a transport error the callback makes a result with status or code -1
 * and the exception message. On a reply it parses a WrapperBean, copies the server code across,
 * and copies the payload only when that code is 0. The methods share no state beyond their result
 * fields, so they can be called in any order, and results arrive asynchronously.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.by.im.event.CrazyAdventureModifyStatusEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean
import com.pelrivia.secondmoveliveproject.bean.OpenRedPackBean
import com.pelrivia.secondmoveliveproject.bean.RedPackInfoBean
import com.pelrivia.secondmoveliveproject.bean.RedPackTaskBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

/**
 * Observers tell success from failure by the status or code field: 0 means the server accepted the
 * request, -1 means the request itself failed, and any other value is a server code.
 */
class RedPackVM : ViewModel() {

    //发送红包结果
    var sendRedPackResult: MutableLiveData<BaseObjectBean<String>> = MutableLiveData()

    //发送冒险红包
    var sendAdventureRedPackResult: MutableLiveData<BaseObjectBean<String>> = MutableLiveData()

    //红包领取状态
    var redPackInfoResult: MutableLiveData<BaseObjectBean<RedPackInfoBean>> = MutableLiveData()

    //冒险红包
    var adventureRedPackInfoResult: MutableLiveData<BaseObjectBean<RedPackInfoBean>> =
        MutableLiveData()

    //开启红包
    var openRedPackResult: MutableLiveData<WrapperBean<OpenRedPackBean>> = MutableLiveData()

    //红包任务接口返回
    var groupRedPackTaskResult: MutableLiveData<BaseObjectBean<RedPackTaskBean>> = MutableLiveData()

    //修改红包状态结果
    var redPackTaskModifyStatusResult: MutableLiveData<BaseObjectBean<HashMap<String, Any>>> =
        MutableLiveData()


    //发送红包
    fun createRedPack(param: HashMap<String, Any>) {
        // The body is the caller's map serialized by Gson at call time, so later changes to the
        // map do not reach this request.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
            .upJson(Gson().toJson(param))
            .execute(
                object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val bean: BaseObjectBean<String> = BaseObjectBean()
                        // The status -1 is set only on this path, so observers can tell a failed
                        // request apart from a reply carrying the server's own code.
                        bean.status = -1
                        bean.msg = e.message
                        sendRedPackResult.postValue(bean)
                    }

                    // Repacks the WrapperBean reply into a BaseObjectBean so this field uses the
                    // same shape as the error path above.
                    override fun onSuccess(t: String) {
                        val bean: WrapperBean<String> =
                            Gson().fromJson(t, object : TypeToken<WrapperBean<String>?>() {}.type)
                        val objectBean: BaseObjectBean<String> = BaseObjectBean()
                        objectBean.status = bean.code
                        objectBean.msg = bean.msg
                        // Both branches post. The only difference is the data copy, so a nonzero
                        // code such as 1 reaches observers with status 1 and msg but without data.
                        if (bean.code == 0) {
                            objectBean.data = bean.data
                            sendRedPackResult.postValue(objectBean)
                        } else {
                            sendRedPackResult.postValue(objectBean)
                        }
                    }
                }
            )

    }

    //请求红包状态
    fun getRedPackStatus(param: HashMap<String, Any>) {
        // This uses the same endpoint as getAdventureRedPackStatus, but the result goes to
        // redPackInfoResult, so the two screens' observers stay separate.
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<RedPackInfoBean> = BaseObjectBean()
                    bean.status = -1
                    bean.msg = e.message
                    redPackInfoResult.postValue(bean)
                }

                override fun onSuccess(t: String) {
                    val bean: WrapperBean<RedPackInfoBean> =
                        Gson().fromJson(
                            t,
                            object : TypeToken<WrapperBean<RedPackInfoBean>>() {}.type
                        )
                    val objectBean: BaseObjectBean<RedPackInfoBean> =
                        BaseObjectBean()
                    // Only code and, on code 0, data are copied here. The server msg is not passed
                    // to observers of redPackInfoResult.
                    objectBean.status = bean.code
                    if (bean.code == 0) {
                        objectBean.data = bean.data
                        redPackInfoResult.postValue(objectBean)
                    } else {
                        redPackInfoResult.postValue(objectBean)
                    }
                }

            })
    }

    //开启红包
    fun openRedPack(userId: String, packageId: String) {
        // The request body has two keys, userId and packetId. The packageId argument is sent under
        // the key packetId.
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["packetId"] = packageId

        EasyHttp.post(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // A WrapperBean is used here instead of a BaseObjectBean, matching the type
                    // that openRedPackResult holds, so failure is read from code rather than
                    // status.
                    val bean: WrapperBean<OpenRedPackBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    openRedPackResult.postValue(bean)
                }

                // The parsed wrapper is posted as is, without checking the code, so observers read
                // code, msg and data directly.
                override fun onSuccess(data: String?) {
                    val dataBean = Gson().fromJson<WrapperBean<OpenRedPackBean>>(
                        data,
                        object : TypeToken<WrapperBean<OpenRedPackBean>>() {}.type
                    )
                    openRedPackResult.postValue(dataBean)
                }
            })
    }

    //发送冒险小游戏红包
    fun createAdventureRedPack(param: HashMap<String, Any>) {
        // This uses the same create endpoint as createRedPack, but the result goes to
        // sendAdventureRedPackResult, so game red packs and ordinary ones are observed separately.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<String> = BaseObjectBean()
                    bean.status = -1
                    bean.msg = e.message
                    sendAdventureRedPackResult.postValue(bean)
                }

                override fun onSuccess(data: String?) {
                    val bean: WrapperBean<String> =
                        Gson().fromJson(
                            data,
                            object : TypeToken<WrapperBean<String>>() {}.type
                        )
                    val objectBean: BaseObjectBean<String> = BaseObjectBean()
                    objectBean.status = bean.code
                    // The server msg is copied for every code, so a rejected request still gives
                    // observers its message.
                    objectBean.msg = bean.msg
                    if (bean.code == 0) {
                        objectBean.data = bean.data
                        sendAdventureRedPackResult.postValue(objectBean)
                    } else {
                        sendAdventureRedPackResult.postValue(objectBean)
                    }
                }

            })
    }

    //获取冒险小游戏红包状态
    fun getAdventureRedPackStatus(param: HashMap<String, Any>) {
        // This asks APP_RED_PACK_INFO, like getRedPackStatus, but posts to
        // adventureRedPackInfoResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<RedPackInfoBean> = BaseObjectBean()
                    bean.status = -1
                    bean.msg = e.message
                    adventureRedPackInfoResult.postValue(bean)
                }

                override fun onSuccess(data: String?) {
                    val bean: WrapperBean<RedPackInfoBean> =
                        Gson().fromJson(data, object : TypeToken<WrapperBean<RedPackInfoBean>>() {}.type)
                    val objectBean: BaseObjectBean<RedPackInfoBean> = BaseObjectBean()
                    // Only the code is always copied, and msg is left unset, so observers of this
                    // field get status, plus data when the status is 0.
                    objectBean.status = bean.code
                    if (bean.code == 0) {
                        objectBean.data = bean.data
                        adventureRedPackInfoResult.postValue(objectBean)
                    } else {
                        adventureRedPackInfoResult.postValue(objectBean)
                    }
                }

            })

    }

    //领取红包任务
    fun submitRedPackTask(param: HashMap<String, Any>) {
        // The reply is parsed as a RedPackTaskBean, and the result goes to groupRedPackTaskResult.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_SUBMIT_RED_PACK_TASK)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<RedPackTaskBean> = BaseObjectBean()
                    bean.status = -1
                    bean.msg = e.message
                    groupRedPackTaskResult.postValue(bean)
                }

                override fun onSuccess(data: String?) {
                    val objectBean: WrapperBean<RedPackTaskBean> = Gson().fromJson(
                        data,
                        object : TypeToken<WrapperBean<RedPackTaskBean>>() {}.type
                    )
                    val bean: BaseObjectBean<RedPackTaskBean> = BaseObjectBean()
                    // Here objectBean is the parsed reply and bean is the posted result, the
                    // reverse of the naming in the other methods.
                    bean.status = objectBean.code
                    if (objectBean.code == 0) {
                        bean.data = objectBean.data
                        groupRedPackTaskResult.postValue(bean)
                    } else {
                        groupRedPackTaskResult.postValue(bean)
                    }
                }

            })

    }

    /**
     * Sends a status change and, on success, returns the caller's own parameter map, with the
     * event added, as the result data.
     */
    fun adventureRedPackTaskModifyStatus(
        param: HashMap<String, Any>,
        event: CrazyAdventureModifyStatusEvent
    ) {

        // The JSON body is built here, before any callback runs, so the eventBean entry added
        // later is never sent to the server.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_MODIFY_RED_PACK_STATUS)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<HashMap<String, Any>> = BaseObjectBean()
                    bean.status = -1
                    bean.msg = e.message
                    redPackTaskModifyStatusResult.postValue(bean)
                }

                override fun onSuccess(data: String?) {
                    // The reply payload is parsed as Any and then dropped, because only its code
                    // is used.
                    val objectBean: WrapperBean<Any> =
                        Gson().fromJson(data, object : TypeToken<WrapperBean<Any>>() {}.type)
                    val bean: BaseObjectBean<HashMap<String, Any>> = BaseObjectBean()
                    // This changes the caller's map in place, whatever the code is, so the
                    // caller's map holds eventBean after any successful reply.
                    param["eventBean"] = event
                    bean.status = objectBean.code
                    if (objectBean.code == 0) {
                        // The posted data is the same map object the caller passed in, so
                        // observers can read the original request fields and the event from it.
                        bean.data = param
                        redPackTaskModifyStatusResult.postValue(bean)
                    } else {
                        redPackTaskModifyStatusResult.postValue(bean)
                    }
                }
            })

    }
}
