/*
 * Holds one USER_DATA_BEAN row in memory: each field has a column, and UserDataBeanDao copies the
 * fields in and out by position through these getters and setters. Primitive int fields cannot be
 * null and go to NOT NULL INTEGER columns. String fields go to TEXT columns that may hold NULL.
 * The Long id is the autoincrement key and stays null until the row is inserted. No setter checks
 * or converts its value.
 */
package com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user's row (states 1 = current user); greenDAO entity of table USER_DATA_BEAN.
 */
@Entity
public class UserDataBean {
    /**
     * Null until the row is inserted. An unbound id lets SQLite pick the next key for the
     * AUTOINCREMENT column, and UserDataBeanDao then writes that rowid back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Every int field, from this one on, defaults to 0 and is stored in a NOT NULL INTEGER column.
     * A value that was never set is saved as 0, so there is no way to record it as missing.
     */
    private int states;
    /**
     * String fields like this one map to nullable TEXT columns. A null survives a save and a load
     * as null, distinct from an empty string.
     */
    private String token;
    /**
     * Separate from id: id is the table key, while this is an ordinary NOT NULL INTEGER column
     * with no uniqueness rule.
     */
    private int userId;
    private int tengxuncode;
    private String sex;
    private int iswanshan;
    private int issendimg;
    private int status;
    private int isReal;
    private int isguizu;
    private int nobleid;
    /**
     * Held as text, not as a boolean or int, both here and in the IS_VIP column, so callers
     * compare string values.
     */
    private String isVip;
    private String minimgmoney;
    private String code;
    private String createtime;
    /**
     * Text, not a number: the DIAMONDS column is TEXT, so any arithmetic needs parsing by the
     * caller, and SQL ordering goes by characters, where "9" sorts after "10".
     */
    private String diamonds;
    private String dongtai;
    private String dongtaiall;
    private String endonlinetime;
    private String fansnumall;
    private String friendmessage;
    private String giftfunction;
    private String guanzhu;
    private String invitationcode;
    private String jinbi;
    private String loginname;
    private String messagealert;
    private String mi;
    private String nearfunction;
    private String onlinestatus;
    private String pic;
    private String shipinstate;
    private String shipinzb;
    private String teenagers;
    private String usercode;
    private String yinpinzb;
    private String charmvalue;
    /**
     * Coordinates are kept as strings too, so SQL range checks on LAT or LON compare text rather
     * than numbers.
     */
    private String lat;
    private String lon;
    private String nick;
    private String mysign;
    private String xingxiang;
    private String address;
    /**
     * Stored as TEXT, with no format enforced by the setter or the table.
     */
    private String birthday;
    private String headWear;
    private String medal;
    private String toushiSvga;
    private String goodusercode;
    private String guizutime;
    /**
     * One of the few int fields after the run of strings. Its place among the fields does not
     * matter, because UserDataBeanDao maps it by property ordinal 50.
     */
    private int roomcollectnum;
    /**
     * An int here, while fansnumall is a String; the two go to columns of different types, INTEGER
     * NOT NULL and TEXT.
     */
    private int fansnum;
    private String biaoqianname;
    private String nianshouru;
    private String shengao;
    private String zhiyename;
    /**
     * Last field. Adding another needs a matching column in createTable, a Property, both
     * bindValues overloads and readEntity, all at the next ordinal, 57.
     */
    private String tizhong;

    /**
     * Needed by UserDataBeanDao.readEntity, which creates an empty bean and then fills every field
     * from the cursor.
     */
    public UserDataBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by the DAO after an insert, with the new rowid. Setting an id that is already in
     * the table and then doing a plain insert fails on the primary key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTengxuncode() {
        return tengxuncode;
    }

