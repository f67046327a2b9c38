/*
 * Event carrying a recipient id and an SVGA animation url, plus a mutable isVideoSend flag; the
 * two-argument constructor sets the flag to false.
 */
package com.galsabex.common.event;

/** A gift was sent to a user; carries its SVGA animation. */
public class Message1V1SendGiftsEven {
    private final String userid;
    private final String svgaUrl;
    public boolean isVideoSend;

    public Message1V1SendGiftsEven(String userid, String svgaUrl) {
        this(userid, svgaUrl, false);
    }

    public Message1V1SendGiftsEven(String userid, String svgaUrl, boolean isVideoSend) {
        this.userid = userid;
        this.svgaUrl = svgaUrl;
        this.isVideoSend = isVideoSend;
    }

    public String getUserid() { return userid; }

    public String getSvgaUrl() { return svgaUrl; }
}
