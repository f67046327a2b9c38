// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): makes, sends, lists, marks read and modifies messages.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !V2TIMManager.advancedListeners.contains(listener)) V2TIMManager.advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.advancedListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage(V2TIMManager.newMsgID(), V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.setText(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage(V2TIMManager.newMsgID(), V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.setData(data);
        m.customElem.setDescription(description);
        m.customElem.setExtension(extension);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage(V2TIMManager.newMsgID(), V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage(V2TIMManager.newMsgID(), V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(soundPath, duration);
        return m;
    }

    /** Sends as the logged-in user to a user ({@code receiver}) or a group he joined ({@code groupID}); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Here priority and offlinePushInfo are ignored and onProgress is never called; the real
        // SDK uploads the files of image and sound messages and reports progress on this callback
        // while it does.
        return V2TIMManager.send(message, receiver, groupID, onlineUserOnly, callback);
    }

    /** Up to {@code count} messages with user {@code userID} older than {@code lastMsg} (null = newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null || TextUtils.isEmpty(userID)) {
            V2TIMManager.fail(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "not logged in or no userID");
            return;
        }
        V2TIMManager.value(callback, page(V2TIMManager.threadKey(me, userID, null), count, lastMsg));
    }

    /** As getC2CHistoryMessageList, for a group. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.loginUser() == null || TextUtils.isEmpty(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.loginUser() == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "not logged in or no groupID");
            return;
        }
        V2TIMManager.value(callback, page(V2TIMManager.threadKey(null, null, groupID), count, lastMsg));
    }

    private static List<V2TIMMessage> page(String key, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> h = V2TIMManager.history.get(key);
        List<V2TIMMessage> out = new ArrayList<>();
        if (h == null) return out;
        int end = h.size();
        if (lastMsg != null) {
            end = 0;
            for (int i = 0; i < h.size(); i++) if (h.get(i).msgID.equals(lastMsg.msgID)) end = i;
        }
        out.addAll(h.subList(Math.max(0, end - Math.max(count, 0)), end));
        Collections.reverse(out);
        return out;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        V2TIMManager.markRead("group_" + groupID, callback);
    }

    /** Stores the message's cloud/local custom data and element content; answers with the stored message. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        final V2TIMMessage stored = msg == null ? null : V2TIMManager.findStored(msg.msgID);
        if (stored == null) {
            if (callback != null) V2TIMManager.post(() -> callback.onComplete(V2TIMManager.ERR_MSG_NOT_FOUND, "message not found", msg));
            return;
        }
        stored.copyEditable(msg);
        if (callback != null) V2TIMManager.post(() -> callback.onComplete(0, "", stored));
    }
}
