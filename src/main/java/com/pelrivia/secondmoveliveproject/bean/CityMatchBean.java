package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Same-city speed-dating options: how many people to match and the greeting texts. */
public class CityMatchBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<MatchNumBean> matchNumList;
        public List<String> textList;
        public String diamonds;

        public static class MatchNumBean {
            public String id;
            public String num;
            public String diamonds;
        }
    }
}
