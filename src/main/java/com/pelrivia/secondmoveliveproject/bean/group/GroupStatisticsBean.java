/*
 * Holds group-level statistics from JSON, with every value kept as a String, including the userNum
 * count. Callers must parse before doing arithmetic and treat a missing key as null.
 */
package com.pelrivia.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

public class GroupStatisticsBean {


    @SerializedName("userNum")
    public String userNum;
    @SerializedName("allPayUser")
    public String allPayUser;
    /**
     * The yesterday and seven-day amounts are separate keys, and nothing here checks how they
     * relate.
     */
    @SerializedName("yesterdayMoneyBySociety")
    public String yesterdayMoneyBySociety;
    @SerializedName("sevenDayMoneyBySociety")
    public String sevenDayMoneyBySociety;
    @SerializedName("disMoney")
    public String disMoney;
    @SerializedName("directSaleMoney")
    public String directSaleMoney;
}
