package com.pelrivia.secondmoveliveproject.utils;

/**
 * A state item of a list: picture resource and tip.
 */
public class BaseItem {
    private int resId;
    private String tip;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
