/*
 * Holds the signed-in user's profile response: a status code, a message and one DataBean of user
 * fields. DataBean and its three nested types all implement Serializable, so the whole profile can
 * pass through Java serialization as long as the runtime list in userAuthDtoList is serializable
 * too. Most fields have a matching getter that returns them unchanged, and the only setters are
 * setData and setSex.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile (APP_getMessage; also kept as JSON by UserBeanHelper).
 */
public class MinePersonalBean implements Serializable {
    /**
     * code and msg are public with no accessors, while data is private behind getData and setData.
     */
    public int code;
    public String msg;
    /**
     * Null until setData or deserialization assigns it; getData does no null check, so callers
     * must do it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean, so changing one field means editing the existing object rather
     * than setting a new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared here or in the outer class, so the JVM derives one from each
     * class's shape. Adding, removing or retyping a field then makes earlier serialized copies
     * fail to load with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field from id through isSendCityGuideByGroup is an int, so a value missing from
         * the response and a real 0 look the same.
         */
        public int id;
        public int sex;
        public int states;
        public int iswanshan;
        public int issendimg;
        public int status;
        public int isReal;
        public int isguizu;
        public int nobleid;
        /**
         * tengxuncode is an int here, while LinkmanBean and MatchListBean keep a field with the
         * same name as a String, so comparing across beans needs a conversion such as
         * String.valueOf.
         */
        public int tengxuncode;
        public int roomcollectnum;
        public int fansnum;
        public int wxPayState;
        public int freetime;
        public int chatCoupons;
        public int isdisturb;
        /**
         * vipstate is an int on the profile, separate from the String isVip inside vipMap, and
         * nothing in this class keeps the two in step.
         */
        public int vipstate;
        public int sendDynamic;
        public int isJoinSociety;
        public int isDisplayVide;
        public int contactNum;
        public int isSettled;
        public int isConstraintReal;
        public int isConstraintRealByTanPu;
        public int matchingoff;
        public int goddessLevel;
        public int wealthLevel;
        public int anonymous;
        public int isSendCityGuideByGroup;
        /**
         * Every field from minimgmoney through societyHeads is a String, including amounts such as
         * diamonds, jinbi and charmvalue and the coordinates lat and lon. Arithmetic on them needs
         * parsing, and Integer.parseInt or Double.parseDouble throws on null or non-numeric text.
         */
        public String minimgmoney;
        /**
         * This is DataBean's String code, distinct from the outer class's int code status.
         */
        public String code;
        public String createtime;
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
        public String charmvalue;
        public String lat;
        public String lon;
        public String nick;
        public String mysign;
        public String xingxiang;
        public String address;
        public String birthday;
        public String headWear;
        public String medal;
        public String toushiSvga;
        public String goodusercode;
        public String guizutime;
        public String biaoqianname;
        public String nianshouru;
        public String shengao;
        public String zhiyename;
        public String tizhong;
        public String meiyankey;
        public String meiyankeyTanPu;
        public String inviteUrl;
        public String minGroupUrl;
        public String corneaNum;
        public String minGroupId;
        public String societyId;
        public String societyName;
        public String customerUrl;
        public String relationRule;
        public String video;
        public String definition;
        public String promptAuth;
        public String mobileNum;
        public String wechatNum;
        public String dynamicDefault;
        public String banText;
        public String bancustomerNum;
        public String sayhellotxt;
        public String cityGuideIdByGroup;
        /**
         * officialPrompt, groupHeads, minGroupName and societyHeads have no getters and can be
         * read only through the public fields.
         */
        public String officialPrompt;
        public String groupHeads;
        public String minGroupName;
        public String societyHeads;
        /**
         * A long, unlike the other numeric fields, so values beyond the int range fit.
         */
        public long banTimestamp;
        /**
         * getArticleTitle returns this same array, so writing into it changes the profile; it is
         * null when unset.
         */
        public String[] articleTitle;
        /**
         * group, vipMap and userAuthDtoList are nested objects that stay null when unset, so check
         * them before reading their inner fields.
         */
        public GroupBean group;
        public VipMapBean vipMap;
        public List<UserAuthDtoListBean> userAuthDtoList;

