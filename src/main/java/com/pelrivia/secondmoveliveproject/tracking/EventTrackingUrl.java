/*
 * Holds relative request paths for the agreement and greeting tracking calls.
 */
package com.pelrivia.secondmoveliveproject.tracking;

public class EventTrackingUrl {

    /**
     * 服务协议埋点接口
     */
    public static String ET_AGREEMENT= "app/setup/agreementTracking";

    /**
     * 打招呼埋点接口
     */
    public static String ET_CALL = "app/user/calleredRecord";
}
