/*
 * Receives WeChat's callbacks: handleIntent hands the result to onReq or onResp, onResp posts a
 * granted sign-in code on EventBus, and every path ends by finishing this screen.
 */
package com.pelrivia.secondmoveliveproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelrivia.secondmoveliveproject.bean.WxLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after sign-in or sharing: a granted sign-in is posted as WxLogin("wxLogin", code)
 * for the login screen; then this invisible screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An intent that WeChat can't handle produces no callback, so the screen closes here
        // instead of staying open.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current when this instance is reused for a later
        // result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in is posted; a cancelled or denied one just closes. The pay screen
        // overrides this method.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLogin("wxLogin", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
