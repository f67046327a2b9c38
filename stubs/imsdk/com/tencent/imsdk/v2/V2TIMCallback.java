// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): callback of an action without a value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
