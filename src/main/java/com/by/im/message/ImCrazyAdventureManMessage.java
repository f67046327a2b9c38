/*
 * Plain serializable holder for the JSON payload of a custom IM message, with a bean getter and
 * setter for each private field. The gift fields (name, id, count, price, image, animation URL)
 * are all strings, so numeric values arrive and leave as text and callers must parse them. The
 * public businessID field has no accessor and starts as im_crazy_adventure_man, so a new instance
 * serializes with that tag. It also carries task, red-pack and tag-user ids that
 * ImCrazyAdventureMessage lacks.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImCrazyAdventureManMessage implements Serializable {


    /**
     * giftImg : 礼物图片
     * giftsNum : 礼物数量
     * giftsId : 礼物ID
     * giftsPrice : 价格
     * svgaUrl : SVG
     */

    private String giftImg;
    private String text;
    private String giftsNum;
    private String giftsName;
    private String giftsId;
    /**
     * Price is kept as text exactly as sent, so "9.90" stays "9.90" and must be parsed before any
     * arithmetic.
     */
    private String giftsPrice;
    private String svgaUrl;
    /**
     * state, type, duration and isReal are ints, so a value never set or absent from parsed JSON
     * reads back as 0 rather than null.
     */
    private int state;
    private int type;
    private String resourceUrl;
    private int duration;
    /**
     * Gson fills fields after the initializer has run, so a businessID present in the parsed JSON
     * replaces this default.
     */
    public String businessID = "im_crazy_adventure_man";

    private String taskId;//任务ID
    /**
     * The red-pack and tag-user ids are strings with no validation; an unset one stays null.
     */
    private String redPackId;
    private String tagUserId;
    private int isReal;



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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public String getTagUserId() {
        return tagUserId;
    }

    public void setTagUserId(String tagUserId) {
        this.tagUserId = tagUserId;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }
}
