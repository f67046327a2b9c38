/*
 * Holds one response carrying a status code, a count, an error number and a single DataBean of
 * room fields, each kept in a private field behind a plain getter and setter. The getters return
 * exactly what was last set, with no checks or conversion. A value that was never set reads back
 * as 0 for int fields and null for String and DataBean fields. The two classes share no state
 * beyond the outer object holding a reference to its DataBean.
 */
package com.pelrivia.secondmoveliveproject.bean;

public class VoiceRoomDataBean {

    /**
     * Kept as an int. Nothing here maps it to a meaning, so callers decide which values count as
     * success.
     */
    private int code;
    /**
     * Stored independently of data. Since data is a single DataBean and not a list, this number is
     * not derived from it.
     */
    private int count;
    /**
     * Null until setData is called or a reader fills it, so callers must check getData() for null
     * before reaching into it.
     */
    private DataBean data;
    /**
     * An int here, while WrapperBean declares its error as a String, so the two wrappers cannot
     * share code that reads this field by type.
     */
    private int error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Static, so it can be created on its own without an enclosing VoiceRoomDataBean, which a
     * reflective reader or a caller building one by hand needs.
     */
    public static class DataBean {

        /**
         * The String fields below default to null and are returned untouched, so an absent value
         * and an empty string stay distinct.
         */
        private String chamopen;
        private String createtime;
        private String defaultzuoqi;
        /**
         * fensiCount, fensituanmoney and roommeili are Strings, although other counters such as
         * onlinenum are ints. Any arithmetic or comparison on them needs parsing first and must
         * handle null or non-numeric text.
         */
        private String fensiCount;
        private String fensituanmoney;
        /**
         * The int fields default to 0, so an unset value cannot be told apart from an explicit 0.
         */
        private int gifteffects;
        private int id;
        private int intoroomstate;
        /**
         * The is-prefixed fields are ints, not booleans, so each check compares against a number
         * chosen by the caller, and any value is stored as given.
         */
        private int iscollect;
        private int isfensi;
        private int isjinyan;
        private int islahei;
        private int kbzhuangtai;
        private int lastroomtxcode;
        private String nick;
        private int onlinenum;
        private int passstate;
        /**
         * Held as a String, so leading zeros or a leading plus sign are kept exactly as set.
         */
        private String phone;
        private String pic;
        private String roombeiimg;
        private int roombeiimgid;
        private int roomboos;
        private int roomcode;
        private String roomimg;
        private String roommeili;
        private int roommood;
        private String roomname;
        private String roomnotice;
        private int roompaimai;
        /**
         * roompass is a String and passstate is a separate int. Setting one never changes the
         * other, so callers keep them consistent themselves.
         */
        private String roompass;
        private int roomrole;
        private int roomstatus;
        private int roomtypeid;
        private String roomtypename;
        private int status;
        private int tengxuncode;
        private int userid;
        private int xingzhi;

        /**
         * Each accessor pair below reads or writes only its own field, with no validation,
         * defaulting or side effects, so a setter never touches another field.
         */
        public String getRoompass() {
            return roompass;
        }

        public void setRoompass(String roompass) {
            this.roompass = roompass;
        }

        public String getFensiCount() {
            return fensiCount;
        }

        public void setFensiCount(String fensiCount) {
            this.fensiCount = fensiCount;
        }

        public String getFensituanmoney() {
            return fensituanmoney;
        }

        public void setFensituanmoney(String fensituanmoney) {
            this.fensituanmoney = fensituanmoney;
        }

        public int getIsjinyan() {
            return isjinyan;
        }

        public void setIsjinyan(int isjinyan) {
            this.isjinyan = isjinyan;
        }

        public String getDefaultzuoqi() {
            return defaultzuoqi;
        }

        public void setDefaultzuoqi(String defaultzuoqi) {
            this.defaultzuoqi = defaultzuoqi;
        }

        public int getIslahei() {
            return islahei;
        }

        public void setIslahei(int islahei) {
            this.islahei = islahei;
        }

        public String getChamopen() {
            return chamopen;
        }

