package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;

/**
 * Reply envelope {code, msg, data} (code 0 = success).
 */
public class BaseWrapperBean<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
