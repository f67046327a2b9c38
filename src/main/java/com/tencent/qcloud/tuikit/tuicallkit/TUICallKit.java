package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

/** Entry of the call kit: one-to-one audio/video calls with their own screen. */
public abstract class TUICallKit {
    public static TUICallKit createInstance(Context context) {
        return TUICallKitImpl.createInstance(context);
    }

    public abstract void call(String userId, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                              TUICommonDefine.Callback callback);
}
