/*
 * Holds one circle's settings and counters, plus the current user's relation to it, filled from
 * JSON by @SerializedName keys. It also holds a list of label objects of type TrendsLabelNewDTO.
 * Java serialization of a CircleBean works only because that nested label type is Serializable
 * too. The list field is declared as the List interface, so the runtime list placed in it must
 * also be serializable.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CircleBean implements Serializable{

    @SerializedName("chatLug")
    public int chatLug;
    @SerializedName("chatLugSend")
    public int chatLugSend;
    /**
     * cityChatMoney, moneyNum, nanMoney and nvMoney are Strings, while wechatNumMoney is an int,
     * so code reading these amounts must handle both types.
     */
    @SerializedName("cityChatMoney")
    public String cityChatMoney;
    @SerializedName("cityChatType")
    public int cityChatType;
    @SerializedName("cityExpert")
    public int cityExpert;
    @SerializedName("cityGuideLimits")
    public int cityGuideLimits;
    @SerializedName("complianceTrends")
    public int complianceTrends;
    @SerializedName("complianceUser")
    public int complianceUser;
    @SerializedName("content")
    public String content;
    @SerializedName("countNum")
    public int countNum;
    @SerializedName("createDay")
    public int createDay;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("cycleNum")
    public int cycleNum;
    /**
     * The only long field; every other numeric field is an int, so this one can hold values beyond
     * int range without overflow.
     */
    @SerializedName("destroyTime")
    public long destroyTime;
    @SerializedName("displayCityChat")
    public int displayCityChat;
    @SerializedName("groupClass")
    public String groupClass;
    @SerializedName("groupCoverImage")
    public String groupCoverImage;
    @SerializedName("groupHeads")
    public String groupHeads;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("groupState")
    public int groupState;
    @SerializedName("guardState")
    public int guardState;
    @SerializedName("id")
    public int id;
    @SerializedName("intimacy")
    public int intimacy;
    @SerializedName("isBuyGuard")
    public int isBuyGuard;
    @SerializedName("isBuyWechat")
    public int isBuyWechat;
    public boolean isCreate;
    @SerializedName("isExplicit")
    public int isExplicit;
    @SerializedName("isJoin")
    public int isJoin;
    @SerializedName("isJoinGroupId")
    public int isJoinGroupId;
    @SerializedName("isLookWechat")
    public int isLookWechat;
    @SerializedName("isMoney")
    public int isMoney;
    @SerializedName("isOneDay")
    public int isOneDay;
    @SerializedName("isOnlineLook")
    public int isOnlineLook;
    @SerializedName("isShare")
    public int isShare;
    @SerializedName("isSignLook")
    public int isSignLook;
    @SerializedName("isTuiJian")
    public int isTuiJian;
    @SerializedName("isUpNotice")
    public int isUpNotice;
    @SerializedName("isdown")
    public int isdown;
    @SerializedName("joinTime")
    public String joinTime;
    @SerializedName("minGroupName")
    public String minGroupName;
    @SerializedName("moneyNum")
    public String moneyNum;
    @SerializedName("nanMoney")
    public String nanMoney;
    @SerializedName("nick")
    public String nick;
    @SerializedName("noticeContent")
    public String noticeContent;
    @SerializedName("noticeTitle")
    public String noticeTitle;
    @SerializedName("nvMoney")
    public String nvMoney;
    @SerializedName("role")
    public int role;
    @SerializedName("roleHeads")
    public String roleHeads;
    @SerializedName("shortId")
    public String shortId;
    @SerializedName("societyByQuanzhu")
    public int societyByQuanzhu;
    /**
     * A single String, separate from the structured trendsLabelNew list below; nothing here keeps
     * the two in step.
     */
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("trendsNum")
    public int trendsNum;
    @SerializedName("type")
    public int type;
    @SerializedName("trendsPayLimits")
    public int trendsPayLimits;
    @SerializedName("trendsLimits")
    public int trendsLimits;
    @SerializedName("trendsFreeLimits")
    public int trendsFreeLimits;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userNick")
    public String userNick;
    @SerializedName("userNum")
    public int userNum;
    @SerializedName("vipEternity")
    public String vipEternity;
    @SerializedName("vipMonth")
    public String vipMonth;
    @SerializedName("vipYear")
    public String vipYear;
    @SerializedName("wechatNum")
    public String wechatNum;
    @SerializedName("wechatNumMoney")
    public int wechatNumMoney;
    /**
     * Null, not empty, when the key is absent or nothing sets it, so iterate only after a null
     * check.
     */
    @SerializedName("trendsLabelNew")
    public List<TrendsLabelNewDTO> trendsLabelNew;

    /**
     * Serializable so that a CircleBean holding these can be serialized; without it, writing a
     * non-empty list would fail with NotSerializableException.
     */
    public static class TrendsLabelNewDTO implements Serializable{

        /**
         * The Java names carry an X suffix while the JSON keys stay content and id; the
         * annotation, not the field name, decides the key.
         */
        @SerializedName("content")
        public String contentX;
        @SerializedName("id")
        public int idX;
        @SerializedName("isMask")
        public int isMask;
        @SerializedName("url")
        public String url;
    }

}
