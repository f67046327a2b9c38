// Stand-in for the FaceUnity SDK: the render kit's switches (kept; no native renderer here).
package com.faceunity.core.faceunity;

import java.util.HashMap;
import java.util.Map;

public class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();
    private final Map<String, Boolean> warpAntiAlias = new HashMap<>();

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public void enableWarpAntiAlias(String bundle, boolean enable) {
        warpAntiAlias.put(bundle, enable);
    }

    public boolean isWarpAntiAlias(String bundle) {
        return Boolean.TRUE.equals(warpAntiAlias.get(bundle));
    }
}
