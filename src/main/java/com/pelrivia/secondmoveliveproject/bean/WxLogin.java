package com.pelrivia.secondmoveliveproject.bean;

/**
 * EventBus event of the WeChat callback: type "wxLogin" carries the auth code.
 */
public class WxLogin {
    private final String type;
    private final String code;

    public WxLogin(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
