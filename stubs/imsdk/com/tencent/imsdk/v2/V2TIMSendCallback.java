// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): callback of sendMessage, with upload progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
