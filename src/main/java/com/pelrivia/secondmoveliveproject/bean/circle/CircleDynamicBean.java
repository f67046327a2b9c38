/*
 * Holds one posted item in a circle, including its text, media links, location, counters and pay
 * fields, filled from JSON by @SerializedName keys. It is Serializable, and every field is an int
 * or a String, so instances pass through Java serialization as they are.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleDynamicBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("content")
    public String content;
    @SerializedName("tengxuncode")
    public String tengxuncode;
    @SerializedName("image")
    public String image;
    @SerializedName("video")
    public String video;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
    @SerializedName("sex")
    public int sex;
    @SerializedName("commentNum")
    public int commentNum;
    @SerializedName("laudCount")
    public int laudCount;
    @SerializedName("userId")
    public int userId;
    @SerializedName("position")
    public String position;
    /**
     * lon and lat are Strings, so any distance math must parse them and handle null or empty text.
     */
    @SerializedName("lon")
    public String lon;
    @SerializedName("lat")
    public String lat;
    @SerializedName("topTime")
    public String topTime;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("videoCover")
    public String videoCover;
    @SerializedName("role")
    public int role;
    @SerializedName("trendsState")
    public int trendsState;
    @SerializedName("browseCount")
    public int browseCount;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("multimediaType")
    public int multimediaType;
    @SerializedName("voice")
    public String voice;
    @SerializedName("voiceTime")
    public int voiceTime;
    /**
     * An int here but a String in CircleDynamicRequest, so copying between the two needs a
     * conversion.
     */
    @SerializedName("isMoneyimage")
    public int isMoneyimage;
    @SerializedName("isMoneyimageNum")
    public int isMoneyimageNum;
    @SerializedName("isTop")
    public int isTop;
    @SerializedName("isMoney")
    public int isMoney;
    /**
     * moneyNum and buyMoneyNum are Strings while buyUserNum is an int, so totals need parsing
     * before any arithmetic.
     */
    @SerializedName("moneyNum")
    public String moneyNum;
    @SerializedName("isMoneyvoice")
    public int isMoneyvoice;
    @SerializedName("isMoneyVideo")
    public int isMoneyVideo;
    @SerializedName("isBuy")
    public int isBuy;
    @SerializedName("isJoin")
    public int isJoin;
    @SerializedName("videoTime")
    public int videoTime;
    @SerializedName("buyMoneyNum")
    public String buyMoneyNum;
    @SerializedName("buyUserNum")
    public int buyUserNum;
    @SerializedName("isEssence")
    public int isEssence;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("action")
    public int action;
    @SerializedName("rejectReason")
    public String rejectReason;
}
