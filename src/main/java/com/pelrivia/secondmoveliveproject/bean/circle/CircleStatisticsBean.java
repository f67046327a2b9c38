/*
 * Holds a group's revenue figures from JSON. Every amount is kept as a String exactly as sent, so
 * sums or comparisons need parsing first, and a missing key leaves null rather than zero.
 */
package com.pelrivia.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleStatisticsBean {


    @SerializedName("sevenDayMoney")
    public String sevenDayMoney;
    /**
     * groupId is the only numeric field and defaults to 0 when absent.
     */
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("allDiaMoney")
    public String allDiaMoney;
    @SerializedName("allGuardMoney")
    public String allGuardMoney;
    @SerializedName("allJoinOtherMoney")
    public String allJoinOtherMoney;
    /**
     * allMoney is stored as given, and nothing here checks that it equals the sum of the other
     * all* totals.
     */
    @SerializedName("allMoney")
    public String allMoney;
    @SerializedName("allPayUser")
    public String allPayUser;
    @SerializedName("allTrendsMoney")
    public String allTrendsMoney;
    @SerializedName("allVipMoney")
    public String allVipMoney;
    @SerializedName("allWechatMoney")
    public String allWechatMoney;
    @SerializedName("yesterdayMoney")
    public String yesterdayMoney;
}
