package com.by.im.utils;

import com.by.im.MessageInfo;
import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

/** Chat helpers: local-only rows (tips, suggested pick-up lines) and the last message of a chat. */
public class IMHelper {
    public interface CallBackLastMessageResult {
        void result(MessageInfo message);
    }

    /** Shows a suggested pick-up line in the chat (not sent); tapping it sends it. */
    public static void insertLocalMessage(ChatInfo chatInfo, C2CChatPresenter presenter, String text) {
        ImTipMessage tip = new ImTipMessage();
        tip.businessID = "im_pick_up";
        tip.setText(text);
        tip.setType("pick_up");
        insert(presenter, new Gson().toJson(tip), "pick_up");
    }

    /** Shows a tip line in the chat (not sent). */
    public static void insertLocalTipMessage(ChatInfo chatInfo, C2CChatPresenter presenter, String text, String extra) {
        ImTipMessage tip = new ImTipMessage();
        tip.setText(text);
        tip.setType(extra);
        insert(presenter, new Gson().toJson(tip), "local_tip");
    }

    private static void insert(C2CChatPresenter presenter, String json, String description) {
        if (presenter == null) return;
        presenter.addLocalMessage(ChatMessageBuilder.buildCustomMessage(json, description, json.getBytes()));
    }

    /** The newest message with {@code userId}, or null. */
    public static void getLastMessage(String userId, CallBackLastMessageResult cb) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                cb.result(list == null || list.isEmpty() ? null : new MessageInfo(list.get(0)));
            }

            @Override
            public void onError(int code, String desc) {
                cb.result(null);
            }
        });
    }
}
