package com.galsabex.common;

/** App-wide switches, read and written directly by the app. */
public class QyCommon {
    /** store-review mode: hides gifts and paid features (set by ConfigVM) */
    public static boolean CS_SJ_MODE = false;
    /** channel id, sent as qudaoid / comeFrom */
    public static int comeFrom = 1;
    /** the running call is a video call */
    public static boolean currentVideo = false;
    public static String DEFAULT_MAN_AVATAR = "avatar/default_man.png";
    public static String DEFAULT_WOMAN_AVATAR = "avatar/default_woman.png";
    public static String beauty_license = "";
    public static boolean isBeautyFace = false;
    public static boolean qd_huawei = false;
    public static int systemNum = 1;
}
