/*
 * Serializable payload of a gift request naming the gift by id, name, picture, price and svga URL,
 * all Strings with getters and setters.
 */
package com.by.im.message;

import java.io.Serializable;

/** A user asks for a gift. */
public class ImWantGiftMessage implements Serializable {
    /**
     * Preset tag on each new instance.
     */
    public String businessID = "im_want_gift";
    private String giftsName;
    private String giftsId;
    private String img;
    /**
     * The price is text; unset fields stay null.
     */
    private String giftsPrice;
    private String svgaUrl;

    public String getGiftsName() { return giftsName; }
    public void setGiftsName(String giftsName) { this.giftsName = giftsName; }
    public String getGiftsId() { return giftsId; }
    public void setGiftsId(String giftsId) { this.giftsId = giftsId; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getGiftsPrice() { return giftsPrice; }
    public void setGiftsPrice(String giftsPrice) { this.giftsPrice = giftsPrice; }
    public String getSvgaUrl() { return svgaUrl; }
    public void setSvgaUrl(String svgaUrl) { this.svgaUrl = svgaUrl; }
}
