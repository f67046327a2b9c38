package com.tencent.qcloud.tuikit.tuiconversation;

/** Posted when the conversation list changed. */
public class MessageListUpdataEvent {
}
