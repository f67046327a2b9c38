/*
 * A serializable holder of one face's key, image URL and display size, all set through setters.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;

/** One face (sticker) of a face group, loaded from a URL. */
public class CustomFace implements Serializable {
    private String faceKey;
    private String faceUrl;
    /**
     * Width and height start at 100 each until a setter changes them.
     */
    private int width = 100;
    private int height = 100;

    public String getFaceKey() { return faceKey; }
    public void setFaceKey(String faceKey) { this.faceKey = faceKey; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
