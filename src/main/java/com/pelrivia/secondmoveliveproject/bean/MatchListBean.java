package com.pelrivia.secondmoveliveproject.bean;

/** A waiting match room: host picture, price per minute and room id (a whole number as text). */
public class MatchListBean {
    public String roomId;
    public String pic;
    public String diamond;
    public String tengxuncode;
    public String nick;
}
