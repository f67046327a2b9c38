/*
 * Holds the recharge page response: each ListBean is one package with its money and diamond count,
 * and DataBean adds the balance and a ratio.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Recharge packages and the balance (yue). */
public class JewelListDataBean {
    public int code;
    public String msg;
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }
        private String yue;
        public String getYue() { return yue; }
        /**
         * A double, so it reads 0.0 when the response leaves it out.
         */
        private double rechargeRatio;
        public double getRechargeRatio() { return rechargeRatio; }

        public static class ListBean {
            private int id;
            public int getId() { return id; }
            private String name;
            public String getName() { return name; }
            /**
             * money is a double while diamonds and give are text, so code that mixes them must
             * parse the text first.
             */
            private double money;
            public double getMoney() { return money; }
            private String diamonds;
            public String getDiamonds() { return diamonds; }
            private String give;
            public String getGive() { return give; }
        }
    }
}
