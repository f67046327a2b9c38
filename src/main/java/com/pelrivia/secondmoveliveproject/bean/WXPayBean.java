/*
 * Carries a WeChat app-pay order reply whose DataBean exposes the order fields through getters
 * only.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat app-pay order (the fields PayReq needs). */
public class WXPayBean {
    public int code;
    public String msg;
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All six are Strings, timestamp included.
         */
        private String appid, partnerid, prepayid, noncestr, timestamp, sign;
        /**
         * package is a Java keyword and cannot be a field name, so Gson maps the JSON key
         * "package" onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
