/*
 * Pairs the raw IM message with its parsed picture-exchange payload, both as public mutable
 * fields.
 */
package com.by.im.event;

import com.by.im.message.ImExchangePicMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

/** Reply to a picture-exchange request. */
public class ExchangePicEvent {
    public V2TIMMessage data;
    public ImExchangePicMessage bean;

    public ExchangePicEvent(V2TIMMessage data, ImExchangePicMessage bean) {
        this.data = data;
        this.bean = bean;
    }
}
