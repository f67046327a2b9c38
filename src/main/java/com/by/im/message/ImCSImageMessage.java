/*
 * Serializable payload of an image message: URL, money as a string, an int type and the image
 * size.
 */
package com.by.im.message;

import java.io.Serializable;

/** Custom (collected) image message payload; money is set for paid senders. */
public class ImCSImageMessage implements Serializable {
    public String businessID = "im_custom_image";
    private String url;
    private String money;
    private int type;
    /**
     * Width and height are ints, so an unset size reads as 0 rather than null.
     */
    private int width;
    private int height;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
