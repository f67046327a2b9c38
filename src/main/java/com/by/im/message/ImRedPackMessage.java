/*
 * Serializable payload of a red-pack task: content text, an int playType and the red pack's rid.
 */
package com.by.im.message;

import java.io.Serializable;

/** Red-pack task message payload. */
public class ImRedPackMessage implements Serializable {
    public String businessID = "im_red_pack";
    private String content;
    /**
     * An int, so an absent play type reads as 0.
     */
    private int playType;
    private String rid;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getPlayType() { return playType; }
    public void setPlayType(int playType) { this.playType = playType; }
    public String getRid() { return rid; }
    public void setRid(String rid) { this.rid = rid; }
}
