// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): callback of an action that yields a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
