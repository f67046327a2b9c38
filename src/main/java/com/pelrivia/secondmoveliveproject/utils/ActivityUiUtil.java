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

    /** true when the click may go on: the last accepted one was 500 ms or more ago (its caller proceeds on true) */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < 500) return false;
        lastClick = now;
        return true;
    }
}
