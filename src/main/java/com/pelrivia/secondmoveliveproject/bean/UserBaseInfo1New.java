/*
 * Holds one parsed JSON response in public fields that Gson fills by matching each field's
 * @SerializedName key. A top-level envelope of code, count and error wraps a single DataDTO
 * record. DataDTO in turn holds one GiftDTO, one UserSettingDTO, one VipMapDTO and a list of
 * UserAuthDtoListDTO entries. The types carry values only, with no methods or shared state, and
 * each implements Serializable so the whole parsed graph can go through Java serialization.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds this through the implicit no-arg constructor. A key missing from the JSON leaves its
 * field at the Java default: 0 for int, 0.0 for double and null for String, object and list
 * fields. JSON keys with no matching field are skipped without error.
 */
public class UserBaseInfo1New implements Serializable {

    /**
     * The envelope values are plain ints that nothing in this class interprets, so any check of
     * code or error before reading data has to happen where the object is used.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("count")
    public int count;
    /**
     * Null when the response has no data key or sends it as JSON null, so a reader must test it
     * before touching any nested field.
     */
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("error")
    public int error;

    public static class DataDTO implements Serializable {

        @SerializedName("address")
        public String address;
        @SerializedName("birthday")
        public String birthday;
        @SerializedName("charmvalue")
        public int charmvalue;
        /**
         * The double fields chongzhimoney, diamonds and moneyValue accept fractional numbers such
         * as 12.5. Each int field in this class needs a whole number, and Gson throws
         * JsonSyntaxException if one receives 12.5.
         */
        @SerializedName("chongzhimoney")
        public double chongzhimoney;
        @SerializedName("createtime")
        public String createtime;
        @SerializedName("definition")
        public String definition;
        @SerializedName("diamonds")
        public double diamonds;
        @SerializedName("dongtai")
        public int dongtai;
        @SerializedName("dongtaiall")
        public int dongtaiall;
        @SerializedName("experience")
        public int experience;
        @SerializedName("fansnum")
        public int fansnum;
        @SerializedName("fansnumall")
        public int fansnumall;
        @SerializedName("freetime")
        public int freetime;
        /**
         * A single nested object, not an array, so an array under this key makes parsing fail.
         */
        @SerializedName("gift")
        public GiftDTO gift;
        @SerializedName("guanzhu")
        public int guanzhu;
        @SerializedName("id")
        public int id;
        @SerializedName("integralLook")
        public int integralLook;
        @SerializedName("isReal")
        public int isReal;
        @SerializedName("isdisturb")
        public int isdisturb;
        @SerializedName("iswanshan")
        public int iswanshan;
        @SerializedName("jindou")
        public int jindou;
        @SerializedName("kickOut")
        public int kickOut;
        @SerializedName("medal")
        public String medal;
        /**
         * messagePrice, videoPrice and voicePrice are Strings, so Gson also accepts a JSON number
         * here and stores its text, turning 20 into "20". Arithmetic on them needs an explicit
         * parse.
         */
        @SerializedName("messagePrice")
        public String messagePrice;
        @SerializedName("mobileNum")
        public String mobileNum;
        @SerializedName("moneyValue")
        public double moneyValue;
        @SerializedName("mysign")
        public String mysign;
        @SerializedName("nick")
        public String nick;
        @SerializedName("nobleid")
        public int nobleid;
        @SerializedName("onlinestatus")
        public int onlinestatus;
        @SerializedName("pic")
        public String pic;
        @SerializedName("region")
        public String region;
        @SerializedName("sex")
        public int sex;
        @SerializedName("shipinstate")
        public int shipinstate;
        @SerializedName("shipinzb")
        public int shipinzb;
        @SerializedName("states")
        public int states;
        @SerializedName("status")
        public int status;
        /**
         * This key is an int here but a String inside UserSettingDTO. A quoted numeric value such
         * as "123" parses at both levels, while non-numeric text fails here and not there.
         */
        @SerializedName("tengxuncode")
        public int tengxuncode;
        /**
         * Gson fills a List field with an ArrayList, which is itself Serializable. The field stays
         * null when the key is absent, and an empty JSON array gives an empty list.
         */
        @SerializedName("userAuthDtoList")
        public List<UserAuthDtoListDTO> userAuthDtoList;
        @SerializedName("userSetting")
        public UserSettingDTO userSetting;
        @SerializedName("usercode")
        public int usercode;
        @SerializedName("video")
        public String video;
        @SerializedName("videoPrice")
        public String videoPrice;
        @SerializedName("videostate")
        public int videostate;
        /**
         * Null when absent, so isVip and vipEndDate need a null check first; vipstate above is a
         * separate int key.
         */
        @SerializedName("vipMap")
        public VipMapDTO vipMap;
        @SerializedName("vipstate")
        public int vipstate;
        @SerializedName("visitorCount")
        public int visitorCount;
        @SerializedName("voicePrice")
        public String voicePrice;
        @SerializedName("wechatNum")
        public String wechatNum;
        @SerializedName("wechatstate")
        public int wechatstate;
        @SerializedName("xingxiang")
        public String xingxiang;
        @SerializedName("yinpinzb")
        public int yinpinzb;

