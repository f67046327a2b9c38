/*
 * Compares a chat-type code with the ChatInfo constants; any other value is neither C2C nor group.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/** Chat type checks. */
public class TUIChatUtils {
    public static boolean isC2CChat(int type) {
        return type == ChatInfo.TYPE_C2C;
    }

    public static boolean isGroupChat(int type) {
        return type == ChatInfo.TYPE_GROUP;
    }
}
