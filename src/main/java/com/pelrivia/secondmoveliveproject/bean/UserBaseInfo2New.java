/*
 * Holds one parsed JSON response in Gson-annotated public fields, using the same envelope and
 * nested layout as UserBaseInfo1New plus extra record keys and a SignatureDtoDTO object. Gson
 * reads the top-level code, count, error and data keys and builds one DataDTO. From that record it
 * builds one GiftDTO, UserSettingDTO, VipMapDTO and SignatureDtoDTO, and a list of
 * UserAuthDtoListDTO entries. Nothing here has behavior or shared state, and every type implements
 * Serializable so the parsed graph can go through Java serialization.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The nested classes share simple names with those in UserBaseInfo1New but are distinct types. An
 * instance of one cannot be assigned to a field of the other, so copying between them has to go
 * field by field.
 */
public class UserBaseInfo2New implements Serializable {

    /**
     * Missing envelope keys leave these at 0, and nothing in the class decides which values mean
     * success.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("count")
    public int count;
    /**
     * Null when data is absent or JSON null, so every nested read needs a guard.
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
        /**
         * charmNum is a double while charmvalue just below is an int, so the two keys parse
         * differently. A value of 7.5 is accepted for charmNum, but Gson throws
         * JsonSyntaxException if charmvalue carries it.
         */
        @SerializedName("charmNum")
        public double charmNum;
        @SerializedName("charmvalue")
        public int charmvalue;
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
        @SerializedName("gift")
        public GiftDTO gift;
        /**
         * groupHeads is a single String; if the JSON sends an array under this key, Gson throws
         * instead of converting it.
         */
        @SerializedName("groupHeads")
        public String groupHeads;
        @SerializedName("guanzhu")
        public int guanzhu;
        /**
         * guanzhuState and guanzhu are separate keys, each defaulting to 0 when absent.
         */
        @SerializedName("guanzhuState")
        public int guanzhuState;
        @SerializedName("id")
        public int id;
        @SerializedName("integralLook")
        public int integralLook;
        @SerializedName("interactionNum")
        public int interactionNum;
        /**
         * This intimacy is an int, whereas the GiftDTO field of the same name is a double, so a
         * fractional value is accepted only inside the gift.
         */
        @SerializedName("intimacy")
        public int intimacy;
        @SerializedName("isJoin")
        public int isJoin;
        @SerializedName("isReal")
        public int isReal;
        @SerializedName("isUpMicro")
        public int isUpMicro;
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
         * messagePrice, videoPrice and voicePrice are Strings, so a JSON number such as 20 is
         * stored as "20" and needs an explicit parse for arithmetic.
         */
        @SerializedName("messagePrice")
        public String messagePrice;
        /**
         * minGroupId is numeric and minGroupName is text. Both stay at 0 or null when the record
         * has no such keys, so a 0 id cannot be told apart from an absent one.
         */
        @SerializedName("minGroupId")
        public int minGroupId;
        @SerializedName("minGroupName")
        public String minGroupName;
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
        /**
         * Null when the key is absent or JSON null, so its voiceUrl and seconds must be read
         * behind a null check.
         */
        @SerializedName("signatureDto")
        public SignatureDtoDTO signatureDto;
        @SerializedName("states")
        public int states;
        @SerializedName("status")
        public int status;
        @SerializedName("tengxuncode")
        public int tengxuncode;
        @SerializedName("trendsNum")
        public int trendsNum;
        /**
         * Gson supplies an ArrayList, which is Serializable. The field is null when the key is
         * absent and an empty list for an empty JSON array.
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
        @SerializedName("vipMap")
        public VipMapDTO vipMap;
        @SerializedName("vipstate")
        public int vipstate;
        @SerializedName("visitorCount")
        public int visitorCount;
        @SerializedName("voicePrice")
        public String voicePrice;
        /**
         * wealthNum is a double, like charmNum, so fractional values parse; nearby counters such
         * as trendsNum and visitorCount are int.
         */
        @SerializedName("wealthNum")
        public double wealthNum;
        @SerializedName("wechatNum")
        public String wechatNum;
        @SerializedName("wechatstate")
        public int wechatstate;
        @SerializedName("xingxiang")
        public String xingxiang;
        @SerializedName("yinpinzb")
        public int yinpinzb;

        /**
         * Same keys and field types as the gift class in UserBaseInfo1New, but a separate type. It
         * is Serializable so DataDTO can be serialized along with it.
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
         * Every field is a String, including id, userId and tengxuncode, although DataDTO parses
         * its own tengxuncode key as an int. A non-numeric value therefore fails only at the
         * DataDTO level.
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
         * vipEndDate stays raw text with no date parsing; isVip is an int that is 0 when missing.
         */
        public static class VipMapDTO implements Serializable {

            @SerializedName("isVip")
            public int isVip;
            @SerializedName("vipEndDate")
            public String vipEndDate;
        }

        /**
         * Built once per element of the userAuthDtoList array; an element without a status key
         * gets 0.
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

        /**
         * seconds, status, isParse and parseCount are ints, so each needs a whole number in the
         * JSON, while voiceUrl is kept as text. The class must stay Serializable because DataDTO
         * references it.
         */
        public static class SignatureDtoDTO implements Serializable {
            @SerializedName("isParse")
            public int isParse;
            @SerializedName("parseCount")
            public int parseCount;
            @SerializedName("seconds")
            public int seconds;
            @SerializedName("status")
            public int status;
            @SerializedName("voiceUrl")
            public String voiceUrl;
        }
    }
}
