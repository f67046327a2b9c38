package com.pelrivia.secondmoveliveproject.wxapi;

import com.pelrivia.secondmoveliveproject.bean.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment: the result is posted as WxPayEvent(paid, cancelled) for the recharge
 * screens; then this invisible screen closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK,
                    resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL));
        }
        finish();
    }
}