        /**
         * Must be Serializable because DataDTO holds a reference to it and Java serialization
         * writes the whole graph. A non-Serializable nested type would make writing the outer
         * object throw NotSerializableException. intimacy is the only double here; the other
         * counts are int.
         */
        public static class GiftDTO implements Serializable {

            @SerializedName("createtime")
            public String createtime;
            @SerializedName("gifteffects")
            public String gifteffects;
            @SerializedName("giftname")
            public String giftname;
            @SerializedName("goldmoney")
            public int goldmoney;
            @SerializedName("goumaifangshi")
            public int goumaifangshi;
            @SerializedName("id")
            public int id;
            @SerializedName("intimacy")
            public double intimacy;
            @SerializedName("isBeckoning")
            public int isBeckoning;
            @SerializedName("liwuguishu")
            public int liwuguishu;
            @SerializedName("picture")
            public String picture;
            @SerializedName("remarks")
            public String remarks;
            @SerializedName("shifouguizu")
            public int shifouguizu;
            @SerializedName("shifouquanfu")
            public int shifouquanfu;
            @SerializedName("status")
            public int status;
            @SerializedName("svgaaddress")
            public String svgaaddress;
            @SerializedName("version")
            public int version;
        }

        /**
         * Every field is a String, including id, userId and tengxuncode. Numeric JSON values
         * therefore arrive as their text and must be parsed before comparing them with the int id
         * of DataDTO.
         */
        public static class UserSettingDTO implements Serializable {

            @SerializedName("hiddenArea")
            public String hiddenArea;
            @SerializedName("hiddenGuardMe")
            public String hiddenGuardMe;
            @SerializedName("hiddenMyGuard")
            public String hiddenMyGuard;
            @SerializedName("hiddenRank")
            public String hiddenRank;
            @SerializedName("id")
            public String id;
            @SerializedName("intimacyLook")
            public String intimacyLook;
            @SerializedName("isLookMobile")
            public String isLookMobile;
            @SerializedName("isLookWechat")
            public String isLookWechat;
            @SerializedName("loginname")
            public String loginname;
            @SerializedName("matchingoff")
            public String matchingoff;
            @SerializedName("nick")
            public String nick;
            @SerializedName("sayHellostate")
            public String sayHellostate;
            @SerializedName("sayHellotxtstate")
            public String sayHellotxtstate;
            @SerializedName("sayhello1")
            public String sayhello1;
            @SerializedName("sayhello1New")
            public String sayhello1New;
            @SerializedName("sayhello2")
            public String sayhello2;
            @SerializedName("sayhello2New")
            public String sayhello2New;
            @SerializedName("sayhello3")
            public String sayhello3;
            @SerializedName("sayhello3New")
            public String sayhello3New;
            @SerializedName("sayhello4")
            public String sayhello4;
            @SerializedName("sayhello4New")
            public String sayhello4New;
            @SerializedName("sayhellotxt")
            public String sayhellotxt;
            @SerializedName("sayhellotxtNew")
            public String sayhellotxtNew;
            @SerializedName("saytype1")
            public String saytype1;
            @SerializedName("saytype1New")
            public String saytype1New;
            @SerializedName("saytype2")
            public String saytype2;
            @SerializedName("saytype2New")
            public String saytype2New;
            @SerializedName("saytype3")
            public String saytype3;
            @SerializedName("saytype3New")
            public String saytype3New;
            @SerializedName("saytype4")
            public String saytype4;
            @SerializedName("saytype4New")
            public String saytype4New;
            @SerializedName("tengxuncode")
            public String tengxuncode;
            @SerializedName("updatetime")
            public String updatetime;
            @SerializedName("userId")
            public String userId;
        }

        /**
         * vipEndDate is kept as raw text with no date parsing, so its format is whatever the JSON
         * sends.
         */
        public static class VipMapDTO implements Serializable {

            @SerializedName("isVip")
            public int isVip;
            @SerializedName("vipEndDate")
            public String vipEndDate;
        }

        /**
         * One instance per element of the userAuthDtoList array. status is an int while the name
         * and logo fields stay as text.
         */
        public static class UserAuthDtoListDTO implements Serializable {

            @SerializedName("authName")
            public String authName;
            @SerializedName("authNameEn")
            public String authNameEn;
            @SerializedName("blackLogo")
            public String blackLogo;
            @SerializedName("logo")
            public String logo;
            @SerializedName("status")
            public int status;
        }
    }
}