    public void setTengxuncode(int tengxuncode) {
        this.tengxuncode = tengxuncode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIswanshan() {
        return iswanshan;
    }

    public void setIswanshan(int iswanshan) {
        this.iswanshan = iswanshan;
    }

    public int getIssendimg() {
        return issendimg;
    }

    public void setIssendimg(int issendimg) {
        this.issendimg = issendimg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public int getIsguizu() {
        return isguizu;
    }

    public void setIsguizu(int isguizu) {
        this.isguizu = isguizu;
    }

    public int getNobleid() {
        return nobleid;
    }

    public void setNobleid(int nobleid) {
        this.nobleid = nobleid;
    }

    /**
     * Returns a String despite the is-prefix, and null when the IS_VIP column was NULL.
     */
    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getMinimgmoney() {
        return minimgmoney;
    }

    public void setMinimgmoney(String minimgmoney) {
        this.minimgmoney = minimgmoney;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getDongtai() {
        return dongtai;
    }

    public void setDongtai(String dongtai) {
        this.dongtai = dongtai;
    }

    public String getDongtaiall() {
        return dongtaiall;
    }

    public void setDongtaiall(String dongtaiall) {
        this.dongtaiall = dongtaiall;
    }

    public String getEndonlinetime() {
        return endonlinetime;
    }

    public void setEndonlinetime(String endonlinetime) {
        this.endonlinetime = endonlinetime;
    }

    public String getFansnumall() {
        return fansnumall;
    }

    public void setFansnumall(String fansnumall) {
        this.fansnumall = fansnumall;
    }

    public String getFriendmessage() {
        return friendmessage;
    }

    public void setFriendmessage(String friendmessage) {
        this.friendmessage = friendmessage;
    }

    public String getGiftfunction() {
        return giftfunction;
    }

    public void setGiftfunction(String giftfunction) {
        this.giftfunction = giftfunction;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getMessagealert() {
        return messagealert;
    }

    public void setMessagealert(String messagealert) {
        this.messagealert = messagealert;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getNearfunction() {
        return nearfunction;
    }

    public void setNearfunction(String nearfunction) {
        this.nearfunction = nearfunction;
    }

    public String getOnlinestatus() {
        return onlinestatus;
    }

    public void setOnlinestatus(String onlinestatus) {
        this.onlinestatus = onlinestatus;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getShipinstate() {
        return shipinstate;
    }

    public void setShipinstate(String shipinstate) {
        this.shipinstate = shipinstate;
    }

    public String getShipinzb() {
        return shipinzb;
    }

    public void setShipinzb(String shipinzb) {
        this.shipinzb = shipinzb;
    }

    public String getTeenagers() {
        return teenagers;
    }

    public void setTeenagers(String teenagers) {
        this.teenagers = teenagers;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getYinpinzb() {
        return yinpinzb;
    }

    public void setYinpinzb(String yinpinzb) {
        this.yinpinzb = yinpinzb;
    }

    public String getCharmvalue() {
        return charmvalue;
    }

    public void setCharmvalue(String charmvalue) {
        this.charmvalue = charmvalue;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Neither this setter nor any other validates its input, so whatever string is set is what
     * bindValues stores.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMysign() {
        return mysign;
    }

    public void setMysign(String mysign) {
        this.mysign = mysign;
    }

    public String getXingxiang() {
        return xingxiang;
    }

    public void setXingxiang(String xingxiang) {
        this.xingxiang = xingxiang;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeadWear() {
        return headWear;
    }

    public void setHeadWear(String headWear) {
        this.headWear = headWear;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getToushiSvga() {
        return toushiSvga;
    }

    public void setToushiSvga(String toushiSvga) {
        this.toushiSvga = toushiSvga;
    }

    public String getGoodusercode() {
        return goodusercode;
    }

    public void setGoodusercode(String goodusercode) {
        this.goodusercode = goodusercode;
    }

    public String getGuizutime() {
        return guizutime;
    }

    public void setGuizutime(String guizutime) {
        this.guizutime = guizutime;
    }

    public int getRoomcollectnum() {
        return roomcollectnum;
    }

    public void setRoomcollectnum(int roomcollectnum) {
        this.roomcollectnum = roomcollectnum;
    }

    public int getFansnum() {
        return fansnum;
    }

    public void setFansnum(int fansnum) {
        this.fansnum = fansnum;
    }

    public String getBiaoqianname() {
        return biaoqianname;
    }

    public void setBiaoqianname(String biaoqianname) {
        this.biaoqianname = biaoqianname;
    }

    public String getNianshouru() {
        return nianshouru;
    }

    public void setNianshouru(String nianshouru) {
        this.nianshouru = nianshouru;
    }

    public String getShengao() {
        return shengao;
    }

    public void setShengao(String shengao) {
        this.shengao = shengao;
    }

    public String getZhiyename() {
        return zhiyename;
    }

    public void setZhiyename(String zhiyename) {
        this.zhiyename = zhiyename;
    }

    public String getTizhong() {
        return tizhong;
    }

    /**
     * Stored at bind index 57 and read from cursor position offset + 56, the final column of the
     * row.
     */
    public void setTizhong(String tizhong) {
        this.tizhong = tizhong;
    }
}
