// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): sender of a group message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
