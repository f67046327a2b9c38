package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A user custom chat image (sticker). */
public class CustomImageBean {
    public int id;
    public String url;
    public int state;
    public int type;
    public int width;
    public int height;
}
