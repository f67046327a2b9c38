package com.by.im.event;


/** Open the private zone. */
public class OpenZoneEvent {
}
