/*
 * Carries a search result as two lists, matching users and circles.
 */
package com.pelrivia.secondmoveliveproject.bean;

import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;

import java.util.ArrayList;

/** Search reply: matching users (by user code) and circles. */
public class SearchAllBean {
    /**
     * Both lists start empty, so looping over them needs no null check unless null is assigned
     * later.
     */
    public ArrayList<UserBean> user = new ArrayList<>();
    public ArrayList<CircleBean> circle = new ArrayList<>();

    public static class UserBean {
        public int id;
        public String nick;
        public String pic;
        public String usercode;
    }
}
