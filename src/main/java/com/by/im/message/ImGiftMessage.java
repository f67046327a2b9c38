/*
 * Serializable payload describing a sent gift: its id, name, picture, svga URL, count and price,
 * the sender and receiver names, the receiver id, a uuid, a text and money. Every value, counts
 * and prices included, is a String with a getter and setter, so callers parse numbers themselves,
 * and any field not set stays null.
 */
package com.by.im.message;

import java.io.Serializable;

/** Gift message payload; type "@@@@@***" marks it for receivers that test the raw text. */
public class ImGiftMessage implements Serializable {
    /**
     * Preset on each new instance; type starts null and changes only through setType.
     */
    public String businessID = "send_gift_qy";
    private String img;
    private String type;
    private String giftsName;
    private String text;
    private String giftsNum;
    /**
     * uuid is a plain field filled only by setUuid; nothing here generates it.
     */
    private String uuid;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    private String sendUserName;
    private String receiveId;
    private String receiveUserName;
    private String money;

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getGiftsName() { return giftsName; }
    public void setGiftsName(String giftsName) { this.giftsName = giftsName; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getGiftsNum() { return giftsNum; }
    public void setGiftsNum(String giftsNum) { this.giftsNum = giftsNum; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getGiftsId() { return giftsId; }
    public void setGiftsId(String giftsId) { this.giftsId = giftsId; }
    public String getGiftsPrice() { return giftsPrice; }
    public void setGiftsPrice(String giftsPrice) { this.giftsPrice = giftsPrice; }
    public String getSvgaUrl() { return svgaUrl; }
    public void setSvgaUrl(String svgaUrl) { this.svgaUrl = svgaUrl; }
    public String getSendUserName() { return sendUserName; }
    public void setSendUserName(String sendUserName) { this.sendUserName = sendUserName; }
    public String getReceiveId() { return receiveId; }
    public void setReceiveId(String receiveId) { this.receiveId = receiveId; }
    public String getReceiveUserName() { return receiveUserName; }
    public void setReceiveUserName(String receiveUserName) { this.receiveUserName = receiveUserName; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
}
