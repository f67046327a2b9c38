// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): options of initSDK; the in-memory IM has none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
