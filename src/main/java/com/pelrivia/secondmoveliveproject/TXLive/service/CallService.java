/*
 * Runs a bare service that keeps the call kit instance alive. start creates the TUICallKit
 * instance and starts the service unless the static running flag says it is already up. onCreate
 * sets the flag and creates the instance again, and both onDestroy and stop clear the flag.
 */
package com.pelrivia.secondmoveliveproject.TXLive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

/** Keeps the call kit listening for incoming calls while the user is signed in. */
public class CallService extends Service {
    public static boolean running;

    public static void start(Context context) {
        TUICallKit.createInstance(context);
        if (!running) context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
        running = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        TUICallKit.createInstance(this);
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
