/*
 * Holds the parsed authentication reply: code, msg, and data.list, one ListBean for each
 * authentication kind.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** The user's authentications (REAL_AUTH, MOBILE_AUTH, ...): status 2 = passed. */
public class AuthListBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Has no initializer, so it stays null when the reply leaves it out.
         */
        public ArrayList<ListBean> list;

        public static class ListBean {
            public String authNameEn;
            public String authName;
            public String give;
            public int status;
            public String logo;
        }
    }
}
