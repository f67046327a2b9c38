/*
 * DataBean and its nested vip and voice beans are all Serializable, so a whole profile can travel
 * in an Intent or Bundle. Any nested type added later must also be Serializable, or that fails.
 * Fields behind getters have no setters, so they stay as parsed. The public fields after them can
 * be changed by callers.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.io.Serializable;
import java.util.List;

/** Another user's profile (base + lazy parts share DataBean). */
public class GetOtherUserDataBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        private int id;
        public int getId() { return id; }
        /**
         * usercode and tengxuncode are strings here, while HotDynamicBean's tengxuncode is an int,
         * so matching the two needs a conversion.
         */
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
        /**
         * age arrives as text, not a number.
         */
        private String age;
        public String getAge() { return age; }
        private String region;
        public String getRegion() { return region; }
        private String mysign;
        public String getMysign() { return mysign; }
        private String xingxiang;
        public String getXingxiang() { return xingxiang; }
        private String biaoqianname;
        public String getBiaoqianname() { return biaoqianname; }
        private int onlinestatus;
        public int getOnlinestatus() { return onlinestatus; }
        private int guanzhuState;
        public int getGuanzhuState() { return guanzhuState; }
        private int notDongtaiState;
        public int getNotDongtaiState() { return notDongtaiState; }
        /**
         * vipMap and signatureDto stay null when the reply leaves them out, so check them before
         * calling their getters.
         */
        private VipMapBean vipMap;
        public VipMapBean getVipMap() { return vipMap; }
        private SignatureDtoBean signatureDto;
        public SignatureDtoBean getSignatureDto() { return signatureDto; }
        public String bgbeizhu;
        /**
         * charmNum and wealthNum are strings while wealthLevel is an int, so comparing them needs
         * parsing first.
         */
        public String charmNum;
        public String wealthNum;
        public String definition;
        public String diamonds;
        public String goddessLevel;
        public int wealthLevel;
        public int isCanSay;
        public int isCanVideo;
        public int isJoin;
        /**
         * isinvisible is text, unlike the int flags isCanSay, isCanVideo and isJoin, so compare it
         * with equals.
         */
        public String isinvisible;
        public String minGroupId;
        public String video;
        public int videostate;

        public static class VipMapBean implements Serializable {
            /**
             * isVip is text, so checking it needs equals rather than a numeric test.
             */
            private String isVip;
            public String getIsVip() { return isVip; }
        }

        public static class SignatureDtoBean implements Serializable {
            private String voiceUrl;
            public String getVoiceUrl() { return voiceUrl; }
            /**
             * status and seconds both arrive as strings; parse seconds before using it in
             * arithmetic.
             */
            private String status;
            public String getStatus() { return status; }
            private String seconds;
            public String getSeconds() { return seconds; }
        }
    }
}
