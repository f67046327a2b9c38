/*
 * Holds a parsed banner reply. Each entry has an id, image, url and title, read only through
 * getters.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerBean {
    public int code;
    public String msg;
    /**
     * Stays null when the reply leaves it out, and getData returns it unchanged, so callers check
     * for null.
     */
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int id;
        public int getId() { return id; }
        private String image;
        public String getImage() { return image; }
        private String url;
        public String getUrl() { return url; }
        private String title;
        public String getTitle() { return title; }
    }
}
