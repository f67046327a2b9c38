/*
 * Holds one user profile mapped from JSON. @SerializedName ties snake_case keys such as
 * boys_divided_one to camelCase fields, while the other keys match their field names. It
 * implements Serializable, and every field is a primitive or a String, so instances can go through
 * Java serialization as they are.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatTalentBean implements Serializable{

    @SerializedName("age")
    public int age;
    @SerializedName("birthday")
    public String birthday;
    /**
     * The four divided keys are renamed in Java. Renaming these fields again is safe only while
     * the annotations keep the original key text.
     */
    @SerializedName("boys_divided_one")
    public int boysDividedOne;
    @SerializedName("boys_divided_two")
    public int boysDividedTwo;
    @SerializedName("carAuthStatus")
    public int carAuthStatus;
    @SerializedName("charmvalue")
    public int charmvalue;
    @SerializedName("chongzhimoney")
    public int chongzhimoney;
    @SerializedName("definition")
    public String definition;
    @SerializedName("divide_quan")
    public int divideQuan;
    @SerializedName("eduAuthStatus")
    public int eduAuthStatus;
    @SerializedName("endonlinetime")
    public String endonlinetime;
    @SerializedName("girls_divided_one")
    public int girlsDividedOne;
    @SerializedName("girls_divided_two")
    public int girlsDividedTwo;
    @SerializedName("houseAuthStatus")
    public int houseAuthStatus;
    @SerializedName("id")
    public int id;
    @SerializedName("isVip")
    public int isVip;
    @SerializedName("jobAuthStatus")
    public int jobAuthStatus;
    @SerializedName("mobileAuthStatus")
    public int mobileAuthStatus;
    @SerializedName("mysign")
    public String mysign;
    @SerializedName("nick")
    public String nick;
    @SerializedName("onlinestatus")
    public int onlinestatus;
    @SerializedName("pic")
    public String pic;
    @SerializedName("realAuthStatus")
    public int realAuthStatus;
    @SerializedName("realNameAuthStatus")
    public int realNameAuthStatus;
    @SerializedName("sex")
    public int sex;
    /**
     * tengxuncode is a String here but an int in CircleOnlineUserBean and VoiceRoomDataBean.
     */
    @SerializedName("tengxuncode")
    public String tengxuncode;
    @SerializedName("voiceAuthStatus")
    public int voiceAuthStatus;
    /**
     * wechatMoney is a String while chongzhimoney and charmvalue are ints, so amounts here need
     * parsing before arithmetic.
     */
    @SerializedName("wechatMoney")
    public String wechatMoney;
    @SerializedName("wechatNum")
    public String wechatNum;
}
