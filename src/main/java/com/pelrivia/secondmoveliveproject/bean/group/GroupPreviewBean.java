/*
 * Models a group preview response: a member count, one jackpot object and two lists, each nested
 * JSON structure mapped to a static inner class. Gson builds the inner objects and lists from the
 * keys in the annotations. An absent key leaves the object or list null rather than empty, so
 * callers must null-check them before iterating.
 */
package com.pelrivia.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupPreviewBean {


    @SerializedName("userNum")
    public int userNum;
    @SerializedName("rongMinGroupJackpot")
    public RongMinGroupJackpotDTO rongMinGroupJackpot;
    /**
     * The payload key starts with a capital S while the field does not, so this annotation is what
     * binds them.
     */
    @SerializedName("SignInList")
    public List<SignInListDTO> signInList;
    @SerializedName("allGroupUser")
    public List<AllGroupUserDTO> allGroupUser;

    /**
     * Uses the same fourteen keys as CircleSignInInfoBean but is a separate class, so the two
     * types are not interchangeable and a change to one does not reach the other.
     */
    public static class RongMinGroupJackpotDTO {

        @SerializedName("manDia")
        public int manDia;
        @SerializedName("visitNum")
        public int visitNum;
        @SerializedName("surplusDia")
        public int surplusDia;
        @SerializedName("receiveDia")
        public int receiveDia;
        @SerializedName("signinNum")
        public int signinNum;
        @SerializedName("id")
        public int id;
        @SerializedName("woManDia")
        public int woManDia;
        @SerializedName("groupId")
        public int groupId;
        @SerializedName("taskContent")
        public String taskContent;
        @SerializedName("onlineNum")
        public int onlineNum;
        @SerializedName("rewardDia")
        public int rewardDia;
        @SerializedName("taskType")
        public int taskType;
        @SerializedName("updateTime")
        public String updateTime;
        @SerializedName("isSign")
        public int isSign;
    }

    /**
     * Holds one entry of the SignInList array.
     */
    public static class SignInListDTO {

        @SerializedName("content")
        public String content;
        @SerializedName("sourceAddr")
        public String sourceAddr;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("title")
        public String title;
        @SerializedName("userId")
        public int userId;
        @SerializedName("pic")
        public String pic;
        @SerializedName("nick")
        public String nick;
        /**
         * sourceTime is a String here, while CircleSignInListBean maps the same key to an int.
         */
        @SerializedName("sourceTime")
        public String sourceTime;
        @SerializedName("taskType")
        public int taskType;
    }

    /**
     * Holds one element of the allGroupUser array. Unlike GroupMember, it keeps the key
     * onlinestatus under its own name and adds isBuyWechat and isBuyGuard.
     */
    public static class AllGroupUserDTO {

        /**
         * isBuyWechat and isBuyGuard are int flags read as sent.
         */
        @SerializedName("isBuyWechat")
        public int isBuyWechat;
        @SerializedName("groupId")
        public int groupId;
        @SerializedName("nick")
        public String nick;
        @SerializedName("role")
        public int role;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("pic")
        public String pic;
        @SerializedName("isBuyGuard")
        public int isBuyGuard;
        @SerializedName("userId")
        public int userId;
        @SerializedName("onlinestatus")
        public int onlinestatus;
        @SerializedName("id")
        public int id;
        @SerializedName("state")
        public int state;
        @SerializedName("vipState")
        public int vipState;
    }
}
