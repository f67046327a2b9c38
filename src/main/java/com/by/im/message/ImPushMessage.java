package com.by.im.message;

import java.io.Serializable;

/** Server push into a conversation; ids are the records to report when read. */
public class ImPushMessage implements Serializable {
    public String businessID = "Custom_Conversation_Message";
    private String ids;
    private String text;

    public String getIds() { return ids; }
    public void setIds(String ids) { this.ids = ids; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
