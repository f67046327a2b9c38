package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A custom message of a kind the chat list has no special bean for: extra holds its JSON data. */
public class CustomMessageBean extends TUIMessageBean {
    private String description;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getCustomElem() != null) {
            byte[] data = message.getCustomElem().getData();
            setExtra(data == null ? "" : new String(data));
            description = message.getCustomElem().getDescription();
        }
    }

    @Override
    public String onGetDisplayString() {
        return TextUtils.isEmpty(description) ? "[自定义消息]" : "[" + description + "]";
    }
}
