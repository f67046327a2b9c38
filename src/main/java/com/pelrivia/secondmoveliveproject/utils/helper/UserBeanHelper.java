/*
 * Holds the current user's profile in a static field and mirrors it as JSON in SharedPreferences
 * under USER_INFO. The save methods set both copies. getUserBean rebuilds the field from storage
 * when the field or its data is null, and builds an empty profile when nothing is stored. This
 * lets callers such as getInviteCode chain getData() without a null check. Saving from a JSON
 * string also copies one of two beauty license fields into QyCommon, chosen by QyCommon.systemNum.
 */
package com.pelrivia.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.bean.login.LoginUserBean;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class UserBeanHelper {
    public static final String USER_INFO = "user_info";

    private static MinePersonalBean bean;

    public static void clearUserInfo(Context context){
        bean = null;
        SharedPreferencesUtils.saveString(context, UserBeanHelper.USER_INFO, "");
    }

    public static void saveUserBean(Context context, MinePersonalBean mean){
        bean = mean;
        SharedPreferencesUtils.saveString(context,USER_INFO,new Gson().toJson(bean));
    }

    /**
     * Parses the raw server JSON. The same string, not a re-serialized copy, is what gets stored.
     */
    public static void saveUserBean(Context context, String json){
        bean = new Gson().fromJson(json,MinePersonalBean.class);
        // systemNum 1 uses meiyankey, any other value uses meiyankeyTanPu; a null field leaves the
        // current license unchanged.
        if(QyCommon.systemNum==1){
            if(bean.getData() != null && bean.getData().meiyankey!=null){
                QyCommon.beauty_license = bean.getData().meiyankey;
            }
        }else {
            if(bean.getData() != null && bean.getData().meiyankeyTanPu!=null){
                QyCommon.beauty_license = bean.getData().meiyankeyTanPu;
            }
        }
        SharedPreferencesUtils.saveString(context,USER_INFO,json);
    }

    public static void saveLoginUserBean(Context context,LoginUserBean meam){
        bean = new MinePersonalBean();
        // Converts the login user into a DataBean by serializing it and parsing it back, so only
        // fields with matching JSON names carry over.
        MinePersonalBean.DataBean userBean = new Gson().fromJson(new Gson().toJson(meam.getData().getUser()),MinePersonalBean.DataBean.class);
        bean.setData(userBean);
        SharedPreferencesUtils.saveString(context,USER_INFO,new Gson().toJson(bean));
    }

    public static MinePersonalBean getUserBean(Context context){
        // A bean with null data is also treated as not loaded, so it is reloaded from storage.
        if (bean == null || bean.getData() == null){
            String userStr = SharedPreferencesUtils.getString(context,USER_INFO,"");
            if (TextUtils.isEmpty(userStr)){
                // Nothing stored: returns a profile whose data object exists but has empty fields.
                bean = new MinePersonalBean();
                MinePersonalBean.DataBean userBean = new MinePersonalBean.DataBean();

                bean.setData(userBean);
            }else {
                bean = new Gson().fromJson(userStr,MinePersonalBean.class);
            }
        }
        return bean;
    }

    /**
     * Reads inviteUrl from the cached or reloaded profile, using the application context.
     */
    public static String getInviteCode(){
        return UserBeanHelper.getUserBean(BaseAppLication.getInstance()).getData().inviteUrl;
    }

    public static String getMiniCircleInviteCode(){
        return UserBeanHelper.getUserBean(BaseAppLication.getInstance()).getData().minGroupUrl;
    }
}
