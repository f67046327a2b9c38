package com.pelrivia.secondmoveliveproject.bean.onekeyHi;

import java.util.ArrayList;
import java.util.List;

/** A user the one-key greeting goes to. */
public class OneKeyUserList {
    public int id;
    public String tengxuncode;
    public String nick;
    public String pic;
}
