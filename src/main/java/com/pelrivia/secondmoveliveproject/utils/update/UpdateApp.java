/*
 * Downloads an APK over the shared OkHttp client into the app's files directory and can then open
 * the installer. downloadApp reports start, progress, completion or failure to both optional
 * listeners, iUpdateListener first and then updateListener. On success it stores the file in apk,
 * which startInstall needs, and it calls startInstall itself when setAutoInatall(true) was set
 * beforehand. One shared instance holds all this state, so the listeners and the auto-install flag
 * set for one download remain for the next.
 */
package com.pelrivia.secondmoveliveproject.utils.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tencent.RxRetrofitHttp.EasyHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version's APK and opens the installer (at once when auto-install is on).
 */
public class UpdateApp {
    public interface IUpdateListener {
        void updateStart();

        void updateFail();

        void updateComplete();

        void updateProgress(int progress);
    }

    private static final UpdateApp instance = new UpdateApp();
    public IUpdateListener iUpdateListener;
    private UpdateListener updateListener;
    private boolean autoInstall;
    /**
     * Set only after a download completes; until then startInstall does nothing.
     */
    private File apk;

    public static UpdateApp getInstance() {
        return instance;
    }

    public UpdateApp setAutoInatall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateApp setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
        return this;
    }

    /** smallIcon/largeIcon: the notification icons of the download (no notification here) */
    public void downloadApp(Context context, String url, int smallIcon, int largeIcon) {
        Context app = context.getApplicationContext();
        // App-specific external storage is preferred, with the internal files directory as the
        // fallback when getExternalFilesDir returns null; every download overwrites the same
        // update.apk.
        File dir = app.getExternalFilesDir("apk");
        if (dir == null) dir = app.getFilesDir();
        dir.mkdirs();
        File target = new File(dir, "update.apk");
        if (iUpdateListener != null) iUpdateListener.updateStart();
        if (updateListener != null) updateListener.start();
        // OkHttp runs these callbacks on its worker thread, so every listener call below happens
        // off the main thread.
        EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, stream and file on every path; a non-2xx
                // status becomes an IOException so it reaches fail like a network error.
                try (Response r = response; InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    long total = r.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    int n, last = -1;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        // Percent from bytes so far: 4,096,000 of 8,192,000 gives 50; an unknown
                        // length (-1) keeps it at 0. Only changes are reported, so at most 101
                        // progress calls are made.
                        int p = total > 0 ? (int) (done * 100 / total) : 0;
                        if (p != last) {
                            last = p;
                            if (iUpdateListener != null) iUpdateListener.updateProgress(p);
                            if (updateListener != null) updateListener.progress(p);
                        }
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                // Reached only when the whole body was written without an IOException.
                apk = target;
                if (iUpdateListener != null) iUpdateListener.updateComplete();
                if (updateListener != null) updateListener.downFinish();
                if (autoInstall) startInstall(app);
            }
        });
    }

    private void fail(Throwable e) {
        if (iUpdateListener != null) iUpdateListener.updateFail();
        if (updateListener != null) updateListener.downFail(e);
    }

    /** opens the system installer for the downloaded APK */
    public void startInstall(Context context) {
        // Nothing happens before a successful download, or if the file has been deleted since.
        if (apk == null || !apk.exists()) return;
        Uri uri = FileProvider.getUriForFile(context, "com.asiacircle.yqapp.provider", apk);
        // NEW_TASK is required because context may be the application context, as downloadApp
        // passes; the read grant lets the installer open the FileProvider URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
