/*
 * Serializable payload for a picture-exchange custom message, tagged app:custom_exchangepicture
 * through its public businessID field. It records the sender's id, nickname and icon, the sender's
 * and receiver's exchange image URLs, a receiver id and a text content. It also holds three int
 * fields whose values this class never interprets. Each private field has a plain getter and
 * setter.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImExchangePicMessage implements Serializable {

    public String businessID = "app:custom_exchangepicture";

    private String sendUserID;
    private String sendNick;
    private String sendIcon;
    private String sendExchangeUrl;
    private String receivedExchangeUrl;
    /**
     * state, isReal and isRealResponse default to 0 when never set or when parsed JSON omits them.
     */
    private int state;
    private String content;
    /**
     * This starts as an empty string, so getReceiverID returns non-null unless a setter or parsed
     * JSON stores null.
     */
    private String receiverID = "";
    private int isReal;
    private int isRealResponse;

    public String getSendUserID() {
        return sendUserID;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendIcon() {
        return sendIcon;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public String getSendExchangeUrl() {
        return sendExchangeUrl;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public String getReceivedExchangeUrl() {
        return receivedExchangeUrl;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public int getIsRealResponse() {
        return isRealResponse;
    }

    public void setIsRealResponse(int isRealResponse) {
        this.isRealResponse = isRealResponse;
    }
}
