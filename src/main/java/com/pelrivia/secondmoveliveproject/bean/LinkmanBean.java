package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A contact (friend / follow / fan) with the intimacy (qinmidu) between us. */
public class LinkmanBean {
    public int id;
    public String tengxuncode;
    public String nick;
    public String pic;
    public int ismoney;
    public String qinmidu;
    public int onlinestatus;
}
