/*
 * Holds a ranking response: a code, a message and a list of DataBean rows, each a user with
 * profile details and two totals. Fields are private with getters only, so rows are read-only
 * after parsing.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.List;

/** A ranking list (riches, goddess, circle ...). */
public class RankBean {
    public int code;
    public String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int userId;
        public int getUserId() { return userId; }
        private String nick;
        public String getNick() { return nick; }
        private String pic;
        public String getPic() { return pic; }
        private int sex;
        public int getSex() { return sex; }
        private int yearOld;
        public int getYearOld() { return yearOld; }
        private String medal;
        public String getMedal() { return medal; }
        private String mySign;
        public String getMySign() { return mySign; }
        /**
         * Both totals are text, so ordering rows by them needs numeric parsing; comparing the
         * strings puts "9" after "10".
         */
        private String totalMoney;
        public String getTotalMoney() { return totalMoney; }
        private String totalMeiLi;
        public String getTotalMeiLi() { return totalMeiLi; }
        private String voiceSignature;
        public String getVoiceSignature() { return voiceSignature; }
        /**
         * An int here, unlike the String in NearbyPeopleBean.
         */
        private int voiceSignatureSeconds;
        public int getVoiceSignatureSeconds() { return voiceSignatureSeconds; }
    }
}
