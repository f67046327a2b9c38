package com.pelrivia.secondmoveliveproject.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.pelrivia.secondmoveliveproject.utils.helper.ConfigHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The app: global state shared by the screens, the HTTP client set up once, and the resumed activity tracked.
 */
public class BaseAppLication extends TXAppLication {
    public static Context mContext;
    private static BaseAppLication instance;
    /** the user's greeting text (MinePersonalBean.DataBean.sayhellotxt) */
    public String sayHelloText;
    public static int matchingoff;
    public static boolean isFirstEnter;
    /** gift animations play only while true */
    public static boolean isSvgaShow = true;
    /** the "type" choices of the profile (APP_DEFINITION_LIST) */
    public static ArrayList<String> definitionList = new ArrayList<>();
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static final Map<String, Activity> destoryMap = new HashMap<>();
    private boolean imInited;

    public static BaseAppLication getInstance() {
        return instance;
    }

    public static BaseAppLication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return mContext;
    }

    /** the activity last resumed (null when none is alive) */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /** registers an activity that destoryActivity(key) can finish later */
    public static void addDestoryActivity(Activity activity, String key) {
        destoryMap.put(key, activity);
    }

    public static void destoryActivity(String key) {
        Activity a = destoryMap.remove(key);
        if (a != null && !a.isFinishing()) a.finish();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        EasyHttp.init(this);
        // SimpleDraweeView needs Fresco; Java decoding only (no native code)
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build(), null, false);
        Utils.init(this);
        // the store mode and the server address chosen at the last login
        ConfigHelper.resetStore();
        ConfigHelper.resetStoreUrl();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { topActivity = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { topActivity = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (topActivity.get() == a) topActivity = new WeakReference<>(null);
                destoryMap.values().remove(a);
            }
        });
    }

    /**
     * Called once the store mode is known (ConfigVM). The IM SDK itself starts with TUILogin.login
     * (MainActivity), so this only records that the app may use IM from now on.
     */
    public void initIM() {
        imInited = true;
    }

    public boolean isIMInited() {
        return imInited;
    }

    /** Accepts only the host of the given base URL (the API server), and only when its certificate names match it. */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private final String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            if (host == null || hostname == null) return false;
            return hostname.equalsIgnoreCase(Uri.parse(host).getHost())
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
