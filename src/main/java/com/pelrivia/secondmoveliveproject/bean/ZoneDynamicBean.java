/*
 * Holds one posted item with its author's fields. Without @SerializedName, a reader that matches
 * by field name needs JSON keys spelled exactly like these fields.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZoneDynamicBean implements Serializable {

    public int commentnum;
    public String createtime;
    public int dzstate;
    public String fabuTime;
    public int givenum;
    public int guanzhuState;//关注状态
    public int id;//动态id
    public String image;//动态图片
    public int isBeckoning;
    public int isReal;
    public int isVip;
    public String medal;
    public String message;//动态标题
    public String nick;//用户昵称
    public int onlinestatus;
    public String pic;//用户头像
    public int sex;
    public int status;
    public int tengxuncode;
    public String toushi;
    public int userid;//每条动态用户id
    /**
     * Declared as the concrete ArrayList type, so another List must be copied into one before
     * assignment; it is null until set.
     */
    public ArrayList<String> imageList;//图片
}
