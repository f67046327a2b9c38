/*
 * Parses a custom IM message's bytes as JSON into ImWantGiftMessage. It sets the extra to the raw
 * JSON, or to the localized unsupported text when the data is empty or parsing fails. The preview
 * string depends on that result, so onProcessMessage must run before onGetDisplayString for the
 * label to carry the gift name.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.wuyuxx.xxul.R;

public class IMWantGiftMessageBean extends TUIMessageBean {

    private ImWantGiftMessage imWantGiftMessage;
    @Override
    public String onGetDisplayString() {
        // Parsing failed, so this returns the fallback text stored by onProcessMessage.
        if (imWantGiftMessage == null) {
            return getExtra();
        }
        // For giftsName "Rose" this yields "[求赏 Rose]"; a missing name is concatenated as null.
        return "[求赏 "+imWantGiftMessage.getGiftsName()+"]";
    }
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        String dataStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                Gson gson = new Gson();
                imWantGiftMessage = gson.fromJson(dataStr, ImWantGiftMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }


        if (imWantGiftMessage != null) {
            setExtra(dataStr);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
