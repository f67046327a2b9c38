package com.by.im.event;


/** Send a pick-up line. */
public class SendPickUpEvent {
    public String content;

    public SendPickUpEvent(String content) {
        this.content = content;
    }
}
