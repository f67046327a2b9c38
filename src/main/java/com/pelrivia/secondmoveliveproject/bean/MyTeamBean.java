package com.pelrivia.secondmoveliveproject.bean;

/** One invited member of my team (TEAM_LIST rows): who, when registered, online, and what they earned by kind. */
public class MyTeamBean {
    public String pic;
    public String nick;
    public String usercode;
    public String createtime;
    public String onlinestatus;
    public String totalIncome;
    public String voiceIncome;
    public String videoIncome;
    public String giftIncome;
    public String textIncome;
    public String inviteIncome;
}
