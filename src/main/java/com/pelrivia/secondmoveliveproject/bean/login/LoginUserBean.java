/*
 * Models the login reply: a code and message, and a DataBean with the session token, a binding
 * flag and the logged-in user. The token and user are private with getters only, while the user's
 * own fields are public and also mirrored by getters, with nick the only one that has a setter.
 * All three classes implement Serializable and every field they hold is a primitive, a String or
 * one of these classes.
 */
package com.pelrivia.secondmoveliveproject.bean.login;

import java.io.Serializable;

/**
 * Reply of the login calls: the session token and the user (field names as in MinePersonalBean.DataBean).
 */
public class LoginUserBean implements Serializable {
    /**
     * code and msg are public, while data is reachable only through getData().
     */
    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * token has no setter, so it stays fixed once the object is filled.
         */
        private String token;
        /** "1" when a third-party account is already bound to a phone */
        public String isBuilding;
        /**
         * user is private with only a getter; callers change the user through its public fields or
         * setNick.
         */
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
            public int id;
            public int sex;
            public int states;
            public int iswanshan;
            /**
             * tengxuncode is an int in this class, while UserInfoBean and VideoWallBean hold a
             * field of the same name as a String, so comparing them needs a conversion.
             */
            public int tengxuncode;
            public int fansnum;
            /**
             * isReal and isConstraintReal have no getters and are read straight from the public
             * fields.
             */
            public int isReal;
            public int isConstraintReal;
            /**
             * This code is the user's String field, separate from the int reply code of the outer
             * class.
             */
            public String code;
            public String createtime;
            /**
             * Amounts such as diamonds, jinbi and fansnumall are Strings, so a caller parses them
             * before any arithmetic and must handle null.
             */
            public String diamonds;
            public String dongtai;
            public String dongtaiall;
            public String endonlinetime;
            public String fansnumall;
            public String friendmessage;
            public String giftfunction;
            public String guanzhu;
            public String invitationcode;
            public String jinbi;
            public String loginname;
            public String messagealert;
            public String mi;
            public String nearfunction;
            public String onlinestatus;
            public String pic;
            public String shipinstate;
            public String shipinzb;
            public String teenagers;
            public String usercode;
            public String yinpinzb;
            /**
             * lat and lon are also Strings and need parsing before use as coordinates.
             */
            public String lat;
            public String lon;
            public String nick;

            /**
             * The getters below return the public fields unchanged, so reading a field directly
             * gives the same value.
             */
            public int getId() {
                return id;
            }

            public int getSex() {
                return sex;
            }

            public int getStates() {
                return states;
            }

            public int getIswanshan() {
                return iswanshan;
            }

            public int getTengxuncode() {
                return tengxuncode;
            }

            public int getFansnum() {
                return fansnum;
            }

            public String getCode() {
                return code;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDiamonds() {
                return diamonds;
            }

            public String getDongtai() {
                return dongtai;
            }

            public String getDongtaiall() {
                return dongtaiall;
            }

            public String getEndonlinetime() {
                return endonlinetime;
            }

            public String getFansnumall() {
                return fansnumall;
            }

            public String getFriendmessage() {
                return friendmessage;
            }

            public String getGiftfunction() {
                return giftfunction;
            }

            public String getGuanzhu() {
                return guanzhu;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public String getJinbi() {
                return jinbi;
            }

            public String getLoginname() {
                return loginname;
            }

            public String getMessagealert() {
                return messagealert;
            }

            public String getMi() {
                return mi;
            }

            public String getNearfunction() {
                return nearfunction;
            }

            public String getOnlinestatus() {
                return onlinestatus;
            }

            public String getPic() {
                return pic;
            }

            public String getShipinstate() {
                return shipinstate;
            }

            public String getShipinzb() {
                return shipinzb;
            }

            public String getTeenagers() {
                return teenagers;
            }

            public String getUsercode() {
                return usercode;
            }

            public String getYinpinzb() {
                return yinpinzb;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getNick() {
                return nick;
            }

            /**
             * setNick is the only setter, though every field here is public and can be assigned
             * directly too.
             */
            public void setNick(String nick) {
                this.nick = nick;
            }
        }
    }
}
