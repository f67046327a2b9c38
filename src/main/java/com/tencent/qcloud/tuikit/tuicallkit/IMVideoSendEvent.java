package com.tencent.qcloud.tuikit.tuicallkit;

/** Posted by the call screen's gift button: the app opens its gift panel over the call. */
public class IMVideoSendEvent {
}
