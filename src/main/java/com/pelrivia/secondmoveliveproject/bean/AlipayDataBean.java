package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Alipay order reply: msg carries the signed order string. */
public class AlipayDataBean {
    public int code;
    private String msg;
    public String getMsg() { return msg; }
    public Object data;
}
