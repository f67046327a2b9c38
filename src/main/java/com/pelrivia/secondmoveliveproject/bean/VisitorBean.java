/*
 * Wraps a visitor page reply: a DataBean with a list of ListBean rows, each holding badge and sign
 * strings, a beckoning flag and a nested UserBean with profile and presence fields. Values are
 * read through getters, and isBeckoning is the only one with a setter, so a row's flag can be
 * changed in place without replacing the row.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.List;

/** A page of visitors (who saw me / whom I saw). */
public class VisitorBean {
    /**
     * code and msg are public fields, while data is private and reachable only through getData().
     */
    public int code;
    public String msg;
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * list has no initializer, so getList() may return null.
         */
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int userid;
            public int getUserid() { return userid; }
            private String medal;
            public String getMedal() { return medal; }
            private String gustMedal;
            public String getGustMedal() { return gustMedal; }
            private String sign;
            public String getSign() { return sign; }
            private int isBeckoning;
            public int getIsBeckoning() { return isBeckoning; }
            public void setIsBeckoning(int isBeckoning) { this.isBeckoning = isBeckoning; }
            private UserBean user;
            public UserBean getUser() { return user; }

            public static class UserBean {
                private int id;
                public int getId() { return id; }
                private String nick;
                public String getNick() { return nick; }
                private String pic;
                public String getPic() { return pic; }
                private int sex;
                public int getSex() { return sex; }
                private int age;
                public int getAge() { return age; }
                private String shengao;
                public String getShengao() { return shengao; }
                private String address;
                public String getAddress() { return address; }
                private String zhiyename;
                public String getZhiyename() { return zhiyename; }
                private int status;
                public int getStatus() { return status; }
                private int onlinestatus;
                public int getOnlinestatus() { return onlinestatus; }
                private String tengxuncode;
                public String getTengxuncode() { return tengxuncode; }
                private String voiceSignature;
                public String getVoiceSignature() { return voiceSignature; }
                /**
                 * The voice length is an int here, unlike the String used in VideoWallBean.
                 */
                private int voiceSignatureSeconds;
                public int getVoiceSignatureSeconds() { return voiceSignatureSeconds; }
                /**
                 * vipMap starts as an empty VipMapBean, so getVipMap() returns an object unless
                 * null is written into the field; getIsVip() on that empty object returns null.
                 */
                private VipMapBean vipMap = new VipMapBean();
                public VipMapBean getVipMap() { return vipMap; }

                public static class VipMapBean {
                    /**
                     * isVip is a String, so callers compare text rather than test a boolean.
                     */
                    private String isVip;
                    public String getIsVip() { return isVip; }
                }
            }
        }
    }
}
