/*
 * Carries the fields for posting an item, named for JSON by @SerializedName. groupId and userId
 * are Strings here, though CircleDynamicBean reads them back as ints.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleDynamicRequest {
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("title")
    public String title;
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("content")
    public String content;
    @SerializedName("lon")
    public String lon;
    @SerializedName("lat")
    public String lat;
    @SerializedName("position")
    public String position;
    @SerializedName("image")
    public String image;
    /**
     * multimediaType and trendstype are plain ints. Nothing here checks that the media fields that
     * are set match the chosen type.
     */
    @SerializedName("multimediaType")
    public int multimediaType;
    @SerializedName("video")
    public String video;
    @SerializedName("videoTime")
    public int videoTime;
    @SerializedName("isMoney")//动态价格
    public int isMoney;
    @SerializedName("moneyNum")
    public String moneyNum;
    @SerializedName("isMoneyVideo")//动态视频
    public int isMoneyVideo;
    @SerializedName("isMoneyvoice")//动态音频
    public int isMoneyvoice;
    @SerializedName("isMoneyimage")//动态图片
    public int isMoneyimage;
    /**
     * A String here, while CircleDynamicBean reads the same key into an int, so the value must be
     * numeric text.
     */
    @SerializedName("isMoneyimageNum")//图片张数
    public String isMoneyimageNum;
    @SerializedName("voice")
    public String voice;
    @SerializedName("voiceTime")
    public int voiceTime;
    @SerializedName("trendstype")//发言类型
    public int trendstype;
}