        public void setChamopen(String chamopen) {
            this.chamopen = chamopen;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getGifteffects() {
            return gifteffects;
        }

        public void setGifteffects(int gifteffects) {
            this.gifteffects = gifteffects;
        }

        /**
         * id, userid, roomcode, tengxuncode and lastroomtxcode are independent ints, and none is
         * computed from another.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntoroomstate() {
            return intoroomstate;
        }

        public void setIntoroomstate(int intoroomstate) {
            this.intoroomstate = intoroomstate;
        }

        public int getIscollect() {
            return iscollect;
        }

        public void setIscollect(int iscollect) {
            this.iscollect = iscollect;
        }

        public int getIsfensi() {
            return isfensi;
        }

        public void setIsfensi(int isfensi) {
            this.isfensi = isfensi;
        }

        public int getKbzhuangtai() {
            return kbzhuangtai;
        }

        public void setKbzhuangtai(int kbzhuangtai) {
            this.kbzhuangtai = kbzhuangtai;
        }

        public int getLastroomtxcode() {
            return lastroomtxcode;
        }

        public void setLastroomtxcode(int lastroomtxcode) {
            this.lastroomtxcode = lastroomtxcode;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * Returns whatever was last set. Nothing here refreshes or bounds it, so it may be stale
         * or negative.
         */
        public int getOnlinenum() {
            return onlinenum;
        }

        public void setOnlinenum(int onlinenum) {
            this.onlinenum = onlinenum;
        }

        public int getPassstate() {
            return passstate;
        }

        public void setPassstate(int passstate) {
            this.passstate = passstate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRoombeiimg() {
            return roombeiimg;
        }

        public void setRoombeiimg(String roombeiimg) {
            this.roombeiimg = roombeiimg;
        }

        public int getRoombeiimgid() {
            return roombeiimgid;
        }

        public void setRoombeiimgid(int roombeiimgid) {
            this.roombeiimgid = roombeiimgid;
        }

        public int getRoomboos() {
            return roomboos;
        }

        public void setRoomboos(int roomboos) {
            this.roomboos = roomboos;
        }

        public int getRoomcode() {
            return roomcode;
        }

        public void setRoomcode(int roomcode) {
            this.roomcode = roomcode;
        }

        public String getRoomimg() {
            return roomimg;
        }

        public void setRoomimg(String roomimg) {
            this.roomimg = roomimg;
        }

        public String getRoommeili() {
            return roommeili;
        }

        public void setRoommeili(String roommeili) {
            this.roommeili = roommeili;
        }

        public int getRoommood() {
            return roommood;
        }

        public void setRoommood(int roommood) {
            this.roommood = roommood;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomnotice() {
            return roomnotice;
        }

        public void setRoomnotice(String roomnotice) {
            this.roomnotice = roomnotice;
        }

        public int getRoompaimai() {
            return roompaimai;
        }

        public void setRoompaimai(int roompaimai) {
            this.roompaimai = roompaimai;
        }

        public int getRoomrole() {
            return roomrole;
        }

        public void setRoomrole(int roomrole) {
            this.roomrole = roomrole;
        }

        /**
         * roomstatus and status are two separate ints, so updating one leaves the other at its old
         * value.
         */
        public int getRoomstatus() {
            return roomstatus;
        }

        public void setRoomstatus(int roomstatus) {
            this.roomstatus = roomstatus;
        }

        public int getRoomtypeid() {
            return roomtypeid;
        }

        public void setRoomtypeid(int roomtypeid) {
            this.roomtypeid = roomtypeid;
        }

        public String getRoomtypename() {
            return roomtypename;
        }

        public void setRoomtypename(String roomtypename) {
            this.roomtypename = roomtypename;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * An int here, while ChatTalentBean and CircleDynamicBean declare tengxuncode as a String,
         * so moving the value between them needs String.valueOf or Integer.parseInt.
         */
        public int getTengxuncode() {
            return tengxuncode;
        }

        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public int getUserid() {
            return userid;
        }

        /**
         * Writes only this field; the outer VoiceRoomDataBean holds the same DataBean reference
         * and so sees the change.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getXingzhi() {
            return xingzhi;
        }

        public void setXingzhi(int xingzhi) {
            this.xingzhi = xingzhi;
        }
    }
}
