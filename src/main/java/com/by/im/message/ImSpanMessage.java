/*
 * Serializable server notice with an int type, a text and a user id.
 */
package com.by.im.message;

import java.io.Serializable;

/** Server notice: type 1 friend online, 3 kicked out, 4 tip. */
public class ImSpanMessage implements Serializable {
    public String businessID = "Custom_Secretary_Message";
    /**
     * An int, so a missing type reads as 0, which is none of the listed kinds.
     */
    private int type;
    private String text;
    private String userId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
