package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** An entry of the chat "more" panel: label, icon and the operation tag. */
public class CustomMoreBean {
    public String name;
    public int icon;
    public int tag;
    public CustomMoreBean(String name, int icon, int tag) { this.name = name; this.icon = icon; this.tag = tag; }
}
