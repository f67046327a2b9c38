/*
 * Dynamic-related calls, built like the other presenters: VMHttp.post makes the request and
 * VMHttp.object or VMHttp.wrapper fills a LiveData. releaseDynamicRemind reduces its reply to a
 * Boolean through a private LiveData. The two clock-in calls fill one shared LiveData.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.pelrivia.secondmoveliveproject.bean.ZoneDynamicBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;

/** Dynamics: the release reminder flag, a zone's dynamic list and its clock-in awards (status 200 = ok). */
public class DynamicVM extends ViewModel {
    private final MutableLiveData<Boolean> showDynamicRemind = new MutableLiveData<>();
    /**
     * Holds one page of a zone's dynamics, for the page number the caller passed.
     */
    private final MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>> smDynamicListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<Object>> getClockInAwardResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowDynamicRemind() { return showDynamicRemind; }
    public MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>> getSmDynamicListResult() { return smDynamicListResult; }
    public MutableLiveData<BaseObjectBean<Object>> getGetClockInAwardResult() { return getClockInAwardResult; }

    /** true when the server wants the release reminder shown (data true or 1). */
    public void releaseDynamicRemind() {
        // Each call makes a fresh LiveData whose observer is never removed.
        MutableLiveData<WrapperBean<Object>> r = new MutableLiveData<>();
        // Data of true, or any text starting with 1 such as 1 or 1.0, gives true; a failed code,
        // null data, false or 0 gives false.
        r.observeForever(w -> showDynamicRemind.setValue(w.code == 0 && w.data != null
                && ("true".equals(String.valueOf(w.data)) || String.valueOf(w.data).startsWith("1"))));
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.DYNAMIC_RELEASE_REMIND), Object.class, r);
    }

    public void getSMDynamicList(int page, String targetId, int userId) {
        // The third argument is 200 here, where ChatVM passes 0.
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, "page", page, "targetId", targetId, "userId", userId),
                new TypeToken<ArrayList<ZoneDynamicBean>>() { }.getType(), 200, smDynamicListResult);
    }

    public void zoneClockInAward(String targetId, int userId, int day) {
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD, "targetId", targetId, "userId", userId, "day", day), Object.class, 200, getClockInAwardResult);
    }

    /**
     * Shares getClockInAwardResult with zoneClockInAward, so an observer cannot tell which of the
     * two answered.
     */
    public void zoneClockInAwardIntegral(String targetId, int userId, int integral) {
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD_INTEGRAL, "targetId", targetId, "userId", userId, "integral", integral),
                Object.class, 200, getClockInAwardResult);
    }
}
