// Stand-in for TUICore: a service registered by name with TUICore.registerService and reached with TUICore.callService.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    Object onCall(String method, Map<String, Object> param);
}
