/*
 * Holds one recommended user decoded from JSON by Gson, with each field bound to a payload key
 * through @SerializedName. Keys absent from the payload leave the Java defaults, 0 for the int
 * fields and null for the String fields, so callers must null-check nick, pic, endonlinetime,
 * birthday and definition.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleRecommendUserBean {


    @SerializedName("id")
    public int id;
    @SerializedName("onlinestatus")
    public int onlinestatus;
    @SerializedName("sex")
    public int sex;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
    /**
     * Kept under its payload name as it stands; the annotation, not the field name, decides which
     * JSON key fills it.
     */
    @SerializedName("tengxuncode")
    public int tengxuncode;
    @SerializedName("voiceAuthStatus")
    public int voiceAuthStatus;
    /**
     * The auth status flags are raw ints copied from the payload, and nothing in this class limits
     * their range.
     */
    @SerializedName("carAuthStatus")
    public int carAuthStatus;
    @SerializedName("houseAuthStatus")
    public int houseAuthStatus;
    @SerializedName("realAuthStatus")
    public int realAuthStatus;
    @SerializedName("eduAuthStatus")
    public int eduAuthStatus;
    @SerializedName("mobileAuthStatus")
    public int mobileAuthStatus;
    @SerializedName("jobAuthStatus")
    public int jobAuthStatus;
    @SerializedName("realNameAuthStatus")
    public int realNameAuthStatus;
    @SerializedName("shortId")
    public int shortId;
    /**
     * endonlinetime and birthday stay as unparsed strings, so any date arithmetic has to parse
     * them first.
     */
    @SerializedName("endonlinetime")
    public String endonlinetime;
    @SerializedName("charmvalue")
    public int charmvalue;
    @SerializedName("chongzhimoney")
    public int chongzhimoney;
    @SerializedName("birthday")
    public String birthday;
    /**
     * These four keys use underscores while the Java fields are camelCase, so the annotations must
     * stay if the fields are renamed or Gson will leave them at 0.
     */
    @SerializedName("boys_divided_one")
    public int boysDividedOne;
    @SerializedName("boys_divided_two")
    public int boysDividedTwo;
    @SerializedName("divide_quan")
    public int divideQuan;
    @SerializedName("isVip")
    public int isVip;
    @SerializedName("girls_divided_two")
    public int girlsDividedTwo;
    @SerializedName("girls_divided_one")
    public int girlsDividedOne;
    @SerializedName("definition")
    public String definition;

}
