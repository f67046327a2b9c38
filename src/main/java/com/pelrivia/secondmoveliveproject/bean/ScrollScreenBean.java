package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A scroll-screen (barrage) message: type 1 gift (from, to, giftPic), else a purchase (from, diamond). */
public class ScrollScreenBean {
    public int type;
    public String fromUserName;
    public String toUserName;
    public String giftPic;
    public String diamond;
}
