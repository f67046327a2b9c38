/*
 * Downloads a GET response body into a file. The bytes go first to a ".part" sibling, which is
 * renamed into place once the stream ends. Progress reaches the main thread only when the callback
 * is a DownloadProgressCallBack, and at most once per whole-percent step. The final done update,
 * then onComplete (or onSuccess with the path), then onCompleted are posted together after the
 * rename.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** GET a file into savePath/saveName (default: cache dir, last URL segment). */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    /**
     * Target directory; when null the application's cache directory is used.
     */
    private String savePath;
    /**
     * File name; null or empty makes handle derive it from the URL.
     */
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request build(Request.Builder b, HttpUrl u, Map<String, String> params) {
        return b.url(withQuery(u, params)).get().build();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T> void handle(ResponseBody body, final CallBack<T> callBack) throws IOException {
        // mkdirs below is needed because a custom savePath may not exist yet.
        File dir = savePath != null ? new File(savePath) : EasyHttp.getContext().getCacheDir();
        String name = saveName;
        if (name == null || name.isEmpty()) {
            String p = url.replaceAll("[?#].*$", "");
            name = p.substring(p.lastIndexOf('/') + 1);
        }
        dir.mkdirs();
        final File file = new File(dir, name);
        File tmp = new File(dir, name + ".part");
        final DownloadProgressCallBack<T> progress =
                callBack instanceof DownloadProgressCallBack ? (DownloadProgressCallBack<T>) callBack : null;
        // OkHttp reports -1 when the length is unknown, which turns off in-loop progress.
        final long total = body.contentLength();
        long read = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                read += n;
                // Example: 8192 bytes read of 100000 gives 8; repeated chunks in the same percent
                // are not posted.
                int percent = total > 0 ? (int) (read * 100 / total) : -1;
                // read < total holds back the in-loop 100%, which is reported once, with done
                // true, after the rename.
                if (progress != null && total > 0 && percent != lastPercent && read < total) {
                    lastPercent = percent;
                    final long r = read;
                    EasyHttp.runOnMain(() -> progress.update(r, total, false));
                }
            }
        }
        // The old file is removed so the rename does not collide with an earlier download of the
        // same name.
        if (file.exists()) file.delete();
        if (!tmp.renameTo(file)) throw new IOException("cannot save " + file);
        final long size = read;
        final String path = file.getPath();
        EasyHttp.runOnMain(() -> {
            if (progress != null) {
                // An empty body reports total 1 instead of 0, so the final update never carries a
                // zero total.
                progress.update(size, size > 0 ? size : 1, true);
                progress.onComplete(path);
            } else {
                // Without a progress callback the path is cast to T, so such callers must expect a
                // String.
                callBack.onSuccess((T) path);
            }
            callBack.onCompleted();
        });
    }
}
