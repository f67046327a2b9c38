/*
 * Holds one circle member read from JSON by @SerializedName keys.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleMember {

    @SerializedName("id")
    public int id;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("userId")
    public int userId;
    /**
     * Starts as an empty string, so a freshly built member has a non-null nick until something
     * assigns null.
     */
    @SerializedName("nick")
    public String nick = "";
    @SerializedName("role")
    public int role;// 角色
    @SerializedName("state")
    public int state;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("pic")
    public String pic;

    @SerializedName("vipState")
    public int vipState;
}
