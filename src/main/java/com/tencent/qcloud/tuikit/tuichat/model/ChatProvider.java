/*
 * Wraps the IM SDK's message manager for one chat at a time. Each method branches on
 * ChatInfo.getType(): TYPE_GROUP uses the group call with the chat id, and every other type is
 * treated as one-to-one. SDK messages are converted with ChatMessageBuilder, and SDK failures are
 * passed on as onError with MODULE and the SDK's code and text. Read marking is fire-and-forget.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat kit's access to the IM SDK: history, sending, read marks. */
public class ChatProvider {
    /**
     * Module name passed first in every onError this class reports, and in ChatPresenter's own
     * argument error.
     */
    public static final String MODULE = "TUIChat";

    /** Older messages before {@code last} (null = newest), oldest first. */
    public void loadHistory(ChatInfo chatInfo, int count, TUIMessageBean last, IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Messages the builder cannot convert (it returns null) are skipped, so a page may
                // hold fewer items than count.
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage m : messages) {
                    TUIMessageBean b = ChatMessageBuilder.buildMessage(m);
                    if (b != null) beans.add(b);
                }
                // For example, an SDK answer of [m3, m2, m1] is delivered as [m1, m2, m3].
                Collections.reverse(beans); // the SDK answers newest first
                callback.onSuccess(beans);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
        // A null anchor asks the SDK to start from the newest message.
        V2TIMMessage lastMsg = last == null ? null : last.getV2TIMMessage();
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), count, lastMsg, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), count, lastMsg, cb);
        }
    }

    public void sendMessage(ChatInfo chatInfo, TUIMessageBean bean, IUIKitCallback<TUIMessageBean> callback) {
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        // Exactly one of the user id and group id is non-null, chosen by the chat type, and the
        // message is sent at default priority.
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // Copies the SDK's result fields onto the same bean the caller passed in,
                        // so any list already holding that bean sees the sent state without
                        // replacing it.
                        bean.setCommonAttribute(message);
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /**
     * Success and failure are both ignored; callers get no signal whether the read mark was set.
     */
    public void markRead(ChatInfo chatInfo) {
        V2TIMCallback cb = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), cb);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), cb);
        }
    }
}
