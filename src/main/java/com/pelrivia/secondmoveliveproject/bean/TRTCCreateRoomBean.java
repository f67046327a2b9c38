package com.pelrivia.secondmoveliveproject.bean;

/** Answer of creating a match room. */
public class TRTCCreateRoomBean {
    public String roomId;
    /** TRTC signature to enter it */
    public String roomSig;
}
