/*
 * Turns each circle action into one HTTP call. Form calls build the request with VMHttp.post from
 * a path and key/value pairs or a map, while profile updates and dynamic releases send a body
 * through VMHttp.json. VMHttp.wrapper or VMHttp.reply then takes the request, the type to read the
 * data as, and the LiveData to fill, which screens observe through the getters. searchAll splits
 * one reply into two LiveData. circleBrowser and readNotice hand their replies to LiveData that
 * nothing keeps.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.pelrivia.secondmoveliveproject.bean.SearchAllBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleGuardBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicRequest;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicTabBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleVisitorBean;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleWXStatusBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Circles (mini groups): detail, dynamics (list, like, top, delete, pay), WeChat unlock, profile update, search.
 * Java with getters: Kotlin callers use both getX() and property syntax.
 */
public class CircleVM extends ViewModel {
    /**
     * Package-visible aliases of the BaseNetWorkAllApi paths; the visitor, guard and join calls
     * use BaseNetWorkAllApi directly.
     */
    static final String DETAIL = BaseNetWorkAllApi.CIRCLE_DETAIL, DYNAMIC_LIST = BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST,
            DYNAMIC_LIKE = BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE, DYNAMIC_LIKE_CANCEL = BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE_CANCEL,
            DYNAMIC_DELETE = BaseNetWorkAllApi.CIRCLE_DYNAMIC_DELETE, DYNAMIC_TOP = BaseNetWorkAllApi.CIRCLE_DYNAMIC_TOP,
            UNLOCK_WX_STATUS = BaseNetWorkAllApi.CIRCLE_UNLOCK_WX_STATUS, UNLOCK_WX_PAY = BaseNetWorkAllApi.CIRCLE_UNLOCK_WX_PAY,
            DYNAMIC_PAY = BaseNetWorkAllApi.CIRCLE_DYNAMIC_PAY, UPDATE = BaseNetWorkAllApi.CIRCLE_UPDATE,
            DYNAMIC_TAB = BaseNetWorkAllApi.CIRCLE_DYNAMIC_TAB, RELEASE_DYNAMIC = BaseNetWorkAllApi.CIRCLE_RELEASE_DYNAMIC,
            MY_ALL = BaseNetWorkAllApi.CIRCLE_MY_ALL, SEARCH = BaseNetWorkAllApi.CIRCLE_SEARCH, BROWSER = BaseNetWorkAllApi.CIRCLE_BROWSE,
            READ_NOTICE = BaseNetWorkAllApi.CIRCLE_READ_NOTICE, RECOMMEND = BaseNetWorkAllApi.CIRCLE_RECOMMEND;

    /**
     * Each result field serves one call, except updateCircleResult, which both updateCircleProfile
     * overloads fill.
     */
    private final MutableLiveData<WrapperBean<CircleBean>> circleDetailResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>> circleDynamicListResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleDynamicLikeResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleDynamicLikeCancelResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleDeleteDynamicResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleDynamicTopResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<CircleWXStatusBean>> circleUnlockWXResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleUnlockWXPayResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> circleDynamicPayResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<CircleBean>> updateCircleResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<ArrayList<CircleDynamicTabBean>>> circleDynamicTabResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> releaseDynamicResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<ArrayList<CircleBean>>> myAllCircleListResult = new MutableLiveData<>();
    /**
     * Filled only by searchAll, with the first circle of the reply in place of the list.
     */
    private final MutableLiveData<WrapperBean<CircleBean>> searchCircleListResult = new MutableLiveData<>();
    /**
     * Filled by searchAll only when users were found.
     */
    private final MutableLiveData<WrapperBean<SearchAllBean>> searchUserResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<ArrayList<CircleBean>>> circleRecommendListResult = new MutableLiveData<>();

