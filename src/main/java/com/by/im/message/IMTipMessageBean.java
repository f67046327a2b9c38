/*
 * Turns a custom IM message into a tip bean. The raw custom-element bytes are parsed as JSON into
 * ImTipMessage. On success the bean's extra holds the raw JSON; otherwise it holds a localized
 * unsupported-message text. The preview label is the fixed [提示] whatever the payload.
 */
package com.by.im.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.wuyuxx.xxul.R;

public class IMTipMessageBean extends TUIMessageBean {

    private ImTipMessage imTipMessage;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Bytes are decoded with the platform default charset. Empty data skips parsing, so the
        // field stays null and the unsupported text is used.
        String dataStr = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(dataStr)) {
            try {
                Gson gson = new Gson();
                imTipMessage = gson.fromJson(dataStr, ImTipMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (imTipMessage != null) {
            setExtra(dataStr);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[提示]";
    }
}
