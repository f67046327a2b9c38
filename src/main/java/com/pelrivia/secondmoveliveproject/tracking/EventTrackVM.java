package com.pelrivia.secondmoveliveproject.tracking;

import androidx.lifecycle.ViewModel;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * Reports tracking events to the server (the replies are not used).
 */
public class EventTrackVM extends ViewModel {

    /** the agreement versions the user accepted (ETHelper; -1 = none saved) */
    public void agreementET() {
        EasyHttp.post(EventTrackingUrl.ET_AGREEMENT)
                .params("userAgreement", String.valueOf(ETHelper.getETUserAgreement()))
                .params("privateAgreement", String.valueOf(ETHelper.getETPrivateAgreement()))
                .accessToken(true)
                .execute(ignore());
    }

    /** a call event: callType "2" accepted, "3" rejected, "4" hung up; otherCode = the other user's IM code */
    public void callET(String callType, String otherCode) {
        EasyHttp.post(EventTrackingUrl.ET_CALL)
                .params("callType", callType)
                .params("otherCode", otherCode)
                .accessToken(true)
                .execute(ignore());
    }

    private static SimpleCallBack<String> ignore() {
        return new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String s) {
            }
        };
    }
}
