package com.pelrivia.secondmoveliveproject.bean;

/** Result holder of the older view-models: status (the server code; -1 on a network error), msg, data. */
public class BaseObjectBean<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