        /**
         * Each getter returns its public field unchanged, so data.id and getId() give the same
         * value; none of the getters adds logic or defaults.
         */
        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        /**
         * The only setter in DataBean; every other field changes by direct assignment or by
         * deserialization.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStates() {
            return states;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public int getStatus() {
            return status;
        }

        public int getIsReal() {
            return isReal;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public int getNobleid() {
            return nobleid;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public int getFansnum() {
            return fansnum;
        }

        public int getWxPayState() {
            return wxPayState;
        }

        public int getFreetime() {
            return freetime;
        }

        public int getChatCoupons() {
            return chatCoupons;
        }

        public int getIsdisturb() {
            return isdisturb;
        }

        public int getVipstate() {
            return vipstate;
        }

        public int getSendDynamic() {
            return sendDynamic;
        }

        public int getIsJoinSociety() {
            return isJoinSociety;
        }

        public int getIsDisplayVide() {
            return isDisplayVide;
        }

        public int getContactNum() {
            return contactNum;
        }

        public int getIsSettled() {
            return isSettled;
        }

        public int getIsConstraintReal() {
            return isConstraintReal;
        }

        public int getIsConstraintRealByTanPu() {
            return isConstraintRealByTanPu;
        }

        public int getMatchingoff() {
            return matchingoff;
        }

        /**
         * An int here, while LevelDetailBean reports goddess levels as Strings.
         */
        public int getGoddessLevel() {
            return goddessLevel;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public int getIsSendCityGuideByGroup() {
            return isSendCityGuideByGroup;
        }

        public String getMinimgmoney() {
            return minimgmoney;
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

        public String getCharmvalue() {
            return charmvalue;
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

        public String getMysign() {
            return mysign;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHeadWear() {
            return headWear;
        }

        public String getMedal() {
            return medal;
        }

        public String getToushiSvga() {
            return toushiSvga;
        }

        public String getGoodusercode() {
            return goodusercode;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getTizhong() {
            return tizhong;
        }

        public String getMeiyankey() {
            return meiyankey;
        }

        public String getMeiyankeyTanPu() {
            return meiyankeyTanPu;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getMinGroupUrl() {
            return minGroupUrl;
        }

        public String getCorneaNum() {
            return corneaNum;
        }

        public String getMinGroupId() {
            return minGroupId;
        }

        public String getSocietyId() {
            return societyId;
        }

        public String getSocietyName() {
            return societyName;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }

        public String getRelationRule() {
            return relationRule;
        }

        public String getVideo() {
            return video;
        }

        public String getDefinition() {
            return definition;
        }

        public String getPromptAuth() {
            return promptAuth;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public String getDynamicDefault() {
            return dynamicDefault;
        }

        public String getBanText() {
            return banText;
        }

        public String getBancustomerNum() {
            return bancustomerNum;
        }

        public String getSayhellotxt() {
            return sayhellotxt;
        }

        public String getCityGuideIdByGroup() {
            return cityGuideIdByGroup;
        }

        public long getBanTimestamp() {
            return banTimestamp;
        }

        public String[] getArticleTitle() {
            return articleTitle;
        }

        public GroupBean getGroup() {
            return group;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        /**
         * Returns the list as stored, or null if the response had none; each element pairs an auth
         * name with an int status.
         */
        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        /**
         * Has only a public String id and no getter.
         */
        public static class GroupBean implements Serializable {
            public String id;
        }

        /**
         * isVip is text, not a boolean, so a caller compares it as a string rather than testing it
         * as a flag.
         */
        public static class VipMapBean implements Serializable {
            public String isVip;

            public String getIsVip() {
                return isVip;
            }
        }

        /**
         * Serializable so that entries can sit inside the serialized profile's list.
         */
        public static class UserAuthDtoListBean implements Serializable {
            public String authNameEn;
            public int status;

            public String getAuthNameEn() {
                return authNameEn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
