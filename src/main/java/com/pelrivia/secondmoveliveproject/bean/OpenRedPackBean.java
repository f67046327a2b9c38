package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Result of opening a red pack. */
public class OpenRedPackBean {
    public int isGet;
    public String diamonds;
    public int playType;
}
