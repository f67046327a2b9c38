// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): the logged-in user's conversations, unread counts
// (total and by filter) and conversation groups.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !V2TIMManager.conversationListeners.contains(listener)) V2TIMManager.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.conversationListeners.remove(listener);
    }

    /** "c2c_<userID>" or "group_<groupID>"; a conversation without messages yet is answered empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null || TextUtils.isEmpty(conversationID)) {
            V2TIMManager.fail(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "not logged in or no conversationID");
            return;
        }
        V2TIMManager.value(callback, V2TIMManager.conv(me, conversationID));
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(new V2TIMConversationListFilter(), nextSeq, count, callback);
    }

    /** Conversations with messages, the latest message first; {@code nextSeq} is the index to start at. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        for (String id : new ArrayList<>(V2TIMManager.convs(me).keySet())) {
            V2TIMConversation c = V2TIMManager.conv(me, id);
            if (c.lastMessage != null && (filter == null || filter.matches(c))) all.add(c);
        }
        all.sort((a, b) -> Long.compare(b.lastMessage.seq, a.lastMessage.seq));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        V2TIMManager.value(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.value(callback, V2TIMManager.unread(V2TIMManager.loginUser(), null));
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        V2TIMManager.value(callback, V2TIMManager.unread(V2TIMManager.loginUser(), filter));
    }

    /** Listeners then hear onUnreadMessageCountChangedByFilter(filter, count) whenever the logged-in user's unread counts change. */
    public void subscribeUnreadMessageCountByFilter(V2TIMConversationListFilter filter) {
        if (filter != null && !V2TIMManager.filters.contains(filter)) V2TIMManager.filters.add(filter);
    }

    public void createConversationGroup(String groupName, List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null || TextUtils.isEmpty(groupName)) {
            V2TIMManager.fail(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "not logged in or no group name");
            return;
        }
        groups(me).add(groupName);
        addConversationsToGroup(groupName, conversationIDList, callback);
    }

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null) V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        else V2TIMManager.value(callback, new ArrayList<>(groups(me)));
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        String me = V2TIMManager.loginUser();
        if (me == null || !groups(me).contains(groupName)) {
            V2TIMManager.fail(callback, me == null ? V2TIMManager.ERR_SDK_NOT_LOGGED_IN : V2TIMManager.ERR_INVALID_PARAMETERS, "not logged in or no such conversation group");
            return;
        }
        List<V2TIMConversationOperationResult> out = new ArrayList<>();
        if (conversationIDList != null) {
            for (String id : conversationIDList) {
                V2TIMConversation c = V2TIMManager.conv(me, id);
                if (!c.groupList.contains(groupName)) c.groupList.add(groupName);
                out.add(new V2TIMConversationOperationResult(id, 0, ""));
            }
        }
        V2TIMManager.value(callback, out);
    }

    private static Set<String> groups(String owner) {
        Set<String> s = V2TIMManager.conversationGroups.get(owner);
        if (s == null) V2TIMManager.conversationGroups.put(owner, s = new LinkedHashSet<>());
        return s;
    }
}
