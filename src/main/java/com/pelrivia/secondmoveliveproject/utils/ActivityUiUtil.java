package com.pelrivia.secondmoveliveproject.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small UI rules shared by screens and lists.
 */
public class ActivityUiUtil {
    private static long lastClick;

    /** VIP / medal users get their name in the VIP colour, others in the normal colour */
    public static void setVipName(String vipOrMedal, TextView textView) {
        boolean vip = !TextUtils.isEmpty(vipOrMedal) && !"0".equals(vipOrMedal);
        textView.setTextColor(vip ? 0xFFE61C6C : 0xFF333333);
    }

    /** true when called again within 500 ms */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 500;
        if (!fast) lastClick = now;
        return fast;
    }
}
