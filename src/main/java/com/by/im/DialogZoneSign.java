/*
 * Builds a one-button dialog explaining daily check-in but does not show it; the caller shows it
 * through getDialog, and the button only closes it.
 */
package com.by.im;

import android.app.Activity;
import android.app.AlertDialog;

/** How check-in works in the couple zone with {@code targetId}. */
public class DialogZoneSign {
    private final AlertDialog dialog;

    public DialogZoneSign(Activity activity, String targetId) {
        dialog = new AlertDialog.Builder(activity).setTitle("空间打卡")
                .setMessage("双方每天在专属空间发布一条动态即完成当天打卡；连续打卡可领取奖励和积分，陪伴值达标后解锁对方联系方式。")
                .setPositiveButton("知道了", null).create();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
