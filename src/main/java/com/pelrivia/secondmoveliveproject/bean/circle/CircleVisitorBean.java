/*
 * Maps one visitor record for a group from JSON through @SerializedName. It is Serializable so it
 * can be passed between components by Java serialization. The gust-prefixed fields describe the
 * visitor, while groupId, groupHeads and minGroupName describe the group visited.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleVisitorBean implements Serializable {


    /**
     * gusttime stays as the raw payload string.
     */
    @SerializedName("gusttime")
    public String gusttime;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("gustname")
    public String gustname;
    @SerializedName("groupHeads")
    public String groupHeads;
    @SerializedName("gustphone")
    public String gustphone;
    @SerializedName("gustid")
    public int gustid;
    @SerializedName("gustsex")
    public int gustsex;
    /**
     * gustIsVip and isVip are separate keys, and the class copies both without reconciling them.
     */
    @SerializedName("gustIsVip")
    public int gustIsVip;
    @SerializedName("isMoney")
    public int isMoney;
    @SerializedName("id")
    public int id;
    @SerializedName("gustpic")
    public String gustpic;
    @SerializedName("minGroupName")
    public String minGroupName;
    @SerializedName("isVip")
    public int isVip;
    /**
     * type is an int code passed straight through from the payload.
     */
    @SerializedName("type")
    public int type;

}
