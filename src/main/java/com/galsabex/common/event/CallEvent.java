package com.galsabex.common.event;

/** A call state change for event tracking: callType "2" accepted, "3" rejected, "4" hung up. */
public class CallEvent {
    public String otherCode;
    public String callType;

    public CallEvent(String otherCode, String callType) {
        this.otherCode = otherCode;
        this.callType = callType;
    }
}
