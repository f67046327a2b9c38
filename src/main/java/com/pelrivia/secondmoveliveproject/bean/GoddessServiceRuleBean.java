package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;

/** Goddess service rules: one row per rule (type 1 adds points, any other type takes them off). */
public class GoddessServiceRuleBean {
    public ArrayList<RulesDTO> rules = new ArrayList<>();

    public static class RulesDTO {
        public int type;
        public String category;
        public String index;
        public String serviceNum;
    }
}
