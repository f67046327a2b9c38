package com.tencent.qcloud.tuikit.tuicallkit.base;

/** The other party of a call. */
public class CallingUserModel {
    public String userId;
    public String userName;
    public String userAvatar;
    public boolean isVideoAvailable;
    public boolean isAudioAvailable;
}
