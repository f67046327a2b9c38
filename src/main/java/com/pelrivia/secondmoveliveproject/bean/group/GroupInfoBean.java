/*
 * Describes one group's full settings and the current user's relation to it, filled by Gson from
 * @SerializedName keys. It implements Serializable so the whole object can be passed between
 * screens, and GroupInfoChangeEvent carries it as its payload. The id fields disagree in type:
 * groupId and userId are ints while id and shortId are Strings. Missing keys leave ints at 0 and
 * Strings null.
 */
package com.pelrivia.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {

    /**
     * isJoinGroupId and isJoin are distinct payload keys, and this class keeps both without
     * linking them.
     */
    @SerializedName("isJoinGroupId")
    public int isJoinGroupId;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("countNum")
    public int countNum;
    @SerializedName("complianceTrends")
    public int complianceTrends;
    @SerializedName("groupHeads")
    public String groupHeads;
    @SerializedName("userNick")
    public String userNick;
    /**
     * vipEternity, vipYear and vipMonth are independent int fields, and nothing here derives one
     * from another.
     */
    @SerializedName("vipEternity")
    public int vipEternity;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("guardState")
    public int guardState;
    @SerializedName("userNum")
    public int userNum;
    @SerializedName("complianceUser")
    public int complianceUser;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userId")
    public int userId;
    @SerializedName("content")
    public String content;
    @SerializedName("isShare")
    public int isShare;
    @SerializedName("groupState")
    public int groupState;
    /**
     * noticeTitle and noticeContent hold the notice text, and isUpNotice is a separate int flag
     * for it.
     */
    @SerializedName("noticeTitle")
    public String noticeTitle;
    @SerializedName("noticeContent")
    public String noticeContent;

    @SerializedName("minGroupName")
    public String minGroupName;
    /**
     * id is a String while groupId is an int, so code matching groups must pick one and convert.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public int type;

    @SerializedName("shortId")
    public String shortId;
    @SerializedName("isLookWechat")
    public int isLookWechat;
    @SerializedName("isMoney")
    public int isMoney;
    @SerializedName("trendsNum")
    public int trendsNum;

    @SerializedName("moneyNum")
    public int moneyNum;

    @SerializedName("vipYear")
    public int vipYear;

    @SerializedName("vipMonth")
    public int vipMonth;

    @SerializedName("role")
    public int role;
    @SerializedName("roleHeads")
    public String roleHeads;
    @SerializedName("isJoin")
    public int isJoin;

    @SerializedName("isExplicit")
    public int isExplicit;
    @SerializedName("isTuiJian")
    public int isTuiJian;

    @SerializedName("groupClass")
    public String groupClass;

    @SerializedName("isOnlineLook")
    public int isOnlineLook;

    @SerializedName("isSignLook")
    public int isSignLook;

    /**
     * nanMoney and nvMoney stay as strings, unlike moneyNum, which is an int.
     */
    @SerializedName("nanMoney")
    public String nanMoney;
    @SerializedName("nvMoney")
    public String nvMoney;

    @SerializedName("isUpNotice")
    public int isUpNotice;

    @SerializedName("cycleNum")
    public int cycleNum;
}
