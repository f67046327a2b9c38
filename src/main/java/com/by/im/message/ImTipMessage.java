/*
 * Serializable tip payload: a text and a string type, each with a getter and setter.
 */
package com.by.im.message;

import java.io.Serializable;

/** Tip message payload (e.g. type "group_active_user"). */
public class ImTipMessage implements Serializable {
    /**
     * Preset tag on each new instance.
     */
    public String businessID = "im_tip_qbt";
    private String text;
    private String type;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
