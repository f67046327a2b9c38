/*
 * Fetches another user's profile through three endpoints and posts each reply into its own
 * LiveData. The base and lazy endpoints are each requested by two methods that differ only in the
 * bean the data is parsed into, so a screen observes the pair matching its bean type. getOtherInfo
 * goes through VMHttp.object rather than VMHttp.wrapper, turning the reply into a BaseObjectBean
 * whose status is -1 on a network or parse failure.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean;
import com.pelrivia.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.pelrivia.secondmoveliveproject.bean.UserInfoBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/**
 * Another user's profile: the base part (fast) and the lazy part (relation, circle, counters), read either as
 * GetOtherUserDataBean (profile page) or UserInfoBean (chat, zone); otherInfo = both in one (status 0 = ok).
 */
public class OtherInfoVM extends ViewModel {
    /**
     * OTHER_INFO is a literal path, while the base and lazy paths come from BaseNetWorkAllApi.
     */
    static final String BASE_INFO = BaseNetWorkAllApi.APP_USER_BASE_INFO, LAZY_INFO = BaseNetWorkAllApi.APP_USER_LAZY_INFO, OTHER_INFO = "app/user/otherInfo";

    private final MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> userBaseInfoResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> userLazyInfoResult = new MutableLiveData<>();
    /**
     * The pair ending in 1 receives replies from the same endpoints parsed as
     * UserInfoBean.DataBean; getBaseInfo and getLazyInfo never update it, nor do the methods
     * ending in User update the first pair.
     */
    private final MutableLiveData<WrapperBean<UserInfoBean.DataBean>> userBaseInfoResult1 = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<UserInfoBean.DataBean>> userLazyInfoResult1 = new MutableLiveData<>();
    /**
     * Unlike the others this holds a BaseObjectBean whose status, msg and data are copied out of
     * the parsed reply.
     */
    private final MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>> otherInfoResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> getUserBaseInfoResult() { return userBaseInfoResult; }
    public MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> getUserLazyInfoResult() { return userLazyInfoResult; }
    public MutableLiveData<WrapperBean<UserInfoBean.DataBean>> getUserBaseInfoResult1() { return userBaseInfoResult1; }
    public MutableLiveData<WrapperBean<UserInfoBean.DataBean>> getUserLazyInfoResult1() { return userLazyInfoResult1; }
    public MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>> getOtherInfoResult() { return otherInfoResult; }

    /**
     * userId goes as a form field (null becomes ""); on failure userBaseInfoResult receives a bean
     * with code -1 and the error message.
     */
    public void getBaseInfo(String userId) {
        VMHttp.wrapper(VMHttp.post(BASE_INFO, "userId", userId), GetOtherUserDataBean.DataBean.class, userBaseInfoResult);
    }

    public void getLazyInfo(String userId) {
        VMHttp.wrapper(VMHttp.post(LAZY_INFO, "userId", userId), GetOtherUserDataBean.DataBean.class, userLazyInfoResult);
    }

    public void getUserBaseInfo(String userId) {
        VMHttp.wrapper(VMHttp.post(BASE_INFO, "userId", userId), UserInfoBean.DataBean.class, userBaseInfoResult1);
    }

    public void getUserLazyInfo(String userId) {
        VMHttp.wrapper(VMHttp.post(LAZY_INFO, "userId", userId), UserInfoBean.DataBean.class, userLazyInfoResult1);
    }

    /**
     * Passing 0 as ok keeps the success value equal to the server's: a reply with code 0 gives
     * status 0, code 5 gives status 5, and a network error or unparsable reply gives -1.
     */
    public void getOtherInfo(String userId) {
        VMHttp.object(VMHttp.post(OTHER_INFO, "userId", userId), UserInfoBean.DataBean.class, 0, otherInfoResult);
    }
}
