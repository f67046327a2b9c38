/*
 * Carries a decision on an adventure task result: the custom message payload, the agree flag and
 * the IM message it came from, as public mutable fields.
 */
package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/** The receiver agrees (isAgree 1) or refuses an adventure task result. */
public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;
    public int isAgree;
    public V2TIMMessage v2TIMMessage;

    public CrazyAdventureModifyStatusEvent(ImCrazyAdventureManMessage bean, int isAgree, V2TIMMessage v2TIMMessage) {
        this.bean = bean;
        this.isAgree = isAgree;
        this.v2TIMMessage = v2TIMMessage;
    }
}
