package com.pelrivia.secondmoveliveproject.bean.onekeyHi;

/** A user recommended for one-key hi (sent back as JSON to ONEKEY_HI_GIRL). */
public class RecommendHiUserBean {
    public int id;
    public String pic;
    public String nick;
    public int age;
    public String address;
    public String tengxuncode;
}
