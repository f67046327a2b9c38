package com.by.im;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A stored message as the helpers hand it out: the IM message and its time (seconds). */
public class MessageInfo {
    private final V2TIMMessage message;

    public MessageInfo(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getTimMessage() {
        return message;
    }

    public long getMsgTime() {
        return message.getTimestamp();
    }

    public boolean isSelf() {
        return message.isSelf();
    }
}
