package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

/** Reply of getUserOnLine: online status per user (1 online, 2 hidden, else seen recently). */
public class UserOnlineBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String userId;
        private int onlinestatus;

        public String getUserId() { return userId; }
        public int getOnlinestatus() { return onlinestatus; }
    }
}
