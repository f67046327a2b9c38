/*
 * Serializable payload of an invitation to open the private zone: the gift's id, name, picture,
 * price and svga URL plus a name, each a String with a getter and setter.
 */
package com.by.im.message;

import java.io.Serializable;

/** Invitation to open the private zone, with the gift it costs. */
public class ImInviteZoneMessage implements Serializable {
    public String businessID = "im_invite_zone";
    private String giftsId;
    private String giftImg;
    private String giftsName;
    /**
     * The price is kept as text, so whoever reads it shows or parses it; unset fields are null.
     */
    private String giftsPrice;
    private String svgaUrl;
    private String name;

    public String getGiftsId() { return giftsId; }
    public void setGiftsId(String giftsId) { this.giftsId = giftsId; }
    public String getGiftImg() { return giftImg; }
    public void setGiftImg(String giftImg) { this.giftImg = giftImg; }
    public String getGiftsName() { return giftsName; }
    public void setGiftsName(String giftsName) { this.giftsName = giftsName; }
    public String getGiftsPrice() { return giftsPrice; }
    public void setGiftsPrice(String giftsPrice) { this.giftsPrice = giftsPrice; }
    public String getSvgaUrl() { return svgaUrl; }
    public void setSvgaUrl(String svgaUrl) { this.svgaUrl = svgaUrl; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
