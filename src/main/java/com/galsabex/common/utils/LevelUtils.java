package com.galsabex.common.utils;

/** Level state of the open chat. */
public class LevelUtils {
    public static String friend_level = "";
    public static boolean isWoman = false;
}
