package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A greeting (say-hi) item; sayType 1 text, 2 voice. */
public class GreetingBean {
    public int id;
    public int sayType;
    public String content;
    public String url;
    public int duration;
}
