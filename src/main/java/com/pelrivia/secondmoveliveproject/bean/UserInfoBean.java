/*
 * Holds a user reply whose DataBean gathers profile, intimacy, level, price and privacy fields in
 * one object. DataBean and its two nested types implement Serializable. Most fields are public and
 * read directly, while the first group sits behind getters.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.io.Serializable;
import java.util.List;

/** A user's info as the chat and zone pages read it (base + lazy parts share DataBean). */
public class UserInfoBean {
    public int code;
    public String msg;
    public DataBean data;

    /**
     * The private fields from id to userAuthDtoList have only getters, so other code cannot change
     * them once the object is filled; type is the one private field with a setter.
     */
    public static class DataBean implements Serializable {
        private int id;
        public int getId() { return id; }
        private String usercode;
        public String getUsercode() { return usercode; }
        private String tengxuncode;
        public String getTengxuncode() { return tengxuncode; }
        private String nick;
        public String getNick() { return nick; }
        private String pic;
        public String getPic() { return pic; }
        private int sex;
        public int getSex() { return sex; }
        private int age;
        public int getAge() { return age; }
        private String address;
        public String getAddress() { return address; }
        private String mysign;
        public String getMysign() { return mysign; }
        private String shengao;
        public String getShengao() { return shengao; }
        private String zhiyename;
        public String getZhiyename() { return zhiyename; }
        private String xingxiang;
        public String getXingxiang() { return xingxiang; }
        private int states;
        public int getStates() { return states; }
        private ArrayList<UserAuthDtoListBean> userAuthDtoList;
        public ArrayList<UserAuthDtoListBean> getUserAuthDtoList() { return userAuthDtoList; }
        private String type;
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        /**
         * From here on the fields are public with no accessors; the int ones hold 0 until
         * assigned, and the String and list ones hold null.
         */
        public String bgbeizhu;
        public String definition;
        public String diaIntimacy;
        public int diaIntimacyLevel;
        /** intimacy needed for the next level */
        public int diaIntimacyNext;
        public String goddessLevel;
        public int wealthLevel;
        public int integral;
        /**
         * Nothing here creates this list or relationTasks, so both may be null.
         */
        public ArrayList<ZoneClockBean> clockInsByIntegral;
        public String peibanCreateTime;
        public int clockInDay;
        public int integralLook;
        public int intimacy;
        public String mobileNum;
        public int isCanSay;
        public int isCanVideo;
        public String nanid;
        public String nvid;
        public ArrayList<TaskBean> relationTasks;
        public UserSettingBean userSetting;
        public int videoPrice;
        public int voicePrice;
        public String wechatNum;

        public static class UserAuthDtoListBean implements Serializable {
            private String authNameEn;
            public String getAuthNameEn() { return authNameEn; }
            private int status;
            public int getStatus() { return status; }
        }

        /**
         * The three flags are public ints with no accessors and stay 0 until set.
         */
        public static class UserSettingBean implements Serializable {
            public int isLookWechat;
        public int isLookMobile;
        public int intimacyLook;
        }
    }
}
