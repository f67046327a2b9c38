package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;

/** GODDESS_LEVEL answer: today's and yesterday's goddess level and what the level gives. */
public class LevelDetailBean {
    public String todayGoddessLevel;
    public String yesterdayGoddessLevel;
    public ArrayList<FunctionInfosDTO> functionInfos = new ArrayList<>();

    public static class FunctionInfosDTO {
        public String title;
        public String description;
    }
}
