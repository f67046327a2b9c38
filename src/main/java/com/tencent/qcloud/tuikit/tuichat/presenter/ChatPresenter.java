/*
 * Keeps one chat's messages in a single list, ordered oldest first, that the list view reads live.
 * loadMessages replaces the list, loadMore prepends older pages, the SDK listener appends new
 * messages and replaces modified ones, and sendMessage and addLocalMessage append. Every change
 * ends with changed(), which notifies the MessageListListener. setChatInfo must come before
 * loading or sending, since all of them return early or fail without a chat. initListener and
 * removeListener bracket the page's lifetime so the SDK listener is registered only once.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat: loads history, sends, and takes in new and modified messages from
 * the IM SDK while its page is open. The message list view reads {@link #getMessages()}.
 */
public abstract class ChatPresenter {
    public interface MessageListListener {
        void onMessagesChanged();
    }

    /**
     * Number of messages requested per history page, both for the first page and for each older
     * page.
     */
    public static final int PAGE_SIZE = 20;
    protected ChatInfo chatInfo;
    protected final ChatProvider provider = new ChatProvider();
    /**
     * Returned by getMessages() as the same list object, so the view sees every later change in
     * place.
     */
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private MessageListListener listListener;
    /**
     * Guards against registering the same SDK listener twice; it is cleared by removeListener so
     * the listener can be registered again.
     */
    private boolean listening;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // The SDK reports messages for all chats; only messages that belong to this chat are
            // added.
            if (!belongs(msg)) return;
            TUIMessageBean bean = ChatMessageBuilder.buildMessage(msg);
            if (bean == null) return;
            messages.add(bean);
            // The whole chat is marked read on each new message while the listener is registered.
            provider.markRead(chatInfo);
            changed();
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            // Linear search by message id; a modified message that is not in the list is ignored.
            // If the rebuilt bean is null, the old one stays, but changed() still fires.
            for (int i = 0; i < messages.size(); i++) {
                if (TextUtils.equals(messages.get(i).getId(), msg.getMsgID())) {
                    TUIMessageBean bean = ChatMessageBuilder.buildMessage(msg);
                    if (bean != null) messages.set(i, bean);
                    changed();
                    return;
                }
            }
        }
    };

    public void initListener() {
        if (listening) return;
        listening = true;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        listening = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setMessageListListener(MessageListListener l) {
        listListener = l;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    /**
     * Group chat: the group ids must match. One-to-one chat: the message must have no group id and
     * its user id must equal the chat id. With no chat set, no message belongs.
     */
    protected boolean belongs(V2TIMMessage msg) {
        if (chatInfo == null) return false;
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) return TextUtils.equals(chatInfo.getId(), msg.getGroupID());
        return msg.getGroupID() == null && TextUtils.equals(chatInfo.getId(), msg.getUserID());
    }

    /** First page (newest messages). */
    public void loadMessages() {
        if (chatInfo == null) return;
        provider.loadHistory(chatInfo, PAGE_SIZE, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                // The list is replaced, not merged, so anything appended before the first page
                // arrived (a sent or received message) is dropped from it.
                messages.clear();
                messages.addAll(data);
                provider.markRead(chatInfo);
                // The subclass hook runs before listeners are notified, and it runs only for this
                // first page.
                onLoaded(data);
                changed();
            }
        });
    }

    /** The page before the oldest shown message. */
    public void loadMore() {
        // Needs a shown message to use as the anchor; with an empty list there is nothing to page
        // back from.
        if (chatInfo == null || messages.isEmpty()) return;
        provider.loadHistory(chatInfo, PAGE_SIZE, messages.get(0), new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                // The page arrives oldest first and goes in at index 0: with [m21..m40] shown and
                // [m1..m20] returned, the list becomes [m1..m40].
                messages.addAll(0, data);
                changed();
            }
        });
    }

    protected void onLoaded(List<TUIMessageBean> data) {
    }

    /** Shows the message at once and sends it; {@code retry} re-sends a failed one in place. */
    public void sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback<TUIMessageBean> callback) {
        // Reported at once through the callback with code -1; nothing is added to the list.
        if (message == null || chatInfo == null) {
            if (callback != null) callback.onError(ChatProvider.MODULE, -1, "no message or chat");
            return;
        }
        // A retry of a message still in the list keeps its position; any other message is
        // appended, even on retry if it was removed.
        if (!retry || !messages.contains(message)) messages.add(message);
        // Notified before sending so the message shows at once; the provider then updates the same
        // bean, and changed() fires again on the outcome.
        changed();
        provider.sendMessage(chatInfo, message, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {
                changed();
                if (callback != null) callback.onSuccess(data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                changed();
                if (callback != null) callback.onError(module, errCode, errMsg);
            }

            @Override
            public void onProgress(Object data) {
                if (callback != null) callback.onProgress(data);
            }
        });
    }

    /** Shows a message that was only stored locally (tips). */
    public void addLocalMessage(TUIMessageBean bean) {
        // Only added to the list; it is neither sent nor stored by this class.
        if (bean == null) return;
        messages.add(bean);
        changed();
    }

    /**
     * The listener is optional; without one, changes happen silently.
     */
    protected void changed() {
        if (listListener != null) listListener.onMessagesChanged();
    }
}