    /**
     * The getters hand out the MutableLiveData itself, so observers and this class share one
     * instance.
     */
    public MutableLiveData<WrapperBean<CircleBean>> getCircleDetailResult() { return circleDetailResult; }
    public MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>> getCircleDynamicListResult() { return circleDynamicListResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleDynamicLikeResult() { return circleDynamicLikeResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleDynamicLikeCancelResult() { return circleDynamicLikeCancelResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleDeleteDynamicResult() { return circleDeleteDynamicResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleDynamicTopResult() { return circleDynamicTopResult; }
    public MutableLiveData<WrapperBean<CircleWXStatusBean>> getCircleUnlockWXResult() { return circleUnlockWXResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleUnlockWXPayResult() { return circleUnlockWXPayResult; }
    public MutableLiveData<WrapperBean<Object>> getCircleDynamicPayResult() { return circleDynamicPayResult; }
    public MutableLiveData<WrapperBean<CircleBean>> getUpdateCircleResult() { return updateCircleResult; }
    public MutableLiveData<WrapperBean<ArrayList<CircleDynamicTabBean>>> getCircleDynamicTabResult() { return circleDynamicTabResult; }
    public MutableLiveData<WrapperBean<Object>> getReleaseDynamicResult() { return releaseDynamicResult; }
    public MutableLiveData<WrapperBean<ArrayList<CircleBean>>> getMyAllCircleListResult() { return myAllCircleListResult; }
    /** data is the found circle (id 0 when none). */
    public MutableLiveData<WrapperBean<CircleBean>> getSearchCircleListResult() { return searchCircleListResult; }
    public MutableLiveData<WrapperBean<SearchAllBean>> getSearchUserResult() { return searchUserResult; }
    public MutableLiveData<WrapperBean<ArrayList<CircleBean>>> getCircleRecommendListResult() { return circleRecommendListResult; }
    private final MutableLiveData<WrapperBean<Object>> joinResult = new MutableLiveData<>();
    /** data: null for a free circle (joined), else the pay order of the chosen channel. */
    public MutableLiveData<WrapperBean<Object>> getJoinResult() { return joinResult; }

    private final MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>> visitorResult = new MutableLiveData<>();
    public MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>> getVisitorResult() { return visitorResult; }

    /** Who visited the circle (owner only). */
    public void visitorCircle(String circleId) {
        // The circle id goes under the key groupId, as in every method here that takes a circleId.
        VMHttp.reply(VMHttp.post(BaseNetWorkAllApi.CIRCLE_VISITORS, "groupId", circleId), new CircleVMVisitorCircleTypeToken().getType(), visitorResult);
    }

    private final MutableLiveData<WrapperBean<ArrayList<CircleGuardBean>>> guardListResult = new MutableLiveData<>();
    public MutableLiveData<WrapperBean<ArrayList<CircleGuardBean>>> getGuardListResult() { return guardListResult; }
    private final MutableLiveData<WrapperBean<Object>> guardBuyResult = new MutableLiveData<>();
    /** data: the pay order of the chosen channel. */
    public MutableLiveData<WrapperBean<Object>> getGuardBuyResult() { return guardBuyResult; }

    /** The circle's guards, ranked. */
    public void guardList(String circleId) {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.CIRCLE_GUARD_LIST, "groupId", circleId),
                new TypeToken<ArrayList<CircleGuardBean>>() { }.getType(), guardListResult);
    }

    /** type 1 month, 2 year, 3 lifetime; payType 1 = Alipay, 2 = WeChat, 4 = H5 WeChat. */
    public void guardBuy(String circleId, String userId, int type, int payType) {
        // Sends groupId, userId, type and payType; the reply data stays an untyped Object.
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.CIRCLE_GUARD_BUY, "groupId", circleId, "userId", userId, "type", type,
                "payType", payType), OBJ, guardBuyResult);
    }

    /** payType 1 = Alipay, 2 = WeChat, 4 = H5 WeChat (paid circles only). */
    public void join(String circleId, int payType) {
        // A join sends no userId, only the circle and the pay channel.
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.CIRCLE_JOIN, "groupId", circleId, "payType", payType), OBJ, joinResult);
    }

    /**
     * Untyped data for replies that are only passed on; because it is static, it is set before any
     * instance method runs, although it is declared here.
     */
    private static final Type OBJ = Object.class;

    public void getCircleDetail(String userId, String circleId) {
        // Sends userId and groupId; the reply data is read as one CircleBean.
        VMHttp.wrapper(VMHttp.post(DETAIL, "userId", userId, "groupId", circleId), CircleBean.class, circleDetailResult);
    }

    public void getCircleDynamicList(HashMap<String, Object> map) {
        // The caller's map supplies all the form fields.
        VMHttp.wrapper(VMHttp.post(DYNAMIC_LIST, map), new TypeToken<ArrayList<CircleDynamicBean>>() { }.getType(), circleDynamicListResult);
    }

    public void circleDynamicLike(String dynamicId, String userId, int type) {
        // Like and cancel send the same three fields; only the path and the LiveData differ.
        VMHttp.wrapper(VMHttp.post(DYNAMIC_LIKE, "dynamicId", dynamicId, "userId", userId, "type", type), OBJ, circleDynamicLikeResult);
    }

    public void circleDynamicLikeCancel(String dynamicId, String userId, int type) {
        VMHttp.wrapper(VMHttp.post(DYNAMIC_LIKE_CANCEL, "dynamicId", dynamicId, "userId", userId, "type", type), OBJ, circleDynamicLikeCancelResult);
    }

    public void circleDeleteDynamic(String userId, String dynamicId) {
        VMHttp.wrapper(VMHttp.post(DYNAMIC_DELETE, "userId", userId, "dynamicId", dynamicId), OBJ, circleDeleteDynamicResult);
    }

    /** type 1..4: top, cancel top, essence, cancel essence. */
    public void circleDynamicTop(String userId, String dynamicId, int type) {
        VMHttp.wrapper(VMHttp.post(DYNAMIC_TOP, "userId", userId, "dynamicId", dynamicId, "type", type), OBJ, circleDynamicTopResult);
    }

    public void circleUnlockWXStatus(String userId, String circleId) {
        // Reads the unlock state for this user and circle as a CircleWXStatusBean.
        VMHttp.wrapper(VMHttp.post(UNLOCK_WX_STATUS, "userId", userId, "groupId", circleId), CircleWXStatusBean.class, circleUnlockWXResult);
    }

    /** payType 1 = Alipay, 2 = WeChat; data = the pay order. */
    public void circleUnlockWXPay(String circleId, String userId, int payType) {
        VMHttp.wrapper(VMHttp.post(UNLOCK_WX_PAY, "groupId", circleId, "userId", userId, "payType", payType), OBJ, circleUnlockWXPayResult);
    }

    public void circleDynamicPay(String dynamicId, String userId, int payType) {
        // Pays for one dynamic; payType is passed through as given.
        VMHttp.wrapper(VMHttp.post(DYNAMIC_PAY, "dynamicId", dynamicId, "userId", userId, "payType", payType), OBJ, circleDynamicPayResult);
    }

    /**
     * Both overloads post a JSON body to the same path and fill the same LiveData; they differ
     * only in where the body comes from and in the token class.
     */
    public void updateCircleProfile(HashMap<String, Object> map) {
        VMHttp.reply(VMHttp.json(UPDATE, map), new CircleVMUpdateCircleProfileAltTypeToken().getType(), updateCircleResult);
    }

    public void updateCircleProfile(CircleBean bean) {
        // The CircleBean is serialized whole as the body.
        VMHttp.reply(VMHttp.json(UPDATE, bean), new CircleVMUpdateCircleProfileTypeToken().getType(), updateCircleResult);
    }

    public void getCircleDynamicTab(String circleId) {
        // Reads the circle's dynamic tabs as a list.
        VMHttp.wrapper(VMHttp.post(DYNAMIC_TAB, "groupId", circleId), new TypeToken<ArrayList<CircleDynamicTabBean>>() { }.getType(), circleDynamicTabResult);
    }

    public void releaseDynamic(CircleDynamicRequest request) {
        // The request object is sent as a JSON body, not as form fields.
        VMHttp.reply(VMHttp.json(RELEASE_DYNAMIC, request), new CircleVMReleaseDynamicTypeToken().getType(), releaseDynamicResult);
    }

    public void myAllCircle() {
        // Sends no fields besides the path.
        VMHttp.wrapper(VMHttp.post(MY_ALL), new TypeToken<ArrayList<CircleBean>>() { }.getType(), myAllCircleListResult);
    }

    /** One search fills both results: the circle found (data.circle[0], or an empty circle) and the users found. */
    public void searchAll(HashMap<String, Object> map) {
        // Each call makes a fresh LiveData; its observer is never removed and splits the one reply
        // into the two result LiveData.
        MutableLiveData<WrapperBean<SearchAllBean>> all = new MutableLiveData<>();
        // Runs on the main thread, where the setValue calls below must happen.
        all.observeForever(w -> {
            // A new Gson per reply, used both to build the JSON trees and to read them back.
            Gson g = new Gson();
            // Takes the whole reply as a JSON tree, so its code and msg carry over when data is
            // replaced.
            JsonObject o = g.toJsonTree(w).getAsJsonObject();
            // Takes the first circle, or an empty JSON object, which Gson reads as a CircleBean
            // with default fields; a reply with circles [A, B] keeps A.
            CircleBean circle = g.fromJson(w.data != null && w.data.circle != null && !w.data.circle.isEmpty()
                    ? g.toJsonTree(w.data.circle.get(0)) : new JsonObject(), new CircleVMSearchAllCircleTypeToken().getType());
            o.add("data", g.toJsonTree(circle));
            // Set on every reply, failures included, so the circle screen hears back from each
            // search.
            searchCircleListResult.setValue(g.fromJson(o, new CircleVMSearchCircleTypeToken().getType()));
            // Users are published only on success with at least one user, so an empty search
            // leaves the last user result in place.
            if (w.code == 0 && w.data != null && w.data.user != null && !w.data.user.isEmpty()) searchUserResult.setValue(w);
        });
        VMHttp.reply(VMHttp.post(SEARCH, map), new CircleVMSearchAllResultTypeToken().getType(), all);
    }

    public void circleBrowser(String circleId) {
        // The reply goes to a LiveData that nothing holds, so no screen sees it; the call's effect
        // is on the server alone.
        VMHttp.wrapper(VMHttp.post(BROWSER, "groupId", circleId), OBJ, new MutableLiveData<>());
    }

    public void readNotice(String circleId, String userId) {
        // As with circleBrowser, the reply is dropped.
        VMHttp.reply(VMHttp.post(READ_NOTICE, "groupId", circleId, "userId", userId), new CircleVMReadNoticeTypeToken().getType(),
                new MutableLiveData<WrapperBean<Object>>());
    }

    public void getCircleRecommendList() {
        // Takes no fields; the recommended circles come back as a list.
        VMHttp.wrapper(VMHttp.post(RECOMMEND), new TypeToken<ArrayList<CircleBean>>() { }.getType(), circleRecommendListResult);
    }
}
