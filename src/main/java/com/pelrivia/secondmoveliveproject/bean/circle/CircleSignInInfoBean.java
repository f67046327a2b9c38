/*
 * Holds one group's sign-in state as read from JSON, with each field bound to a key by
 * @SerializedName. It implements Serializable so an instance can travel through Java
 * serialization, for example inside a Bundle. Absent keys leave int fields at 0 and String fields
 * null.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSignInInfoBean implements Serializable {

    /**
     * isSign is an int flag rather than a boolean, so callers compare it against a number.
     */
    @SerializedName("isSign")
    public int isSign;
    /**
     * manDia and woManDia are two separate per-sex amounts; surplusDia, receiveDia and rewardDia
     * are further int amounts that this class never relates to one another.
     */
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
    /**
     * updateTime stays as the raw payload string.
     */
    @SerializedName("updateTime")
    public String updateTime;
}
