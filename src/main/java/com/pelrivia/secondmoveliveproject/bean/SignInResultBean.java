package com.pelrivia.secondmoveliveproject.bean;

/** APP_qiandao answer: what today's sign-in gave and the streak after it. */
public class SignInResultBean {
    public int onDay;
    public int giveType;
    public String giveDiamonds;
    public String giftName;
    public String giftPic;
}
