/*
 * Holds WeChat number, price and payment flag from JSON, all as Strings, so isPay has to be
 * compared as text.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class TalentWChatBean {
    @SerializedName("wechatNum")
    public String wechatNum;

    @SerializedName("wechatMoney")
    public String wechatMoney;

    @SerializedName("isPay")
    public String isPay;
}
