/*
 * Holds one order entry read from JSON.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleOrderBean {

    @SerializedName("createtime")
    public String createtime;
    /**
     * A boxed Double, so it is null when unset; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("money")
    public Double money;
    @SerializedName("nick")
    public String nick;
    @SerializedName("phone")
    public String phone;
    @SerializedName("pic")
    public String pic;
    @SerializedName("type")
    public int type;// 类型

    @SerializedName("userid")
    public int userid;
}
