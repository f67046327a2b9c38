/*
 * addPreloadTask queues a download on one background thread, so downloads run one at a time in
 * order. Each file is written under a .part name and renamed to the URL's MD5 name only when
 * complete, and that is the file getPlayUrl looks for. removePreloadTask cancels a queued or
 * running download, and each task leaves the map when it ends.
 */
package com.pelrivia.secondmoveliveproject.utils.cache;

import android.content.Context;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.pelrivia.secondmoveliveproject.utils.Md5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the videos next to the one on screen ahead of time; a fully downloaded video then plays
 * from its local file (getPlayUrl), others stream from their URL.
 */
public class PreloadManager {
    private static PreloadManager instance;
    private final File dir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Maps each URL to its pending download, so there is at most one task per URL.
     */
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
        dir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) instance = new PreloadManager(context);
        return instance;
    }

    /** queues the download of url (position: its place in the list, for the caller's bookkeeping) */
    public void addPreloadTask(String url, int position) {
        // Skips null URLs, URLs already queued and URLs already on disk.
        if (url == null || tasks.containsKey(url) || file(url).exists()) return;
        tasks.put(url, executor.submit(() -> download(url)));
    }

    public void removePreloadTask(String url) {
        Future<?> f = url == null ? null : tasks.remove(url);
        // cancel(true) interrupts a running download, which the copy loop notices and stops.
        if (f != null) f.cancel(true);
    }

    public String getPlayUrl(String url) {
        if (url == null) return null;
        File f = file(url);
        return f.exists() ? f.getAbsolutePath() : url;
    }

    private File file(String url) {
        // Named by the URL's MD5, so the same URL always maps to the same 32-character file name.
        return new File(dir, Md5Util.toMD5(url));
    }

    private void download(String url) {
        File part = new File(dir, Md5Util.toMD5(url) + ".part");
        try (Response r = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) return;
            try (InputStream in = r.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    // Returning here leaves a partial file, which the finally block deletes.
                    if (Thread.currentThread().isInterrupted()) return;
                    out.write(buf, 0, n);
                }
            }
            // Only a complete copy gets the final name, so getPlayUrl never hands out a
            // half-written file; if the rename fails, the .part file is deleted below and the URL
            // keeps streaming.
            part.renameTo(file(url));
        } catch (Exception ignored) {
            // left to stream from the URL
        } finally {
            part.delete();
            // Clearing the entry lets a failed or cancelled URL be queued again.
            tasks.remove(url);
        }
    }
}
