/*
 * Extends ChatInfo with group details as plain fields, whose getters and setters neither check nor
 * convert values. Its constructor presets the inherited type to TYPE_GROUP, so a fresh GroupInfo
 * already reports 2 from getType.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.List;

/** A group chat. */
public class GroupInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private int joinType;
    private int memberCount;
    /**
     * A boolean whose getter is named getMessageReceiveOption rather than isMessageReceiveOption.
     */
    private boolean messageReceiveOption;
    private String notice;
    private String owner;
    /**
     * Raw List, like atInfoList in ChatInfo.
     */
    private List memberDetails;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public int getJoinType() { return joinType; }
    public void setJoinType(int joinType) { this.joinType = joinType; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public boolean getMessageReceiveOption() { return messageReceiveOption; }
    public void setMessageReceiveOption(boolean option) { this.messageReceiveOption = option; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public List getMemberDetails() { return memberDetails; }
    public void setMemberDetails(List memberDetails) { this.memberDetails = memberDetails; }
}
