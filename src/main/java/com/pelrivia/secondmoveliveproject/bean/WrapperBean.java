/*
 * Wraps response fields around data of caller-chosen type T; because T is erased at runtime, a
 * reader needs the full parameterized type.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.io.Serializable;

/**
 * 功能:普通接口包装类
 */
public class WrapperBean<T> implements Serializable {

    public String desc;
    public int code;
    public int count;
    public String msg;
    public String error;
    public T data;


}
