/*
 * Copies path and duration from the sound element when there is one; without it, both keep their
 * defaults (null, 0). Extra gets the fixed voice placeholder either way, and MessageAdapter plays
 * the path and shows the duration.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A voice message. */
public class SoundMessageBean extends TUIMessageBean {
    private String path;
    private int duration;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getSoundElem() != null) {
            path = message.getSoundElem().getPath();
            duration = message.getSoundElem().getDuration();
        }
        setExtra("[语音]");
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
