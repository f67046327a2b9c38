package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;

/** One goddess level with the functions it gives. */
public class LevelListDetailBean {
    public String level;
    public ArrayList<LevelDetailBean.FunctionInfosDTO> functionInfos = new ArrayList<>();
}
