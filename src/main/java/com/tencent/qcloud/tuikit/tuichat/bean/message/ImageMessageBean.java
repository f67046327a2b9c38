/*
 * Reads the image element's path, or null when the message has none, and sets the same fixed
 * placeholder as extra whatever the image is.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** An image message. */
public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        path = message.getImageElem() == null ? null : message.getImageElem().getPath();
        setExtra("[图片]");
    }

    public String getPath() {
        return path;
    }
}
