package com.tencent.qcloud.tuikit.tuicallkit;

import android.view.ViewGroup;

/** Hooks of the call screen for the app: the container where gift animations play (null when no call screen). */
public class IMCallKitHelper {
    public static ViewGroup rlSVGA;
}
