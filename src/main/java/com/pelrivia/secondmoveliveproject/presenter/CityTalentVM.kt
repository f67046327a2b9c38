/*
 * Sends POST requests for the circle, city-talent and talent-unlock features and hands each reply
 * to observers through a MutableLiveData field for that kind of request. Each method builds its
 * request body, either as Gson-serialized JSON or as a "pageno" parameter, and runs it with
 * EasyHttp under a SimpleCallBack<String>. On success the raw string is parsed with Gson into a
 * WrapperBean matching the target field. On failure a WrapperBean with code -1 and the exception's
 * message is built instead. Both paths end in postValue, which delivers the value to main-thread
 * observers no matter which thread runs the callback.
 */
package com.pelrivia.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.bean.circle.ChatTalentBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleRecommendUserBean
import com.pelrivia.secondmoveliveproject.bean.circle.CityTalentBean
import com.pelrivia.secondmoveliveproject.bean.circle.TalentWChatBean
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

/**
 * No request state is kept besides the result fields, so calling a method again just sends another
 * request. Replies arrive in network order. LiveData keeps only the newest posted value, so if two
 * replies are posted before the main thread runs, observers see only the later one.
 */
class CityTalentVM {
        /**
         * Fed by getCircleCityTalentList, while getCityTalentList feeds cityTalentHomeResult
         * below. All fields are var: assigning a new MutableLiveData leaves existing observers on
         * the old instance, which then gets no more results.
         */
        var cityTalentListResult = MutableLiveData<WrapperBean<ArrayList<CityTalentBean>>>()
        var cityTalentHomeResult = MutableLiveData<WrapperBean<ArrayList<CityTalentBean>>>()
        var cityTalentDetailResult = MutableLiveData<WrapperBean<CityTalentBean>>()
        var chatTalentListResult = MutableLiveData<WrapperBean<ArrayList<ChatTalentBean>>>()
        /**
         * Receives the reply of releaseCityTalent. The payload is parsed as Any, so Gson builds
         * maps, lists, strings and doubles rather than beans; a numeric 5 in the data comes back
         * as 5.0.
         */
        var releaseCityTalentResult = MutableLiveData<WrapperBean<Any>>()
        var updateCityTalentResult = MutableLiveData<WrapperBean<Any>>()
        /**
         * Fed by getCirclePartyList, with the list items parsed as CircleDynamicBean.
         */
        var notifyListResult = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>>()
        /**
         * Shared by getHomeRecommendChatUser and getHomeRecommendCityUser with the same type. An
         * observer cannot tell from the value which request produced it, and whichever reply lands
         * last replaces the other.
         */
        var recommendChatTalentResult =
            MutableLiveData<WrapperBean<ArrayList<CircleRecommendUserBean>>>()
        /**
         * Fed by getRecommendDynamic, whose reply is parsed as a list of ChatTalentBean.
         */
        var recommendChatResult =
            MutableLiveData<WrapperBean<ArrayList<ChatTalentBean>>>()

        /**
         * Fed by unlockTalentPay, while talentUnlockWChatPayResult below is fed by unlockWXPay.
         */
        var talentListUnlockPayResult = MutableLiveData<WrapperBean<Any>>()
        var talentUnlockWChatPayResult = MutableLiveData<WrapperBean<Any>>()
        var delCityTalentResult = MutableLiveData<WrapperBean<Any>>()
        /**
         * Fed by getTalentWChatStatus, with a single TalentWChatBean as payload rather than a
         * list.
         */
        var talentWChatStatusResult = MutableLiveData<WrapperBean<TalentWChatBean>>()

