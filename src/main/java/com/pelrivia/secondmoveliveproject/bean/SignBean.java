/*
 * Wraps the sign-in record reply: a code and message, and a DataBean with the streak counters and
 * one ListBean per day. After creation only data, the two counters, the day list and each row's
 * day and diamond text can be changed through setters.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.List;

/** APP_SIGN_RECORD answer: the seven-day sign-in streak. */
public class SignBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * onDay and todaySigned are Integer, not int, so they can be null, and unboxing a null
         * getter result into an int throws NullPointerException.
         */
        private Integer onDay;
        private Integer todaySigned;
        private String alert;
        private String node;
        private List<ListBean> list;

        public Integer getOnDay() { return onDay; }
        public void setOnDay(Integer onDay) { this.onDay = onDay; }
        public Integer getTodaySigned() { return todaySigned; }
        public void setTodaySigned(Integer todaySigned) { this.todaySigned = todaySigned; }
        public String getAlert() { return alert; }
        public String getNode() { return node; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private Integer day;
            private String giveDiamonds;
            /**
             * giveType and isSign are plain public ints that default to 0 and have no accessors,
             * so callers read them directly.
             */
            public int giveType;
            public int isSign;

            public Integer getDay() { return day; }
            public void setDay(Integer day) { this.day = day; }
            public String getGiveDiamonds() { return giveDiamonds; }
            public void setGiveDiamonds(String giveDiamonds) { this.giveDiamonds = giveDiamonds; }
        }
    }
}
