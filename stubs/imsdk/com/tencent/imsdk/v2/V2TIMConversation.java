// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): one conversation of the logged-in user
// ("c2c_<userID>" or "group_<groupID>") with its unread count, last message and conversation groups.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final String peer;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    final List<String> groupList = new ArrayList<>();

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        type = conversationID.startsWith("group_") ? V2TIM_GROUP : V2TIM_C2C;
        peer = conversationID.substring(type == V2TIM_GROUP ? 6 : conversationID.startsWith("c2c_") ? 4 : 0);
        showName = peer;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peer : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peer : null;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /** Names of the conversation groups (V2TIMConversationManager.createConversationGroup) this conversation is in. */
    public List<String> getConversationGroupList() {
        return new ArrayList<>(groupList);
    }

    @Override
    public String toString() {
        return "V2TIMConversation{" + conversationID + ", unread=" + unreadCount + ", groups=" + groupList + "}";
    }
}
