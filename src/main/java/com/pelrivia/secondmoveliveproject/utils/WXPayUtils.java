/*
 * The constructor registers APP_ID with the WeChat SDK. toWXPayNotSign then copies the server's
 * prepay fields into a PayReq and hands it to the WeChat app.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from an order the server signed.
 */
public class WXPayUtils {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private final IWXAPI api;

    public WXPayUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * The fields are passed through as given and no signing is done here, so sign must already
     * match the other values.
     */
    public void toWXPayNotSign(Context context, String partnerId, String prepayId, String packageValue,
                               String nonceStr, String timeStamp, String sign) {
        // Without WeChat installed, the user gets a toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastshowUtils.showToastSafe("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
