package com.pelrivia.secondmoveliveproject.bean;

/** Kept as JSON in SharedPreferences: how often a reminder was shown on one day (yyyy-MM-dd). */
public class RemindDynamicBean {
    public String date;
    public int count;
}
