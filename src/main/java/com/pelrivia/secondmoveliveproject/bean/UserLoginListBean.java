package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** A "user entered the app" notice. */
public class UserLoginListBean {
    public int userId;
    public String fromUserName;
    public String fromUserPic;
    public String goddessLevel;
}
