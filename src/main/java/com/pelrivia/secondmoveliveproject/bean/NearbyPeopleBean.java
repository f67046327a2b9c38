/*
 * Holds one page of user list rows: a status code, a message and a list of DataBean users. Each
 * row has private fields with getters, except freetime and isBeckoning, which are public and have
 * none. There are no setters, so a row gets its values from a reflection-based parser.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** User list item (nearby / recommend / new people). */
public class NearbyPeopleBean {
    public int code;
    public String msg;
    /**
     * Returns the stored list, or null when the response had none.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int userid;
        public int getUserid() { return userid; }
        /**
         * usercode is an int in this row but a String in MinePersonalBean and InviteBean, so
         * matching users across beans needs a conversion.
         */
        private int usercode;
        public int getUsercode() { return usercode; }
        private String texcode;
        public String getTexcode() { return texcode; }
        private String usernick;
        public String getUsernick() { return usernick; }
        private String usericon;
        public String getUsericon() { return usericon; }
        private int usersex;
        public int getUsersex() { return usersex; }
        private int age;
        public int getAge() { return age; }
        private String address;
        public String getAddress() { return address; }
        private String shengao;
        public String getShengao() { return shengao; }
        private String zhiyename;
        public String getZhiyename() { return zhiyename; }
        private String qianming;
        public String getQianming() { return qianming; }
        private int isReal;
        public int getIsReal() { return isReal; }
        private int status;
        public int getStatus() { return status; }
        private int onlinestatus;
        public int getOnlinestatus() { return onlinestatus; }
        private String voiceSignature;
        public String getVoiceSignature() { return voiceSignature; }
        /**
         * The voice signature length is text here, while RankBean stores the same-named value as
         * an int, so parse it before comparing.
         */
        private String voiceSignatureSeconds;
        public String getVoiceSignatureSeconds() { return voiceSignatureSeconds; }
        /**
         * Public and without a getter, so it is read as row.freetime.
         */
        public int freetime;
        private String tizhong;
        public String getTizhong() { return tizhong; }
        /** image tags, comma separated */
        private String xingxiang;
        public String getXingxiang() { return xingxiang; }
        /**
         * Prices are text, so computing with them needs parsing and a fallback for null.
         */
        private String videoPrice;
        public String getVideoPrice() { return videoPrice; }
        private String voicePrice;
        public String getVoicePrice() { return voicePrice; }
        private String definition;
        public String getDefinition() { return definition; }
        private int wealthLevel;
        public int getWealthLevel() { return wealthLevel; }
        /** 1 once a greeting was sent to this user */
        public int isBeckoning;
    }
}
