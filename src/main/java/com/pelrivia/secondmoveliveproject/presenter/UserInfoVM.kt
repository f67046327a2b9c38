/*
 * A ViewModel that sends account-related POST requests through EasyHttp and passes each outcome to
 * a dedicated MutableLiveData for observers. Each request method builds one call. Its callback
 * either parses the body and posts it, or on failure posts a placeholder bean marked -1 with the
 * exception message. Parsing uses JSONObject for the two toggle endpoints, Gson with a TypeToken
 * for WrapperBean responses, and UserBeanHelper for the profile. postValue is used throughout,
 * which is allowed from any thread and delivers on the main thread. Three methods also touch
 * shared state: getUserInfo stores the profile through UserBeanHelper, getDefinitionList replaces
 * BaseAppLication.definitionList and broadcasts RefreshDefinitionEvent, and getHiGirlList keeps a
 * once-per-day date in SharedPreferences and reads the stored profile.
 */
package com.pelrivia.secondmoveliveproject.presenter

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.BalanceBean
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean
import com.pelrivia.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.pelrivia.secondmoveliveproject.bean.HomeMapInfoBean
import com.pelrivia.secondmoveliveproject.bean.LevelDetailBean
import com.pelrivia.secondmoveliveproject.bean.LevelListDetailBean
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean
import com.pelrivia.secondmoveliveproject.bean.WalletBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.pelrivia.secondmoveliveproject.event.RefreshDefinitionEvent
import com.pelrivia.secondmoveliveproject.utils.DateUtil
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class UserInfoVM : ViewModel() {

    companion object {
        /**
         * SharedPreferences key, used only by getHiGirlList, holding the day string of the last
         * successful recommendation fetch.
         */
        const val SP_FIRST_COMMENT = "sp_first_comment"
    }

    /**
     * status is the server "code", or -1 on a network error or a body without an integer "code".
     * data always echoes the path that was submitted rather than anything returned.
     */
    var modifyVideoResult = MutableLiveData<BaseObjectBean<String>>()
    /**
     * data reflects the requested value, not a server field. It is true only when isStealth was
     * "2".
     */
    var updateDisturbResult = MutableLiveData<BaseObjectBean<Boolean>>()
    /**
     * Receives the profile read back from UserBeanHelper after saving. On failure it receives a
     * fresh bean with code -1.
     */
    var userInfoResult = MutableLiveData<MinePersonalBean>()
    var updateSMResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Fed by getDefinitionList on success only; nothing is posted when that request fails.
     */
    var getFriendResult = MutableLiveData<WrapperBean<ArrayList<String>>>()
    var homeMapInfoResult = MutableLiveData<WrapperBean<HomeMapInfoBean>>()
    var randomNicknameResult = MutableLiveData<WrapperBean<HomeMapInfoBean>>()
    /**
     * Nothing is posted when getHiGirlList returns early for the sex or same-day checks.
     */
    var requestRecommendGirlResult =
        MutableLiveData<WrapperBean<ArrayList<RecommendHiUserBean>>>()
    var hiGirlResult = MutableLiveData<WrapperBean<Any>>()
    var levelDetailResult = MutableLiveData<WrapperBean<LevelDetailBean>>()
    var selectLevelDetailResult = MutableLiveData<WrapperBean<LevelListDetailBean>>()
    var userDiamondResult = MutableLiveData<WrapperBean<BalanceBean>>()
    var userWalletResult = MutableLiveData<WrapperBean<WalletBean>>()
    var goddessServiceRuleResult = MutableLiveData<WrapperBean<GoddessServiceRuleBean>>()

    /**
     * Sends the path as the "video" parameter, with the access-token and timestamp options
     * enabled.
     */
    fun modifyVideoWall(videoPath: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_MODIFY_VIDEO_WALL)
            .params("video", videoPath)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // status -1 lets observers tell a transport failure apart from any code the server
                // returns.
                override fun onError(e: ApiException) {
                    val bean = BaseObjectBean<String>()
                    bean.status = -1
                    bean.msg = e.message
                    modifyVideoResult.postValue(bean)
                }

                override fun onSuccess(t: String) {
                    // getInt throws JSONException when "code" is absent or not numeric, which
                    // lands in the catch below.
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        val bean = BaseObjectBean<String>()
                        bean.status = code
                        bean.data = videoPath
                        // isNull is true for both a missing key and JSON null. For a body like
                        // {"code":0,"msg":null}, this leaves msg at the bean default rather than
                        // taking the text that optString would give.
                        if (!jsonObject.isNull("msg")) {
                            bean.msg = jsonObject.optString("msg")
                        }
                        modifyVideoResult.postValue(bean)
                    } catch (e: JSONException) {
                        val bean = BaseObjectBean<String>()
                        bean.status = -1
                        modifyVideoResult.postValue(bean)

                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * isStealth is passed through unchanged as a string, and only the value "2" counts as true in
     * the result.
     */
    fun updateDisturb(isStealth: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_DISTURB)
            .params("isStealth", isStealth)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val bean = BaseObjectBean<Boolean>()
                    bean.status = -1
                    bean.msg = e.message
                    updateDisturbResult.postValue(bean)
                }

                override fun onSuccess(t: String) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.getInt("code")
                        val bean = BaseObjectBean<Boolean>()
                        bean.status = code
                        // Example: "2" gives true, while "1" or "0" gives false.
                        bean.data = isStealth == "2"
                        if (!jsonObject.isNull("msg")) {
                            bean.msg = jsonObject.optString("msg")
                        }
                        updateDisturbResult.postValue(bean)
                    } catch (e: JSONException) {
                        val bean = BaseObjectBean<Boolean>()
                        bean.status = -1
                        updateDisturbResult.postValue(bean)

                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fire-and-forget: the result is never posted anywhere, and errors are only printed.
     */
    fun automaticGreeting(isOpen: Boolean) {

        //是否开启自动打招呼1是0否
        val type = if (isOpen) "1" else "0"

        // Sent as a parameter map with the single key "value" set to "1" or "0".
        val param: MutableMap<String, String> = HashMap()
        param["value"] = type

        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
            .params(param)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<Any>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

                override fun onSuccess(t: Any) {

                }
            })
    }

    fun getUserInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val errorBean = MinePersonalBean()
                    errorBean.code = -1
                    userInfoResult.postValue(errorBean)
                }

                override fun onSuccess(t: String) {
                    println("----->" + t)
                    // Saving has to come first, because the next line reads the bean back from the
                    // helper's storage. Reversing them would post the previously stored profile.
                    UserBeanHelper.saveUserBean(BaseAppLication.mContext, t)

                    userInfoResult.postValue(UserBeanHelper.getUserBean(BaseAppLication.getAppContext()))
                }
            })
    }

    /**
     * The chosen value goes to the server under the parameter name "definition".
     */
    fun requestUpdateSM(sm: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SM).params("definition", sm).execute(object :
            SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<Any>()
                errorBean.code = -1
                errorBean.msg = e.message
                updateSMResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                // The TypeToken keeps the generic argument so Gson builds a WrapperBean. Because
                // the type argument is Any, data takes Gson's default shapes: objects become maps
                // and numbers become doubles, so 1 arrives as 1.0.
                val wrapperBean = Gson().fromJson<WrapperBean<Any>>(
                    t, object : TypeToken<WrapperBean<Any>>() {}.type
                )
                updateSMResult.postValue(wrapperBean)
            }
        })
    }

    fun getDefinitionList() {
        // Failures are only printed, so neither the global list nor any observer is updated then.
        EasyHttp.post(BaseNetWorkAllApi.APP_DEFINITION_LIST).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
            }

            override fun onSuccess(t: String) {
                val wrapperBean =
                    Gson().fromJson<WrapperBean<ArrayList<String>>>(
                        t,
                        object : TypeToken<WrapperBean<ArrayList<String>>>() {}.type
                    )

                // The global list is replaced before the event is posted, so
                // RefreshDefinitionEvent subscribers read the new list. A null data field stores
                // null.
                BaseAppLication.definitionList = wrapperBean.data as ArrayList<String>?
                EventBus.getDefault().post(RefreshDefinitionEvent())

                // The same wrapper, with the list just stored globally, also goes to
                // getFriendResult observers.
                getFriendResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取首页统计数据
     */
    fun getHomeMapInfo() {
        // Same pattern as the other WrapperBean requests: the parsed body on success, and code -1
        // with the message on error.
        EasyHttp.post(BaseNetWorkAllApi.APP_HOME_TOTAL).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<HomeMapInfoBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                homeMapInfoResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean = Gson().fromJson<WrapperBean<HomeMapInfoBean>>(
                    t, object : TypeToken<WrapperBean<HomeMapInfoBean>>() {}.type
                )
                homeMapInfoResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 请求一个随机的昵称
     */
    fun getRandomNickname() {
        EasyHttp.post(BaseNetWorkAllApi.RANDOM_NICKNAME).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
            }

            override fun onSuccess(t: String) {
            }
        })
    }

    /**
     * 存在逻辑处理 需要检查类型 和 也需要判断本地是否记录过 是否超过了一次
     */
    fun getHiGirlList() {
        // Reads the locally stored profile, so it depends on a profile having been saved earlier,
        // as getUserInfo does.
        val userInfo = UserBeanHelper.getUserBean(BaseAppLication.getAppContext())
        // Only users whose stored sex is 1 get the list; anyone else returns with nothing posted.
        if (userInfo.data.sex != 1) {
            return
        }
        // The day is captured before the request. If the response arrives after midnight, the
        // earlier day is the one saved.
        val currentDate = DateUtil.getToday()
        val savedDate = SharedPreferencesUtils.getString(
            BaseAppLication.getAppContext(),
            SP_FIRST_COMMENT,
            ""
        )
        // The default "" never equals today's string, so the first call on a device always
        // fetches.
        if (TextUtils.equals(savedDate, currentDate)) {
            return//如果判断结果是今天获取过推荐列表 则这里不处理
        }
        // Failures post code -1 and leave the stored date alone, so a later call on the same day
        // tries again.
        EasyHttp.post(BaseNetWorkAllApi.HI_GIRL).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()

                val errorBean = WrapperBean<ArrayList<RecommendHiUserBean>>()
                errorBean.code = -1
                errorBean.msg = e.message
                requestRecommendGirlResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean =
                    Gson().fromJson<WrapperBean<ArrayList<RecommendHiUserBean>>>(
                        t, object : TypeToken<WrapperBean<ArrayList<RecommendHiUserBean>>>() {}.type
                    )
                requestRecommendGirlResult.postValue(wrapperBean)

                // The day is saved only after a successful response has been posted, which limits
                // successful fetches to one per calendar day.
                SharedPreferencesUtils.saveString(
                    BaseAppLication.getAppContext(),
                    SP_FIRST_COMMENT,
                    currentDate
                )
            }
        })
    }

    /**
     * The caller's string is sent as the raw JSON request body via upJson instead of as form
     * parameters.
     */
    fun oneKeyHiGirl(json: String) {
        EasyHttp.post(BaseNetWorkAllApi.ONEKEY_HI_GIRL).upJson(json).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<Any>()
                errorBean.code = -1
                errorBean.msg = e.message
                hiGirlResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean =
                    Gson().fromJson<WrapperBean<Any>>(t, object : TypeToken<WrapperBean<Any>>() {}.type)
                hiGirlResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取主播当前等级详情
     */
    fun getCurrentLevelDetail() {
        // Posts the current level detail on success, or code -1 with the message on error.
        EasyHttp.post(BaseNetWorkAllApi.GODDESS_LEVEL).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<LevelDetailBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                levelDetailResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean = Gson().fromJson<WrapperBean<LevelDetailBean>>(
                    t, object : TypeToken<WrapperBean<LevelDetailBean>>() {}.type
                )
                levelDetailResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取主播点击等级查看的具体等级详情
     * @param type 获取类型
     */
    fun getSelectLevelDetail(type: Int) {
        // The Int type is sent as its decimal string, so 3 goes out as "3".
        EasyHttp.post(BaseNetWorkAllApi.GODDESS_LEVEL_DETAIL).params("type",type.toString()).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<LevelListDetailBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                selectLevelDetailResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean = Gson().fromJson<WrapperBean<LevelListDetailBean>>(
                    t, object : TypeToken<WrapperBean<LevelListDetailBean>>() {}.type
                )
                selectLevelDetailResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取用户钻石
     */
    fun getUserBalance() {
        // The balance is posted to userDiamondResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<BalanceBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                userDiamondResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean =
                    Gson().fromJson<WrapperBean<BalanceBean>>(t, object :
                        TypeToken<WrapperBean<BalanceBean>>() {}.type)
                userDiamondResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取用户钱包余额
     */
    fun getUserWallet() {
        // Same shape as getUserBalance, but it hits the wallet endpoint and posts to
        // userWalletResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<WalletBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                userWalletResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean = Gson().fromJson<WrapperBean<WalletBean>>(t, object : TypeToken<WrapperBean<WalletBean>>() {}.type)
                userWalletResult.postValue(wrapperBean)
            }
        })
    }

    /**
     * 获取主播服务规则
     */
    fun getGoddessServiceRule() {
        // Parses the rule list into GoddessServiceRuleBean and posts it. On error it posts code -1
        // with the exception message.
        EasyHttp.post(BaseNetWorkAllApi.GSR_LIST).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                e.printStackTrace()
                val errorBean = WrapperBean<GoddessServiceRuleBean>()
                errorBean.code = -1
                errorBean.msg = e.message
                goddessServiceRuleResult.postValue(errorBean)
            }

            override fun onSuccess(t: String) {
                val wrapperBean = Gson().fromJson<WrapperBean<GoddessServiceRuleBean>>(t, object : TypeToken<WrapperBean<GoddessServiceRuleBean>>() {}.type)
                goddessServiceRuleResult.postValue(wrapperBean)
            }
        })
    }


}
