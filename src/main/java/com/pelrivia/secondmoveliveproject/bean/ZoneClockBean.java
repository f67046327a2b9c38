/*
 * Holds one clock-in entry mapped from JSON by @SerializedName keys.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能: 区域-打卡bean
 */
public class ZoneClockBean implements Serializable {

    @SerializedName("content")
    public String content;
    @SerializedName("integral")
    public int integral;
    @SerializedName("day")//打卡天数
    public int day;
    @SerializedName("type")
    public int type;
    /**
     * id is a String here, unlike the int ids in most other beans, so compare it with equals
     * rather than ==.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("isGet")//已是否点击
    public int isGet;
    @SerializedName("sex")
    public int sex;
    @SerializedName("num")
    public String num;
    @SerializedName("icon")
    public String icon;

}
