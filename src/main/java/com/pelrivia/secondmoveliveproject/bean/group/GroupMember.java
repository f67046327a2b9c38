/*
 * Maps one group member from JSON. The payload key onlinestatus is bound to the shorter field name
 * online, so the annotation must stay for that field to be filled.
 */
package com.pelrivia.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

public class GroupMember {


    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("onlinestatus")
    public int online;
    @SerializedName("role")
    public int role;
    @SerializedName("vipState")
    public int vipState;

    /**
     * nick starts as "", and because the class has a no-argument constructor Gson keeps that value
     * when the payload has no nick key; an explicit JSON null still sets it to null.
     */
    @SerializedName("nick")
    public String nick = "";


    /**
     * state, role and vipState are raw int codes copied from the payload.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("pic")
    public String pic;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("createTime")
    public String createTime;
}
