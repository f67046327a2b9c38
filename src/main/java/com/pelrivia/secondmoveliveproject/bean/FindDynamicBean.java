package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/** A post of the find page's feed. */
public class FindDynamicBean implements Serializable {
    public int id;
    public int userid;
    public String nick;
    public String pic;
    /** partner type label (饭搭子, 聊搭子 ...) */
    public String definition;
    public String message;
    /** 1 images, 2 video, 3 voice (as published) */
    public int imageType;
    /** comma separated urls; imageList holds the same */
    public String image;
    public List<String> imageList;
    public String videoCover;
    public String fabuTime;
    public int givenum;
    public int commentnum;
    /** 1 when the current user liked it */
    public int dzstate;
    public String city;
    /** circle id and circle name when posted in a circle */
    public String lon;
    public String lat;
}
