package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A recommended user of the find page. */
public class RecommendDZBean {
    public int id;
    public String tengxuncode;
    public String nick;
    public String pic;
    public int onlinestatus;
}
