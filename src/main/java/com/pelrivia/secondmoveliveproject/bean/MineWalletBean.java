/*
 * Holds the wallet response: a code, a message and a DataBean of five balances, all kept as text
 * with getters and no setters.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Wallet balances. */
public class MineWalletBean {
    public int code;
    public String msg;
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean {
        private String duihuan;
        public String getDuihuan() { return duihuan; }
        private String zuanshi;
        public String getZuanshi() { return zuanshi; }
        private String jinbi;
        public String getJinbi() { return jinbi; }
        private String meili;
        public String getMeili() { return meili; }
        /**
         * Like the other four balances, parse it before any arithmetic; null means the response
         * left the value out.
         */
        private String xianjin;
        public String getXianjin() { return xianjin; }
    }
}
