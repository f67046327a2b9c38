package com.pelrivia.secondmoveliveproject.bean;

/** One VIP term or nobility rank with its price (VIP_PRICE_LIST / NOBILITY_LIST rows; id = nobleid for a rank). */
public class VipPriceBean {
    public int id;
    public String name;
    public int days;
    public String money;
}
