/*
 * Maps one sign-in list entry from JSON through @SerializedName. Every field is public and set
 * only by Gson or by callers.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleSignInListBean {


    @SerializedName("nick")
    public String nick;
    /**
     * sourceTime is an int here, but GroupPreviewBean.SignInListDTO binds the same key to a
     * String, so a non-numeric value would parse there and fail here.
     */
    @SerializedName("sourceTime")
    public int sourceTime;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("pic")
    public String pic;
    @SerializedName("sourceAddr")
    public String sourceAddr;
    @SerializedName("taskType")
    public int taskType;
    @SerializedName("userId")
    public int userId;
    @SerializedName("title")
    public String title;

}
