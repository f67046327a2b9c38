/*
 * Serializable holder of one picture's address for the big-picture preview; GPreviewBuilder reads
 * it with getUrl and passes it to Glide.
 */
package com.pelrivia.secondmoveliveproject.lookimage.bean;

import java.io.Serializable;

/** One picture of the big-picture preview: its address. */
public class ImageViewInfo implements Serializable {
    private String url;

    public ImageViewInfo() {
    }

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
