package com.by.im.utils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The "intimate" conversation group: one-to-one conversations join it once enough messages were
 * exchanged. Joined user ids are remembered for the session (cleared at login).
 */
public class IMGroupHelper {
    public static final String GROUP_NAME = "亲密";
    private static final Set<String> joined = new HashSet<>();

    public interface ICheckoutGroup {
        void joinGroup(boolean isJoin);
    }

    public interface IConversationGroupList {
        void groupList(boolean isSuccess, List<String> list);
    }

    /** Creates the group (empty) for the logged-in user. */
    public static void createConversationGroup() {
        V2TIMManager.getConversationManager().createConversationGroup(GROUP_NAME, new ArrayList<>(), result(null));
    }

    /** The app's groups of the logged-in user (empty when not created yet). */
    public static void getConversationGroup(IConversationGroupList cb) {
        V2TIMManager.getConversationManager().getConversationGroupList(new V2TIMValueCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                List<String> out = new ArrayList<>();
                if (list != null && list.contains(GROUP_NAME)) out.add(GROUP_NAME);
                cb.groupList(true, out);
            }

            @Override
            public void onError(int code, String desc) {
                cb.groupList(false, new ArrayList<>());
            }
        });
    }

    /** Puts a conversation ("c2c_" + userId) into the group, creating the group if needed. */
    public static void addConversationGroup(String conversationId) {
        List<String> ids = Collections.singletonList(conversationId);
        V2TIMManager.getConversationManager().addConversationsToGroup(GROUP_NAME, ids, new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> r) {
                joined.add(conversationId);
            }

            @Override
            public void onError(int code, String desc) {
                V2TIMManager.getConversationManager().createConversationGroup(GROUP_NAME, new ArrayList<>(ids), result(conversationId));
            }
        });
    }

    /** Whether the conversation with {@code userId} is in the group. */
    public static void checkoutActionPermission(ICheckoutGroup cb, String userId) {
        String id = "c2c_" + userId;
        if (joined.contains(id)) {
            cb.joinGroup(true);
            return;
        }
        V2TIMManager.getConversationManager().getConversation(id, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                boolean in = c != null && c.getConversationGroupList().contains(GROUP_NAME);
                if (in) joined.add(id);
                cb.joinGroup(in);
            }

            @Override
            public void onError(int code, String desc) {
                cb.joinGroup(false);
            }
        });
    }

    /** Forgets what was learnt in the previous session. */
    public static void clearGroupUser() {
        joined.clear();
    }

    private static V2TIMValueCallback<List<V2TIMConversationOperationResult>> result(String conversationId) {
        return new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMConversationOperationResult> r) {
                if (conversationId != null) joined.add(conversationId);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
    }
}
