/*
 * Stores two integer agreement values for event tracking in shared preferences through the
 * application instance. Each save method has a getter that reads the same key and falls back to
 * -1.
 */
package com.pelrivia.secondmoveliveproject.tracking;

import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class ETHelper {

    /**
     * These keys are shared by each save and get pair, so renaming one leaves values already
     * stored under the old key unread.
     */
    public final static String SP_ET_USER_AGREEMENT = "sp_et_user_agreement";
    public final static String SP_ET_PRIVATE_AGREEMENT = "sp_et_private_agreement";

    /**
     * 保存埋点信息中的服务协议
     * @param value
     */
    public static void saveETUserAgreement(int value){
        SharedPreferencesUtils.saveInt(BaseAppLication.getInstance(),SP_ET_USER_AGREEMENT,value);
    }

    /**
     * 保存埋点信息中的隐私协议
     * @param value
     */
    public static void saveETPrivateAgreement(int value){
        SharedPreferencesUtils.saveInt(BaseAppLication.getInstance(),SP_ET_PRIVATE_AGREEMENT,value);
    }

    /**
     * 获取保存的服务协议，未保存时为 -1
     */
    public static int getETUserAgreement(){
        // -1 means nothing was saved, and a stored -1 cannot be told apart from that.
        return SharedPreferencesUtils.getInt(BaseAppLication.getInstance(),SP_ET_USER_AGREEMENT,-1);
    }

    /**
     * 获取保存的隐私协议，未保存时为 -1
     */
    public static int getETPrivateAgreement(){
        return SharedPreferencesUtils.getInt(BaseAppLication.getInstance(),SP_ET_PRIVATE_AGREEMENT,-1);
    }
}
