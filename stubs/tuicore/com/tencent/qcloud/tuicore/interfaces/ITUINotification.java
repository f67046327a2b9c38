// Stand-in for TUICore: receiver of an event registered with TUICore.registerEvent(key, subKey, this).
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
