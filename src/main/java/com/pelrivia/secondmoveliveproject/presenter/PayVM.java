/*
 * Sends the two requests of the diamond recharge flow and posts each parsed reply into its own
 * LiveData, which callers observe for the outcome.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrivia.secondmoveliveproject.bean.H5WXPayBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Diamond recharge: the pre-pay reminder check (0 go on, 1002 confirm msg first) and the WeChat H5 order. */
public class PayVM extends ViewModel {
    private final MutableLiveData<WrapperBean<H5WXPayBean>> h5WXPayRechargeDiamondResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> rechargeRemindResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<H5WXPayBean>> getH5WXPayRechargeDiamondResult() { return h5WXPayRechargeDiamondResult; }
    public MutableLiveData<WrapperBean<Object>> getRechargeRemindResult() { return rechargeRemindResult; }

    /**
     * id and money go as form fields; the data is parsed into H5WXPayBean, and a failed request
     * posts code -1 with the error message.
     */
    public void h5WXPayRechargeDiamond(String id, String money) {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.H5_WX_PAY, "id", id, "money", money), H5WXPayBean.class, h5WXPayRechargeDiamondResult);
    }

    /**
     * A POST with no parameters whose data is parsed as a plain Object, so the answer rests on
     * code and msg.
     */
    public void rechargeRemind() {
        VMHttp.wrapper(VMHttp.post(BaseNetWorkAllApi.RECHARGE_REMIND), Object.class, rechargeRemindResult);
    }
}
