// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): selects conversations by type (0 = any) and conversation group (null = any).
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.Objects;

public class V2TIMConversationListFilter implements Serializable {
    private int conversationType;
    private String conversationGroup;

    public void setConversationType(int type) {
        conversationType = type;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationGroup(String group) {
        conversationGroup = group;
    }

    public String getConversationGroup() {
        return conversationGroup;
    }

    boolean matches(V2TIMConversation c) {
        return (conversationType == 0 || conversationType == c.type)
                && (conversationGroup == null || c.groupList.contains(conversationGroup));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof V2TIMConversationListFilter && ((V2TIMConversationListFilter) o).conversationType == conversationType
                && Objects.equals(((V2TIMConversationListFilter) o).conversationGroup, conversationGroup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversationType, conversationGroup);
    }
}
