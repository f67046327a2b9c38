package com.tencent.RxRetrofitHttp.api;

import java.io.File;

/** App-wide constants. */
public class BaseConstants {
    /** Folder for downloaded gift animations (ends with a separator). */
    public static final String Save_gift_path =
            new File(System.getProperty("java.io.tmpdir", "."), "gift").getPath() + File.separator;
    /** QQ open-platform app id. */
    public static final String TXAPPID = "1000000001";
    /** IM SDKAppID. */
    public static final int SDKAPPID = 1400000001;
}
