/*
 * Sends call-room and call-billing requests to the backend and turns each HTTP reply into a value
 * posted to a LiveData that the screen observes. Each method builds either a JSON body with Gson
 * or form params, then sends it with EasyHttp.post. The callbacks either read the reply into a
 * WrapperBean through a Gson TypeToken or read single fields with JSONObject. In the four room
 * methods, a failed request posts a WrapperBean with code -1, so their observers get a value
 * either way. Duration reporting, the income check and call start read the current user's
 * tengxuncode from UserBeanHelper. isEnoughAssets shares lastClickTime with isFastDoubleClick, so
 * calls within 800 ms of the last accepted one are dropped.
 */
package com.pelrivia.secondmoveliveproject.presenter

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.MatchListBean
import com.pelrivia.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class IMActVM : ViewModel() {

    /**
     * 创建房间
     */
    var createRoomResult: MutableLiveData<WrapperBean<TRTCCreateRoomBean>> = MutableLiveData()

    //解散房间
    var disbandRoomResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()

    //获取房间列表
    var roomListResult: MutableLiveData<WrapperBean<ArrayList<MatchListBean>>> = MutableLiveData()

    //加入房间
    var joinRoomResult: MutableLiveData<WrapperBean<String>> = MutableLiveData()

    //记录通话时长
    var imRecordDurationResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()

    //检查收益
    var checkoutIncomeResult: MutableLiveData<Boolean> = MutableLiveData()

    //开始通话
    var startCallResult: MutableLiveData<String?> = MutableLiveData()

    //检查是否有足够的金币
    var isEnoughAssetsResult: MutableLiveData<Boolean> = MutableLiveData()

    //创建房间
    fun imRoomCreate(userId: Int, txCode: Int) {
        // userId and txCode are put in as strings, so Gson writes them as JSON strings; imRoomJoin
        // puts tengxuncode in as an Int, which becomes a JSON number.
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["userid"] = userId.toString()
        params["tengxuncode"] = txCode.toString()
        EasyHttp.post(BaseNetWorkAllApi.IM_CREATE_ROOM).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                // The WrapperBean built by hand carries code -1 and the exception message, so
                // observers read network failures through the same shape as server replies.
                override fun onError(e: ApiException) {
                    val result: WrapperBean<TRTCCreateRoomBean> = WrapperBean<TRTCCreateRoomBean>()
                    result.code = -1
                    result.msg = e.message
                    createRoomResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime so
                    // Gson can build TRTCCreateRoomBean inside the wrapper; for a null or empty
                    // body Gson returns null, and that null is posted as is.
                    val result: WrapperBean<TRTCCreateRoomBean>? = Gson().fromJson(
                        s,
                        object : TypeToken<WrapperBean<TRTCCreateRoomBean>>() {}.type
                    )
                    createRoomResult.postValue(result)
                }
            })
    }

    //解散房间
    fun imRoomDisband(roomId: String) {
        val params: MutableMap<String, Any?> = java.util.HashMap<String, Any?>()
        params["roomId"] = roomId
        EasyHttp.post(BaseNetWorkAllApi.IM_DISBAND_ROOM).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result: WrapperBean<Any> = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    disbandRoomResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any>? = Gson().fromJson(
                        s,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    disbandRoomResult.postValue(result)
                }
            })
    }

    //获取房间列表
    fun imRoomList(page: Int, pageSize: Int) {
        // page and pageSize stay Ints, so they go out as JSON numbers rather than strings.
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["page"] = page
        params["pageSize"] = pageSize
        EasyHttp.post(BaseNetWorkAllApi.IM_ROOM_LIST).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result: WrapperBean<ArrayList<MatchListBean>> =
                        WrapperBean<ArrayList<MatchListBean>>()
                    result.code = -1
                    result.msg = e.message
                    roomListResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<ArrayList<MatchListBean>>? = Gson().fromJson(
                        s,
                        object : TypeToken<WrapperBean<ArrayList<MatchListBean>>>() {}.type
                    )
                    roomListResult.postValue(result)
                }
            })
    }

    //加入房间
    fun imRoomJoin(roomId: String, txCode: Int) {
        val params: MutableMap<String, Any?> = java.util.HashMap<String, Any?>()
        params["roomId"] = roomId
        params["tengxuncode"] = txCode
        EasyHttp.post(BaseNetWorkAllApi.IM_JOIN_ROOM).upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result: WrapperBean<String> = WrapperBean<String>()
                    result.code = -1
                    result.msg = e.message
                    joinRoomResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<String>? = Gson().fromJson(
                        s,
                        object : TypeToken<WrapperBean<String>>() {}.type
                    )
                    joinRoomResult.postValue(result)
                }
            })
    }

    /**
     * 记录通话时长
     */
    fun reportCallDuration(type: String, txCode: String, second: String) {
        // Unlike the room calls, this one sends form params rather than a JSON body; prefixing ""
        // turns the user's tengxuncode into a string for formtxcode.
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_CALL_DURATION)
            .params(
                "formtxcode",
                "" + UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode
            )
            .params("totxcode", txCode)
            .params("leixing", type)
            .params("num", second)
            .execute(object : SimpleCallBack<String>() {
                // A failure is only logged, so imRecordDurationResult gets no value for it.
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any>? = Gson().fromJson(
                        s,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    imRecordDurationResult.postValue(result)
                }
            })
    }

    /**
     * Holds the time in ms of the last accepted call; starting at 0 means the first call always
     * passes, because the current time is far above 800.
     */
    private var lastClickTime: Long = 0

    private val TIME = 800L

    /**
     * Returns true when under 800 ms have passed since the last accepted call; lastClickTime moves
     * only on an accepted call, so rejected calls don't extend the window. Example: accepted at
     * 10000, a call at 10500 returns true, and a call at 10900 returns false and sets
     * lastClickTime to 10900.
     */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if ((time - lastClickTime) < TIME) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 检查收益
     */
    fun checkIncome(txCode: String) {
        // nvTxCode is the current user's tengxuncode and nanTxCode is the other party's code
        // passed in.
        EasyHttp.post(BaseNetWorkAllApi.CHECK_INCOME_LAST_MINUTE)
            .params(
                "nvTxCode",
                UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode.toString()
            )
            .params("nanTxCode", txCode)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    checkoutIncomeResult.postValue(false)
                }

                // Only a reply code of 1002 posts false; any other code posts nothing, and a parse
                // error is only logged, so this method never posts true.
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.optInt("code") == 1002) {
                            checkoutIncomeResult.postValue(false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun startCall(txCode: String) {
        println("------------> txCode $txCode")
        EasyHttp.post(BaseNetWorkAllApi.START_CALL)
            .params(
                "myCode", "" + UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode
            )
            .params("otherCode", txCode)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    startCallResult.postValue(null)
                }

                // data is delivered only when code is 0 and data is non-empty; every other path
                // posts null, and the non-parse paths also show the server's msg as a toast.
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val msg = jsonObject.optString("msg")
                        if (jsonObject.optInt("code") == 0) {
                            // optString returns "" when "data" is missing, so a missing field
                            // takes the same null-and-toast path as an empty one.
                            val data = jsonObject.optString("data")
                            if (TextUtils.isEmpty(data)) {
                                startCallResult.postValue(null)
                                ToastUtil.toastShortMessage(msg)
                            } else {
                                // This branch uses setValue, which delivers at once, while the
                                // other branches use postValue.
                                startCallResult.setValue(data)
                            }
                        } else {
                            startCallResult.postValue(null)
                            ToastUtil.toastShortMessage(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        startCallResult.postValue(null)
                    }
                }
            })
    }

    /**
     * 进行扣费操作
     *
     * @param type   通话类型
     * @param txCode 通话对象
     */
    fun isEnoughAssets(type: String, txCode: String, callId: String?) {
        // A null or empty callId posts false at once and sends no request.
        if (TextUtils.isEmpty(callId)) {
            isEnoughAssetsResult.postValue(false)
            return
        }
        // A second call within 800 ms returns without posting anything, so the observer gets no
        // value for it.
        if (isFastDoubleClick()) {
            return
        }
        //进行扣费操作
        EasyHttp.post(BaseNetWorkAllApi.APP_feeDeduction)
            .params("type", type)
            .params("txCode", txCode)
            .params("callId", callId)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    isEnoughAssetsResult.postValue(false)
                }

                // Code 0 posts true; any other code posts false and toasts the server msg; a body
                // that isn't valid JSON posts false.
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = org.json.JSONObject(s)
                        if (jsonObject.optInt("code") == 0) {
                            isEnoughAssetsResult.postValue(true)
                            println("----------> onSuccess")
                        } else {
                            isEnoughAssetsResult.postValue(false)
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        isEnoughAssetsResult.postValue(false)
                    }
                }
            })
    }
}
