/*
 * Holds one comment read from JSON by @SerializedName keys. trendsId, parentId and superId are
 * plain ints, so any linking between comments is up to callers comparing these numbers.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleCommentBean {

    @SerializedName("id")
    public int id;
    @SerializedName("trendsId")
    public int trendsId;
    @SerializedName("userId")
    public int userId;
    @SerializedName("image")
    public String image;
    @SerializedName("parentId")
    public int parentId;
    @SerializedName("superId")
    public int superId;
    @SerializedName("content")
    public String content;
    @SerializedName("action")
    public int action;
    @SerializedName("laudCount")
    public int laudCount;
    @SerializedName("stampCount")
    public int stampCount;
    @SerializedName("replyNick")
    public String replyNick;
    @SerializedName("replyNum")
    public int replyNum;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
    @SerializedName("sex")
    public int sex;
    @SerializedName("commentState")
    public int commentState;

    /**
     * A separate count from replyNum; neither is computed from the other here.
     */
    @SerializedName("commentNum")
    public int commentNum;

}
