package com.pelrivia.secondmoveliveproject.event;

/** EventBus: total unread C2C messages; posted sticky once after login (isSticky true), then on each change. */
public class MsgUnreadAllEvent {
    public long total;
    public boolean isSticky;

    public MsgUnreadAllEvent(long total, boolean isSticky) {
        this.total = total;
        this.isSticky = isSticky;
    }
}
