// Stand-in for the call engine's common definitions: the result callback and the camera side.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    public enum Camera {
        Front,
        Back
    }
}
