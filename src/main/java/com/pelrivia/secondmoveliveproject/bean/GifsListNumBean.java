/*
 * Holds a parsed reply whose data.list holds items with an id, a name and an integer count num,
 * all read through getters.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

public class GifsListNumBean {
    public int code;
    public String msg;
    /**
     * getData and getList return the stored references, which stay null when the reply leaves them
     * out, so both need a null check.
     */
    private DataBean data;
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            public int getId() { return id; }
            private String name;
            public String getName() { return name; }
            private int num;
            public int getNum() { return num; }
        }
    }
}
