// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): callback of modifyMessage (code 0 = done).
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
