package com.pelrivia.secondmoveliveproject.bean;

/** EventBus: the user signed out; screens that carry this tag close. */
public class SignOutBean {
    public static final String TAG = "sign_out";
    private String eventMsg;

    public SignOutBean(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }
}
