/*
 * Plain holder of one payment method's id, name and description, all public and set by the
 * constructor.
 */
package com.pelrivia.secondmoveliveproject.utils;

/**
 * A payment method: typeId "1" Alipay, "2" WeChat.
 */
public class PayModelBean {
    public String typeId;
    public String name;
    public String desc;

    public PayModelBean(String typeId, String name, String desc) {
        this.typeId = typeId;
        this.name = name;
        this.desc = desc;
    }
}
