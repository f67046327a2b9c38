package com.pelrivia.secondmoveliveproject.bean;

/** WeChat H5 payment order: the page to open in a browser. */
public class H5WXPayBean {
    public String mwebUrl;
    public String orderNo;
}
