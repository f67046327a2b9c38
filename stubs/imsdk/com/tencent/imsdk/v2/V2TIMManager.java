/*
 * Stand-in for the Tencent IM SDK: a small working IM kept in memory and shared by every user id in this process.
 * One user at a time is logged in "on this device" (login/logout); the listeners hear what reaches that user.
 * Callbacks and listener calls are posted to the main Looper (Robolectric runs them when the looper idles).
 * Conversations ("c2c_<userID>", "group_<groupID>"), unread counts and conversation groups are kept per user;
 * messages are kept once per C2C pair or group, newest last.
 *
 * Playing another user (stand-in entries, not in the SDK):
 *   V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage("hi");   // or createCustomMessage(json.getBytes())
 *   V2TIMManager.deliverFrom("20002", m, "10001");   // C2C message from user 20002 to user 10001 (e.g. the logged-in one)
 *   V2TIMManager.deliverToGroup("20002", m, "g1");   // group message from 20002 (made a member) to group g1
 *   V2TIMManager.setUserProfile("20002", "Nick", "https://host/a.png");   // nickname/avatar of a user not logged in here
 *   V2TIMManager.reset();                            // forget all users, messages, listeners (between tests)
 * What the logged-in user sent is read back with the SDK calls (getC2CHistoryMessageList, getConversation ...).
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_MSG_NOT_FOUND = 6034;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();

    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** owner -> conversation id -> conversation */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** owner -> names of their conversation groups */
    static final Map<String, Set<String>> conversationGroups = new HashMap<>();
    /** C2C pair key or "group_<id>" -> messages, oldest first */
    static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    static final Map<String, Set<String>> groupMembers = new HashMap<>();
    static final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListFilter> filters = new CopyOnWriteArrayList<>();
    private static long seq;
    private static String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /** Only checks the app id: the in-memory IM needs no set-up. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) return false;
        return true;
    }

    /**
     * Here any non-empty userID and userSig log in at once, and the sig is never checked; the real
     * SDK verifies the UserSig with its server and fails the login when it is invalid.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        profile(userID);
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * This stub never gives V2TIM_STATUS_LOGINING, because login completes at once; the real SDK
     * reports that status while a login is under way.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(MESSAGES.createCustomMessage(customData), userID, null, false, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info != null) profile(loginUser).merge(info);
        ok(callback);
    }

    /**
     * Here any non-empty groupID is joined at once and the message is ignored; the real SDK joins
     * only a group that exists and otherwise fails with an error.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else {
            members(groupID).add(loginUser);
            ok(callback);
        }
    }

    // ---- stand-in entries for tests (see the top of this file) ----

    /** A C2C message sent by {@code senderId} to {@code receiverId}; returns its id. */
    public static String deliverFrom(String senderId, V2TIMMessage msg, String receiverId) {
        if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(receiverId)) throw new IllegalArgumentException("sender and receiver needed");
        deliver(msg, senderId, receiverId, null, true);
        return msg.msgID;
    }

    /** A group message sent by {@code senderId}, who becomes a member of {@code groupID}; returns its id. */
    public static String deliverToGroup(String senderId, V2TIMMessage msg, String groupID) {
        if (TextUtils.isEmpty(senderId) || TextUtils.isEmpty(groupID)) throw new IllegalArgumentException("sender and group needed");
        members(groupID).add(senderId);
        deliver(msg, senderId, null, groupID, true);
        return msg.msgID;
    }

    /** Nickname and avatar of a user (what setSelfInfo would store if that user were logged in). */
    public static void setUserProfile(String userId, String nickName, String faceUrl) {
        V2TIMUserFullInfo p = profile(userId);
        p.nickName = nickName;
        p.faceUrl = faceUrl;
    }

    public static void reset() {
        profiles.clear();
        conversations.clear();
        conversationGroups.clear();
        history.clear();
        groupMembers.clear();
        simpleListeners.clear();
        advancedListeners.clear();
        conversationListeners.clear();
        filters.clear();
        loginUser = null;
    }

    // ---- the store ----

    static String newMsgID() {
        return UUID.randomUUID().toString();
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static Set<String> members(String groupID) {
        Set<String> m = groupMembers.get(groupID);
        if (m == null) groupMembers.put(groupID, m = new LinkedHashSet<>());
        return m;
    }

    static Map<String, V2TIMConversation> convs(String owner) {
        Map<String, V2TIMConversation> m = conversations.get(owner);
        if (m == null) conversations.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    /** The owner's conversation, made if new, with the peer's current name and avatar. */
    static V2TIMConversation conv(String owner, String conversationID) {
        V2TIMConversation c = convs(owner).get(conversationID);
        if (c == null) convs(owner).put(conversationID, c = new V2TIMConversation(conversationID));
        if (c.type == V2TIMConversation.V2TIM_C2C && profiles.containsKey(c.peer)) {
            V2TIMUserFullInfo p = profiles.get(c.peer);
            c.showName = TextUtils.isEmpty(p.nickName) ? c.peer : p.nickName;
            c.faceUrl = p.faceUrl;
        }
        return c;
    }

    static String threadKey(String a, String b, String groupID) {
        if (groupID != null) return "group_" + groupID;
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    static String loginUser() {
        return loginUser;
    }

    /** Sent by the logged-in user. */
    static String send(V2TIMMessage m, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "give either a receiver or a groupID");
        } else if (!TextUtils.isEmpty(groupID) && !members(groupID).contains(loginUser)) {
            fail(cb, ERR_NOT_GROUP_MEMBER, "not a group member");
        } else {
            deliver(m, loginUser, TextUtils.isEmpty(groupID) ? receiver : null, TextUtils.isEmpty(groupID) ? null : groupID, !onlineUserOnly);
            value(cb, m);
        }
        return m.msgID;
    }

    static void deliver(V2TIMMessage m, String sender, String receiver, String groupID, boolean store) {
        V2TIMUserFullInfo p = profile(sender);
        m.sender = sender;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        m.receiver = receiver;
        m.groupID = groupID;
        m.timestamp = System.currentTimeMillis() / 1000;
        m.seq = ++seq;
        List<String> to = new ArrayList<>();
        if (groupID != null) {
            to.addAll(members(groupID));
            to.remove(sender);
        } else {
            to.add(receiver);
        }
        String me = loginUser;
        if (store) {
            List<V2TIMMessage> h = history.get(threadKey(sender, receiver, groupID));
            if (h == null) history.put(threadKey(sender, receiver, groupID), h = new ArrayList<>());
            h.add(m);
            for (String u : to) {
                V2TIMConversation c = conv(u, groupID != null ? "group_" + groupID : "c2c_" + sender);
                boolean isNew = c.lastMessage == null;
                c.lastMessage = m;
                c.unreadCount++;
                if (u.equals(me)) conversationChanged(c, isNew, true);
            }
            V2TIMConversation own = conv(sender, groupID != null ? "group_" + groupID : "c2c_" + receiver);
            boolean isNew = own.lastMessage == null;
            own.lastMessage = m;
            if (sender.equals(me)) conversationChanged(own, isNew, false);
        }
        if (me != null && to.contains(me)) received(m);
    }

    static V2TIMMessage findStored(String msgID) {
        for (List<V2TIMMessage> h : history.values())
            for (V2TIMMessage m : h)
                if (m.msgID.equals(msgID)) return m;
        return null;
    }

    static void keepLocalData(V2TIMMessage m) {
        V2TIMMessage stored = findStored(m.msgID);
        if (stored != null) stored.localCustomData = m.localCustomData;
    }

    /** Clears the logged-in user's unread count of a conversation. */
    static void markRead(String conversationID, V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation c = conv(loginUser, conversationID);
        boolean changed = c.unreadCount != 0;
        c.unreadCount = 0;
        if (changed) conversationChanged(c, false, true);
        ok(cb);
    }

    static long unread(String owner, V2TIMConversationListFilter f) {
        long n = 0;
        if (owner != null)
            for (V2TIMConversation c : convs(owner).values())
                if (f == null || f.matches(c)) n += c.unreadCount;
        return n;
    }

    // ---- listeners and callbacks, all posted to the main looper ----

    static void conversationChanged(V2TIMConversation c, boolean isNew, boolean unreadChanged) {
        final List<V2TIMConversation> list = Collections.singletonList(c);
        final long total = unread(loginUser, null);
        final Map<V2TIMConversationListFilter, Long> byFilter = new LinkedHashMap<>();
        for (V2TIMConversationListFilter f : filters) byFilter.put(f, unread(loginUser, f));
        for (final V2TIMConversationListener l : conversationListeners) {
            post(() -> {
                if (isNew) l.onNewConversation(list);
                else l.onConversationChanged(list);
                if (!unreadChanged) return;
                l.onTotalUnreadMessageCountChanged(total);
                for (Map.Entry<V2TIMConversationListFilter, Long> e : byFilter.entrySet())
                    l.onUnreadMessageCountChangedByFilter(e.getKey(), e.getValue());
            });
        }
    }

    static void received(final V2TIMMessage m) {
        final String text = m.textElem == null ? null : m.textElem.getText();
        final byte[] data = m.customElem == null ? null : m.customElem.getData();
        final V2TIMUserInfo user;
        if (m.groupID != null) {
            user = new V2TIMGroupMemberInfo();
        } else {
            user = new V2TIMUserInfo();
        }
        user.userID = m.sender;
        user.nickName = m.nickName;
        user.faceUrl = m.faceUrl;
        for (final V2TIMSimpleMsgListener l : simpleListeners) {
            post(() -> {
                boolean group = m.groupID != null;
                if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    if (group) l.onRecvGroupTextMessage(m.msgID, m.groupID, (V2TIMGroupMemberInfo) user, text);
                    else l.onRecvC2CTextMessage(m.msgID, user, text);
                } else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    if (group) l.onRecvGroupCustomMessage(m.msgID, m.groupID, (V2TIMGroupMemberInfo) user, data);
                    else l.onRecvC2CCustomMessage(m.msgID, user, data);
                }
            });
        }
        for (final V2TIMAdvancedMsgListener l : advancedListeners) post(() -> l.onRecvNewMessage(m));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(final V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void value(final V2TIMValueCallback<T> cb, final T v) {
        if (cb != null) post(() -> cb.onSuccess(v));
    }

    static <T> void fail(final V2TIMValueCallback<T> cb, final int code, final String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }
}
