package com.pelrivia.secondmoveliveproject.bean;

/** State of a red pack for the current user: isGet 1 = already taken; playType = the task kind. */
public class RedPackInfoBean {
    private int isGet;
    private int playType;
    public int isGet() { return isGet; }
    public int getPlayType() { return playType; }
}
