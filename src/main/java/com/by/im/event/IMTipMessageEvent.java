/*
 * Bundles the parsed notice with the IM profile of whoever sent it; both fields are public and set
 * by the constructor.
 */
package com.by.im.event;

import com.by.im.message.ImSpanMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;

/** A server tip (ImSpanMessage type 4) arrived. */
public class IMTipMessageEvent {
    public ImSpanMessage bean;
    public V2TIMUserInfo sender;

    public IMTipMessageEvent(ImSpanMessage bean, V2TIMUserInfo sender) {
        this.bean = bean;
        this.sender = sender;
    }
}
