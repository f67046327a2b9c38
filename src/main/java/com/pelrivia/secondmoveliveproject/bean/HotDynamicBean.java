/*
 * Each post is Serializable, so one can be handed whole to another screen. Like state and counts
 * are changed in place through setters, so any list holding the same objects sees the new values.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Page of the dynamics feed (APP_CLASS_DYNAMIC_LIST): {code, msg, data: [post]}. */
public class HotDynamicBean implements Serializable {
    public int code;
    public String msg;
    /**
     * Starts as an empty list, so getData returns null only if the reply sets data to null
     * explicitly.
     */
    public List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int id;//动态id
        public int userid;//发布者id
        public String nick;
        public String pic;
        public int sex;
        public int onlinestatus;
        /**
         * This is an int, while GetOtherUserDataBean keeps tengxuncode as a String.
         */
        public int tengxuncode;
        public String message;//动态内容
        public String createtime;
        public String fabuTime;
        public int dzstate;//1 已点赞
        public int givenum;
        public int commentnum;
        public String image;
        /**
         * Declared as ArrayList rather than List, so the field's type is itself Serializable.
         */
        public ArrayList<String> imageList;
        public int imageType;//2 视频
        public String lon;//所属圈子id
        public String definition;
        public int isJoin;//2 已加入圈子

        public int getId() { return id; }
        public int getUserid() { return userid; }
        public String getNick() { return nick; }
        public String getPic() { return pic; }
        public int getSex() { return sex; }
        public String getMessage() { return message; }
        public String getCreatetime() { return createtime; }
        public int getDzstate() { return dzstate; }
        /**
         * Only dzstate, givenum and commentnum have setters. Example: setDzstate(1) with
         * setGivenum(getGivenum() + 1) turns a post at 0 and 4 into 1 and 5.
         */
        public void setDzstate(int dzstate) { this.dzstate = dzstate; }
        public int getGivenum() { return givenum; }
        public void setGivenum(int givenum) { this.givenum = givenum; }
        public int getCommentnum() { return commentnum; }
        public void setCommentnum(int commentnum) { this.commentnum = commentnum; }
        public String getLon() { return lon; }
    }
}
