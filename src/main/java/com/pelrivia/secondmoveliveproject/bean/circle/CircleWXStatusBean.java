/*
 * Holds a group's WeChat purchase status from JSON: an int flag, the number string and an int
 * price.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleWXStatusBean {

    @SerializedName("isBuyWechat")
    public int isBuyWechat;
    /**
     * wechatNum is a String and is null when the key is absent.
     */
    @SerializedName("wechatNum")
    public String wechatNum;
    @SerializedName("wechatNumMoney")
    public int wechatNumMoney;
}
