/*
 * Holds the parsed city reply: code, msg, and data.list of name and code pairs.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Cities. */
public class CityJsonBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Has no initializer, so it stays null when the reply leaves it out.
         */
        public List<ListBean> list;

        public static class ListBean {
            public String name;
            public String code;
        }
    }
}
