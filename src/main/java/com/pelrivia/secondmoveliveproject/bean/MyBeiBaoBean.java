/*
 * Holds the backpack response: a code, a message and a flat list of gift items, each read through
 * getters only.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Backpack gifts. */
public class MyBeiBaoBean {
    public int code;
    public String msg;
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }

    /**
     * Shares ten field names with IMGifsListDataBean's PublicGiftBean and adds liwushuliang, but
     * it is not a subtype of it. An item must therefore be copied field by field wherever a
     * PublicGiftBean is expected.
     */
    public static class DataBean {
        private int id;
        public int getId() { return id; }
        private String giftname;
        public String getGiftname() { return giftname; }
        private String picture;
        public String getPicture() { return picture; }
        private double goldmoney;
        public double getGoldmoney() { return goldmoney; }
        private String svgaaddress;
        public String getSvgaaddress() { return svgaaddress; }
        private String gifteffects;
        public String getGifteffects() { return gifteffects; }
        private String createtime;
        public String getCreatetime() { return createtime; }
        private int liwushuliang;
        public int getLiwushuliang() { return liwushuliang; }
        private int shifouquanfu;
        public int getShifouquanfu() { return shifouquanfu; }
        private int status;
        public int getStatus() { return status; }
        private String version;
        public String getVersion() { return version; }
    }
}
