/*
 * Holds a static recharge diamond list shared across the process, null until something assigns it.
 */
package com.pelrivia.secondmoveliveproject.utils;

import com.pelrivia.secondmoveliveproject.bean.JewelListDataBean;

import java.util.ArrayList;

//充值钻石工具类
public class DiamondUtils {
    public static ArrayList<JewelListDataBean.DataBean.ListBean> diamand_list ;
}
