package com.by.im.event;


/** A circle card in chat was tapped. */
public class MessageMinCircleEvent {
    public String circleId;

    public MessageMinCircleEvent(String circleId) {
        this.circleId = circleId;
    }
}
