/*
 * Holds one online user's id, status, nick, pic and tengxuncode, the last being an int here rather
 * than a String.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleOnlineUserBean {

    @SerializedName("id")
    public int id;
    @SerializedName("onlinestatus")
    public int onlinestatus;
    @SerializedName("tengxuncode")
    public int tengxuncode;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
}
