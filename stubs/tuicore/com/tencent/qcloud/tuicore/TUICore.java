// Stand-in for TUICore: the in-process registry the kits talk through: services by name (registerService /
// getService / callService), events by key and sub-key (registerEvent / notifyEvent, delivered at once on the
// caller's thread) and activities by simple class name from the manifest (startActivity).
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> services = new HashMap<>();
    private static final Map<String, List<ITUINotification>> events = new HashMap<>();

    public static void registerService(String serviceName, ITUIService service) {
        if (serviceName != null && service != null) services.put(serviceName, service);
    }

    public static void unregisterService(String serviceName) {
        services.remove(serviceName);
    }

    public static ITUIService getService(String serviceName) {
        return services.get(serviceName);
    }

    /** The service's answer, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService s = services.get(serviceName);
        if (s == null) {
            Log.w(TAG, "no service " + serviceName);
            return null;
        }
        return s.onCall(method, param);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) return;
        List<ITUINotification> l = events.get(key + "\n" + subKey);
        if (l == null) events.put(key + "\n" + subKey, l = new ArrayList<>());
        if (!l.contains(notification)) l.add(notification);
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> l = events.get(key + "\n" + subKey);
        if (l != null) l.remove(notification);
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> l = events.get(key + "\n" + subKey);
        if (l == null) return;
        for (ITUINotification n : new ArrayList<>(l)) n.onNotifyEvent(key, subKey, param == null ? new HashMap<>() : param);
    }

    /** Starts the manifest activity whose class is named {@code activityName} (simple or full name) with {@code param} as extras. */
    public static void startActivity(String activityName, Bundle param) {
        Context ctx = TUIConfig.getAppContext();
        if (ctx == null || activityName == null) return;
        String found = null;
        try {
            ActivityInfo[] acts = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (acts != null)
                for (ActivityInfo a : acts)
                    if (a.name.equals(activityName) || a.name.endsWith("." + activityName)) found = a.name;
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing to start
        }
        if (found == null) {
            Log.w(TAG, "no activity " + activityName);
            return;
        }
        Intent intent = new Intent().setClassName(ctx, found);
        if (param != null) intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
