package com.pelrivia.secondmoveliveproject.bean;

/** APP_HOME_TOTAL / RANDOM_NICKNAME answer: home page counts, or a suggested nickname. */
public class HomeMapInfoBean {
    public int onlineNum;
    public int userNum;
    public String nickname;
}
