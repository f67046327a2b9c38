package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

/** Result of a kit operation (send a message ...). */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onProgress(Object data) {
    }
}
