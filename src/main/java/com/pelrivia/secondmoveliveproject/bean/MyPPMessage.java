/*
 * Holds marquee entries: a code, a message and a public list of gift events naming the sender, the
 * receiver, the gift and the count.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Gift marquee messages. */
public class MyPPMessage {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String fromUserName;
        public String toUserName;
        public String giftName;
        public String giftPic;
        public int giftNum;
        public int type;
    }
}
