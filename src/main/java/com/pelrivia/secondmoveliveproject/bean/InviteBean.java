/*
 * Holds invitation page data in public fields with no methods; amounts are text, and each invited
 * user is one InviteUserBean.
 */
package com.pelrivia.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** Invitation page: rules, bindings, income and the invited users. */
public class InviteBean {
    public String ruleTxt;
    public String email;
    public int bindAuth;
    public int fromsAuth;
    public int isLookDivided;
    public String divideChong;
    public String girlsDividedOne;
    public String todayIncome;
    public String totalIncome;
    /**
     * Null until filled, unlike LevelDetailBean's functionInfos, which starts as an empty list.
     */
    public ArrayList<InviteUserBean> list;

    public static class InviteUserBean {
        public String nick;
        public String usercode;
        public String pic;
        public String yesterdayIncome;
        public String leijichongzhi;
        public String totalIncome;
        public String endonlinetime;
        public int isReal;
    }
}
