/*
 * Serializable payload of a matching offer: who is offered (id, nick, picture), a text and an int
 * type, each with a getter and setter.
 */
package com.by.im.message;

import java.io.Serializable;

/** Server auto-match offer. */
public class ImAutoMatchMessage implements Serializable {
    /**
     * Preset on each new instance, so a built payload carries this tag without a setter call.
     */
    public String businessID = "custom_matching";
    private String userId;
    private String nick;
    private String pic;
    private String text;
    private int type;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNick() { return nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