        /**
         * Serializes the whole CityTalentBean with a default Gson, so every non-transient field
         * goes into the body. Null fields are left out, because Gson omits nulls unless configured
         * otherwise. The reply goes to releaseCityTalentResult.
         */
        fun releaseCityTalent(params: CityTalentBean) {
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_ADD_CITY_TALENT)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    // Transport, HTTP and library errors arrive here as ApiException instead of
                    // reaching onSuccess. The failure is turned into a wrapper of the same type
                    // the observer already expects.
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<Any> = WrapperBean()
                        // -1 is assigned locally, whereas a parsed reply's code comes from the
                        // server body, so an observer can test code to tell the two cases apart.
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        releaseCityTalentResult.postValue(wrapperBean)
                    }

                    // t is the raw response body. Gson returns null for a null string, so null is
                    // posted then, and observers must handle a null wrapper. Text that is not
                    // valid JSON makes fromJson throw JsonSyntaxException; nothing in this
                    // callback catches it, so nothing is posted for that request.
                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<Any>? = Gson().fromJson(t,object :
                                                            TypeToken<WrapperBean<Any>>() {}.type)
                        releaseCityTalentResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * 更新同城
         */
        fun updateCityTalent(params: CityTalentBean) {
            // Same flow as releaseCityTalent but to the update endpoint. The reply is posted to
            // updateCityTalentResult, so a release and an update in flight at once do not
            // overwrite each other's result.
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_UPDATE_CITY_TALENT)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<Any> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        updateCityTalentResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<Any>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<Any>>() {}.type)
                        updateCityTalentResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * The caller's map is serialized as a flat JSON object, so its keys and value types fully
         * decide the body. For example, a map holding "pageno" to 1 becomes {"pageno":1}. The
         * reply goes to cityTalentListResult.
         */
        fun getCircleCityTalentList(params: HashMap<String, Any>) {
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CITY_GUIDE_LIST)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<ArrayList<CityTalentBean>> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        cityTalentListResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        // The anonymous TypeToken subclass keeps ArrayList<CityTalentBean> visible
                        // at runtime despite type erasure. Without it, Gson would fill the list
                        // with LinkedTreeMap objects, and reading an element as CityTalentBean
                        // would fail with ClassCastException.
                        val wrapperBean: WrapperBean<ArrayList<CityTalentBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<CityTalentBean>>>() {}.type)
                        cityTalentListResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * The map goes out unchanged as the JSON body, and the reply is posted to
         * chatTalentListResult.
         */
        fun getChatTalentList(params: HashMap<String, Any>) {
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CHAT_TALENT_LIST)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<ArrayList<ChatTalentBean>> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        chatTalentListResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<ChatTalentBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<ChatTalentBean>>>() {}.type)
                        chatTalentListResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * Builds the body from its two ints, so userId 7 and cityGuide 3 give
         * {"userId":7,"cityGuide":3}. The reply carries one CityTalentBean rather than a list.
         */
        fun getCityTalentDetail(userId: Int, cityGuide: Int) {
            val params = HashMap<String, Any>()
            params["userId"] = userId
            params["cityGuide"] = cityGuide
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CITY_TALENT_DETAIL)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<CityTalentBean> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        cityTalentDetailResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<CityTalentBean>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<CityTalentBean>>() {}.type)
                        cityTalentDetailResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * 圈子- 约会列表
         */
        fun getCirclePartyList(params: HashMap<String, Any>) {
            // The reply is parsed as CircleDynamicBean items and posted to notifyListResult.
            // Failures post an empty wrapper with code -1 to the same field.
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_PARTY_LIST)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean = WrapperBean<ArrayList<CircleDynamicBean>>()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        notifyListResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<CircleDynamicBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<CircleDynamicBean>>>() {}.type)
                        notifyListResult.postValue(wrapperBean)
                    }

                })
        }

        /**
         * Same list type as getCircleCityTalentList but a different endpoint and field, so the two
         * lists can load side by side without overwriting each other.
         */
        fun getCityTalentList(params: HashMap<String, Any>) {
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CITY_TALENT_LIST)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean = WrapperBean<ArrayList<CityTalentBean>>()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        cityTalentHomeResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<CityTalentBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<CityTalentBean>>>() {}.type)
                        cityTalentHomeResult.postValue(wrapperBean)
                    }

                })
        }

        /**
         * 获取推荐动态
         */
        fun getRecommendDynamic(params: HashMap<String, Any>) {
            // Sends to APP_HOME_DYNAMIC, parses the items as ChatTalentBean, and posts to
            // recommendChatResult.
            EasyHttp.post(BaseNetWorkAllApi.APP_HOME_DYNAMIC)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean = WrapperBean<ArrayList<ChatTalentBean>>()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        recommendChatResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<ChatTalentBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<ChatTalentBean>>>() {}.type)
                        recommendChatResult.postValue(wrapperBean)
                    }

                })
        }

        /**
         * 获取首页推荐达人
         */
        fun getHomeRecommendChatUser(page:Int) {
            // Sends the page number as a string parameter through params rather than in a JSON
            // body; page 2 goes as "2". The reply shares recommendChatTalentResult with
            // getHomeRecommendCityUser.
            EasyHttp.post(BaseNetWorkAllApi.APP_HOME_RECOMMEND_CHAT)
                .params("pageno",page.toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean= WrapperBean<ArrayList<CircleRecommendUserBean>>()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        recommendChatTalentResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<CircleRecommendUserBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<CircleRecommendUserBean>>>() {}.type)
                        recommendChatTalentResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * 获取首页推荐同城
         */
        fun getHomeRecommendCityUser(page:Int) {
            // Identical to getHomeRecommendChatUser except for the endpoint, and it posts to the
            // same recommendChatTalentResult field.
            EasyHttp.post(BaseNetWorkAllApi.APP_HOME_RECOMMEND_CITY)
                .params("pageno",page.toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean= WrapperBean<ArrayList<CircleRecommendUserBean>>()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        recommendChatTalentResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<ArrayList<CircleRecommendUserBean>>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<ArrayList<CircleRecommendUserBean>>>() {}.type)
                        recommendChatTalentResult.postValue(wrapperBean)                    }

                })
        }


        /**
         * 判断达人 微信是否被解锁
         */
        fun getTalentWChatStatus(params: HashMap<String, Any>) {
            // The caller's map becomes the JSON body unchanged, and the reply is posted to
            // talentWChatStatusResult.
            EasyHttp.post(BaseNetWorkAllApi.APP_TALENT_WCHAT_STATUS)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<TalentWChatBean> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        talentWChatStatusResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<TalentWChatBean>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<TalentWChatBean>>() {}.type)
                        talentWChatStatusResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * 获取列表和详情 微信查看需要花钱查看
         * type 为 2 且用户 wxPayState 为 2 时按 4 提交
         */
        fun unlockTalentPay(groupId: String, userId: String,type:Int) {
            // groupId and userId go into the body as the strings received, while type goes as a
            // JSON number.
            val params = HashMap<String, Any>()
            params["groupId"] = groupId
            params["userId"] = userId
            // The current user is read from UserBeanHelper on each call, so a change in wxPayState
            // takes effect on the next call. Otherwise the caller's type is sent unchanged: type 1
            // with wxPayState 2 stays 1, and type 2 with wxPayState 1 stays 2.
            if (UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState == 2&&type == 2){
                params["type"] = 4
            }else{
                params["type"] = type
            }
            // The reply goes to talentListUnlockPayResult. Since the payload is parsed as Any,
            // observers rely on its code and msg.
            EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_UNLOCK_TALENT)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<Any> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        talentListUnlockPayResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<Any>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<Any>>() {}.type)
                        talentListUnlockPayResult.postValue(wrapperBean)
                    }

                })
        }

        /**
         * 微信解锁
         * type 为 2 且用户 wxPayState 为 2 时按 4 提交
         */
        fun unlockWXPay(otherId: String, userId: String,type:Int) {
            // Same flow as unlockTalentPay, except that otherId replaces groupId, the request goes
            // to APP_TALENT_WCHAT_UNLOCK, and the reply goes to talentUnlockWChatPayResult.
            val params = HashMap<String, Any>()
            params["otherId"] = otherId
            params["userId"] = userId
            // This is the same type mapping as in unlockTalentPay. A change to one needs the same
            // change here to keep both unlock flows sending the same type values.
            if (UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.wxPayState == 2&&type == 2){
                params["type"] = 4
            }else{
                params["type"] = type
            }
            EasyHttp.post(BaseNetWorkAllApi.APP_TALENT_WCHAT_UNLOCK)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<Any> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        talentUnlockWChatPayResult.postValue(wrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<Any>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<Any>>() {}.type)
                        talentUnlockWChatPayResult.postValue(wrapperBean)                    }

                })
        }

        /**
         * 删除同城达人
         */
        fun delCityTalent(cityGuideId: Int, userId: Int) {
            // Both ids are Ints, so they go into the body as JSON numbers, for example
            // {"cityGuideId":12,"userId":7}.
            val params = HashMap<String, Any>()
            params["cityGuideId"] = cityGuideId
            params["userId"] = userId
            EasyHttp.post(BaseNetWorkAllApi.APP_DEL_CITY_TALENT)
                .upJson(Gson().toJson(params).toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val wrapperBean: WrapperBean<Any> = WrapperBean()
                        wrapperBean.code = -1
                        wrapperBean.msg = e.message
                        delCityTalentResult.postValue(wrapperBean)
                    }

                    // The parsed reply goes to delCityTalentResult. Nothing is removed locally, so
                    // callers update their own lists from the posted code.
                    override fun onSuccess(t: String?) {
                        val wrapperBean: WrapperBean<Any>? = Gson().fromJson(t,object :
                            TypeToken<WrapperBean<Any>>() {}.type)
                        delCityTalentResult.postValue(wrapperBean)
                    }

                })
        }
    }
