// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): offline push text of sendMessage; there is no push here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
