package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Result of opening a red pack: my state, and the detail (its sender, task, total and who got it). */
public class OpenRedPackBean {
    public int isGet;
    public String diamonds;
    public int playType;
    public String pic;
    public String nick;
    public String content;
    public String money;
    public List<UserBean> userList = new ArrayList<>();

    /** One user who got the red pack. */
    public static class UserBean {
        public String nick;
        public String pic;
        public String diamonds;
    }
}
