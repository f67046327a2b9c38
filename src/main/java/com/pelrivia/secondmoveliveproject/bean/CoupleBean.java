package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A new couple (gift between two users) shown in turn on the find page. */
public class CoupleBean {
    public String userNick;
    public String userPic;
    public String otherNick;
    public String otherPic;
    public String giftPic;
}
