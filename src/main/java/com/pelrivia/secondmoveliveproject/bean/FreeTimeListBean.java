/*
 * Holds a parsed reply whose data is a list of records. Each record is read through getters,
 * except source, which is a public field.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class FreeTimeListBean {
    public int code;
    public String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        /**
         * leixing is the only number. qianshu and time are text, so they must be parsed before any
         * arithmetic.
         */
        private int leixing;
        public int getLeixing() { return leixing; }
        private String neirong;
        public String getNeirong() { return neirong; }
        private String qianshu;
        public String getQianshu() { return qianshu; }
        private String time;
        public String getTime() { return time; }
        public String source;
    }
}
