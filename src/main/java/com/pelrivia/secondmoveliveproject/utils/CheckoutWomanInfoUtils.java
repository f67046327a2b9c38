/*
 * Gates chat and video call actions: a time-based debounce rejects repeated taps within 800 ms,
 * then a zero chat or video count shows a confirm-only tip dialog and blocks the action. General
 * clicks and chat calls keep separate timestamps, so they debounce independently. All state is
 * static and shared across the process.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.pelrivia.secondmoveliveproject.dialog.DialogNormalNew;

public class CheckoutWomanInfoUtils {

    /**
     * Both start at zero, so the first call of each debounce passes.
     */
    private static long lastClickTime, lastClickTimeChat;
    private static final long TIME_CHAT = 800; // 防抖超时时间
    private static final long TIME = 800; // 防抖时间
    private static boolean basicInfo;

    public static boolean checkout(Activity mContext) {
        return false;
    }

    /**
     * 防抖
     *
     * @return boolean true 过快 false 正常
     */
    public static boolean isFastDoubleClick() {
        long l = System.currentTimeMillis();
        // A tap at 1300 ms after one accepted at 1000 ms gives 300 < 800 and returns true without
        // updating the timestamp, so the window counts from the last accepted tap.
        if (l - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = l;
        return false;
    }

    /**
     * 发起通话防抖
     *
     * @return boolean true 过快 false 正常
     */
    public static boolean isFastDoubleClickChat() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTimeChat < TIME_CHAT) {
            return true; //屏蔽后续操作,防抖
        }
        lastClickTimeChat = curTime;
        return false;
    }

    /**
     * 显示只有确认按钮的温馨提示弹窗
     *
     * @param msg 提示内容
     */
    private static void showTip(FragmentActivity mContext,String msg) {
        DialogNormalNew dialog = new DialogNormalNew(mContext);
        dialog.hintCancel();
        dialog.setData("温馨提示",msg);
        // The confirm button only dismisses the dialog, and no further action follows the tip.
        dialog.getBinding().tvConfirm.setOnClickListener(v-> dialog.getDialog().dismiss());
        dialog.getDialog().show();
    }

    /**
     * 检测是否可以继续在线聊天操作
     *
     * @param chatCount  为 0 时不可聊天
     * @param videoCount 为 0 时不可视频通话
     * @param isVideo    是否为视频通话
     * @return 是否可以继续
     */
    public static boolean chatCheckout(
            FragmentActivity mContext,
            int chatCount,
            int videoCount,
            boolean isVideo) {

        // The debounce runs first, so a rapid second tap returns false with no dialog, and a
        // passing tap records its time even if the count checks then block it.
        if (isFastDoubleClickChat()) return false;

        // Only the count for the requested call type is checked: with isVideo true, chatCount 0
        // still passes if videoCount is nonzero, and negative counts pass.
        if (chatCount == 0 && !isVideo) {
            //不满足聊天要求
            showTip(mContext,"对方未回复，回复后才可以进行社交。");
            return false;

        } else if (videoCount == 0 && isVideo) {
            //不满足视频要求
            showTip(mContext,"等对方回复，才可发起视频通话。");
            return false;
        }
        return true;
    }

}
