package com.pelrivia.secondmoveliveproject.event;

/** EventBus: the men's match panel was opened (openMatch true) or closed. */
public class IMCallEvent {
    public boolean openMatch;

    public IMCallEvent(boolean openMatch) {
        this.openMatch = openMatch;
    }
}
