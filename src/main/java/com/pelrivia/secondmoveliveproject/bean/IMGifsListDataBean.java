/*
 * Carries the gift panel response: a status code and message, and a DataBean with three gift lists
 * and three balances. The three list element types add nothing to PublicGiftBean, so every item of
 * any list has the same fields and can be handled as a PublicGiftBean. The code only holds values:
 * balances arrive as text and gift prices as doubles.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Gift panel data: the gift lists and the user balances. */
public class IMGifsListDataBean {
    public int code;
    public String msg;
    /**
     * There is no setter, so getData returns null unless a reflection-based parser fills this
     * field; check for null before reaching the lists.
     */
    private DataBean data;
    public DataBean getData() { return data; }

    /**
     * Each list getter returns the stored list itself, not a copy, so adding to or removing from
     * it changes the bean; a list missing from the response reads as null.
     */
    public static class DataBean {
        private List<GiftListBean> giftList;
        public List<GiftListBean> getGiftList() { return giftList; }
        private List<FensiListBean> fensiList;
        public List<FensiListBean> getFensiList() { return fensiList; }
        private List<GuizuListBean> guizuList;
        public List<GuizuListBean> getGuizuList() { return guizuList; }
        /**
         * The three balances are text, so arithmetic needs parsing first, and the caller has to
         * handle null or non-numeric text.
         */
        private String diamonds;
        public String getDiamonds() { return diamonds; }
        private String jinbi;
        public String getJinbi() { return jinbi; }
        private String meili;
        public String getMeili() { return meili; }

        /**
         * Unlike the outer types, every field here has a setter, so items can be built or changed
         * in code as well as parsed.
         */
        public static class PublicGiftBean {
            private int id;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            private String giftname;
            public String getGiftname() { return giftname; }
            public void setGiftname(String giftname) { this.giftname = giftname; }
            private String picture;
            public String getPicture() { return picture; }
            public void setPicture(String picture) { this.picture = picture; }
            /**
             * The price is a double, so sums can pick up binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double goldmoney;
            public double getGoldmoney() { return goldmoney; }
            public void setGoldmoney(double goldmoney) { this.goldmoney = goldmoney; }
            private String svgaaddress;
            public String getSvgaaddress() { return svgaaddress; }
            public void setSvgaaddress(String svgaaddress) { this.svgaaddress = svgaaddress; }
            private String gifteffects;
            public String getGifteffects() { return gifteffects; }
            public void setGifteffects(String gifteffects) { this.gifteffects = gifteffects; }
            private String createtime;
            public String getCreatetime() { return createtime; }
            public void setCreatetime(String createtime) { this.createtime = createtime; }
            private int goumaifangshi;
            public int getGoumaifangshi() { return goumaifangshi; }
            public void setGoumaifangshi(int goumaifangshi) { this.goumaifangshi = goumaifangshi; }
            private int liwuguishu;
            public int getLiwuguishu() { return liwuguishu; }
            public void setLiwuguishu(int liwuguishu) { this.liwuguishu = liwuguishu; }
            private int shifouguizu;
            public int getShifouguizu() { return shifouguizu; }
            public void setShifouguizu(int shifouguizu) { this.shifouguizu = shifouguizu; }
            private int shifouquanfu;
            public int getShifouquanfu() { return shifouquanfu; }
            public void setShifouquanfu(int shifouquanfu) { this.shifouquanfu = shifouquanfu; }
            private int status;
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            private String version;
            public String getVersion() { return version; }
            public void setVersion(String version) { this.version = version; }
            private int giftgrade;
            public int getGiftgrade() { return giftgrade; }
            public void setGiftgrade(int giftgrade) { this.giftgrade = giftgrade; }
            /**
             * Defaults to false until its setter is called.
             */
            private boolean gifItemPosition;
            public boolean isGifItemPosition() { return gifItemPosition; }
            public void setGifItemPosition(boolean gifItemPosition) { this.gifItemPosition = gifItemPosition; }
        }

        /**
         * In Java generics a List<GiftListBean> is not a List<PublicGiftBean>, so one method
         * serving all three lists has to take List<? extends PublicGiftBean>.
         */
        public static class GiftListBean extends PublicGiftBean {
        }

        public static class FensiListBean extends PublicGiftBean {
        }

        public static class GuizuListBean extends PublicGiftBean {
        }
    }
}
