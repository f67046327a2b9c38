/*
 * Serializable holder for a custom IM message payload shaped like ImCrazyAdventureManMessage, but
 * without its task, red-pack and tag-user ids. It is tagged im_crazy_adventure through the public
 * businessID field. Every other field is private with a plain getter and setter, and no method
 * validates or converts values.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImCrazyAdventureMessage implements Serializable {


    /**
     * giftImg : 礼物图片
     * giftsNum : 礼物数量
     * giftsId : 礼物ID
     * giftsPrice : 价格
     * svgaUrl : SVG
     */

    private String giftImg;
    private String text;
    /**
     * Count and price are strings kept exactly as sent, so compare or sum them only after parsing.
     */
    private String giftsNum;
    private String giftsName;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    /**
     * Int fields default to 0 when never set or when parsed JSON omits them.
     */
    private int state;
    private int type;
    private String resourceUrl;
    private int duration;
    /**
     * This field is public with no accessor and is the only one that starts non-null, so a new
     * instance serializes with this tag even if nothing else is set.
     */
    public String businessID = "im_crazy_adventure";
    private int isReal;

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getGiftsId() {
        return giftsId;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
