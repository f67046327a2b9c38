package com.pelrivia.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stub server: one account. Public fields are sent as they are (Gson) as the user object the app reads
 * (LoginUserBean data.user, MinePersonalBean data). Transient fields stay on the server.
 */
public class User {
    public int id;
    public int tengxuncode;          // IM user id
    public String nick = "";
    public int sex;                  // 0 not chosen, 1 man, 2 woman
    public String pic = "";
    public String birthday = "";
    public String definition = "";
    public int iswanshan = 2;        // 1 profile completed, 2 not yet
    public int states = 1;           // 1 normal, 2 banned
    public int status;               // real-name state
    public int isReal;               // real-person check: 0 none, 1 reviewing, 2 passed
    public int isConstraintReal, isConstraintRealByTanPu;
    public int diamonds, jinbi, charmvalue, freetime, chatCoupons;
    public String loginname = "";
    public String code = "", usercode = "", invitationcode = "", goodusercode = "";
    public String createtime = "", endonlinetime = "";
    public String address = "", lat = "", lon = "";
    public String video = "";        // my video on the wall (APP_MODIFY_VIDEO_WALL)
    public String mysign = "", xingxiang = "", headWear = "", medal = "", toushiSvga = "";
    public String giftfunction = "1", nearfunction = "1", shipinstate = "1", messagealert = "1", friendmessage = "1";
    public String onlinestatus = "1", teenagers = "0", shipinzb = "0", yinpinzb = "0", mi = "0", minimgmoney = "0";
    public String dongtai = "0", dongtaiall = "0", guanzhu = "0", fansnum = "0", fansnumall = "0", roomcollectnum = "0";
    public String biaoqianname = "", nianshouru = "", shengao = "", zhiyename = "", tizhong = "", guizutime = "";
    public int isguizu, nobleid, issendimg = 1, vipstate, wxPayState = 1, isdisturb, matchingoff;
    public int sendDynamic;          // women: 1 = today's destiny-pool post not made yet (popup on launch)
    public int anonymous;            // 1 hidden from nearby (settings switch)
    public Map<String, String> group; public String societyName = "", societyHeads = "";   // the society group chat (IM group id)
    public String societyId = ""; public int isJoinSociety;   // the society joined (its code; 2 = joined)
    public String corneaNum = "0";   // the platform's matches today (the special tab)
    public String minGroupId = "", minGroupName = "", groupHeads = "";   // my mini-circle (card sent in chats)
    public VipMap vipMap = new VipMap();
    public List<Object> userAuthDtoList = new ArrayList<>();
    public long banTimestamp;
    public String banText = "", bancustomerNum = "";
    public String promptAuth = "", mobileNum = "", wechatNum = "", dynamicDefault = "", sayhellotxt = "";
    public String meiyankey = "", meiyankeyTanPu = "", inviteUrl = "", minGroupUrl = "";
    public int isSendCityGuideByGroup;         // 1 = my city-talent card is published (cityGuideIdByGroup is its id)
    public String cityGuideIdByGroup = "";

    public transient String phone, password, token, userSig;
    public transient int fromUserId;        // who invited this account
    public transient final List<Store.Entry> ledger = new ArrayList<>();   // balance changes, newest first (Store.ledger)
    public transient final List<String> thirdIds = new ArrayList<>();  // "qq:openid", "weixin:openid"

    public static class VipMap {
        public String isVip = "0";
    }
}
