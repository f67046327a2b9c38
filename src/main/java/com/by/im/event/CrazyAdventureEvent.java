package com.by.im.event;


/** A crazy-adventure task (type 2 voice, 3 video, 4 image) is to be answered. */
public class CrazyAdventureEvent {
    public int type;
    public String redId;

    public CrazyAdventureEvent(int type, String redId) {
        this.type = type;
        this.redId = redId;
    }
}
