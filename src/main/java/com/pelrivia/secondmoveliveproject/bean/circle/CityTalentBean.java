/*
 * Maps one city-guide post and its author from JSON. It is Serializable so a decoded item can be
 * handed to another screen whole. Several ids mix types: id and cityGuideId are ints, while userId
 * and groupId are Strings, so comparisons across beans need conversion.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityTalentBean implements Serializable{

    /**
     * action is an int code taken directly from the payload.
     */
    @SerializedName("action")
    public int action;


    @SerializedName("title")
    public String title;
    @SerializedName("laudCount")
    public int laudCount;
    @SerializedName("content")
    public String content;
    @SerializedName("browseCount")
    public int browseCount;
    @SerializedName("idleTime")
    public String idleTime;
    @SerializedName("trendsState")
    public int trendsState;
    @SerializedName("releaseType")
    public int releaseType;
    @SerializedName("multimediaType")
    public int multimediaType;
    /**
     * guidePrice and guideType stay as strings and are not parsed here.
     */
    @SerializedName("guidePrice")
    public String guidePrice;
    @SerializedName("biaoqianname")
    public String biaoqianname;
    /**
     * image and headImage are separate string keys and are copied as sent.
     */
    @SerializedName("image")
    public String image;
    @SerializedName("userId")
    public String userId;
    @SerializedName("sex")
    public int sex;
    @SerializedName("nick")
    public String nick;
    @SerializedName("vehicle")
    public String vehicle;
    @SerializedName("hobby")
    public String hobby;
    @SerializedName("trendsLabel")
    public String trendsLabel;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("guideType")
    public String guideType;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("tengxuncode")
    public int tengxuncode;

    @SerializedName("city")
    public String city;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("id")
    public int id;
    /**
     * age is a String, not a number computed from birthday; both come straight from the payload.
     */
    @SerializedName("age")
    public String age;
    @SerializedName("commentNum")
    public int commentNum;
    /**
     * isJoin and isWorld are int flags, so they are tested numerically rather than as booleans.
     */
    @SerializedName("isJoin")
    public int isJoin;
    @SerializedName("cityGuideId")
    public int cityGuideId;
    @SerializedName("isWorld")
    public int isWorld;
    @SerializedName("groupId")
    public String groupId;


}
