package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Intimate users of the message page: {code, msg, data: [user]}. */
public class GuardBean {
    public int code;
    public String msg;
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean {
        public String userId;
        public String nick;
        /** remark given by the current user */
        public String bgbeizhu;
        public String pic;
        public String sex;
        public int onlinestatus;
    }
}
