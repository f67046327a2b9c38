package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;

/** An article of the article list (passed whole to its detail page). */
public class DynamicBean implements Serializable {
    public int id;
    public String headline;
    public String content;
    /** cover image */
    public String image1;
    public int laudCount;
    public int commentNum;
    public int browseCount;
    /** "Y-MM-DD hh:mm" */
    public String createTime;
    /** 1 when the current user liked it */
    public int action;
}
