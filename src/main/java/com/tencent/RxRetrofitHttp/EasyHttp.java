/*
 * Holds the process-wide HTTP setup: an OkHttpClient built lazily from a shared builder, plus a
 * singleton with the base URL, tag, common headers and common params. Timeout and verifier setters
 * reach the builder through getOkHttpClientBuilder, which drops the built client so the next
 * getOkHttpClient rebuilds it with the change; a client already handed out keeps its old settings.
 * init should run first in the Application, because it replaces the singleton and the builder and
 * so discards any settings made before it.
 */
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.IDiskConverter;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * HTTP facade on OkHttp: global settings (base URL, common headers/params, timeouts) and request
 * factories. Relative paths resolve against the base URL (default BaseNetWorkAllApi.baseUrlIP).
 */
public final class EasyHttp {
    private static volatile EasyHttp instance;
    private static Application app;
    /**
     * Static and shared by every caller; init replaces it.
     */
    private static OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    /**
     * Built on first use and kept until the builder is handed out again.
     */
    private static OkHttpClient client;

    private String baseUrl;
    private String tag = "EasyHttp";
    private int retryCount, retryDelay, retryIncreaseDelay;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();

    private EasyHttp() {
    }

    /** Called once by the Application: resets the global settings and re-reads the server setting. */
    public static synchronized void init(Application application) {
        app = application;
        instance = new EasyHttp();
        okBuilder = new OkHttpClient.Builder();
        client = null;
        BaseNetWorkAllApi.reload();
    }

    public static Context getContext() {
        if (app == null) {
            try {
                // Fallback before init: the framework's current application is obtained through
                // reflection, and any failure leaves app null so the exception below is thrown.
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        if (app == null) throw new IllegalStateException("EasyHttp.init(Application) not called");
        return app;
    }

    public static EasyHttp getInstance() {
        // Double-checked locking; because instance is volatile, no thread sees a half-built
        // object.
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) instance = new EasyHttp();
            }
        }
        return instance;
    }

    public static synchronized OkHttpClient.Builder getOkHttpClientBuilder() {
        // Cleared because the caller may change the builder; the next getOkHttpClient builds a
        // fresh client.
        client = null;
        return okBuilder;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = okBuilder.build();
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /** Runs r on the main thread. */
    public static void runOnMain(Runnable r) {
        // A new main-looper Handler is made on each call; r is queued and runs later even when the
        // caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Absolute URLs as they are, paths against the base URL; null if not a valid URL. */
    public static HttpUrl resolve(String url) {
        if (url == null) return null;
        if (url.startsWith("http://") || url.startsWith("https://")) return HttpUrl.parse(url);
        String base = getInstance().getBaseUrl();
        // A base without a final slash gets one, and leading slashes are stripped from the path,
        // so they join with exactly one slash; HttpUrl.parse returns null for an invalid result.
        if (!base.endsWith("/")) base += "/";
        while (url.startsWith("/")) url = url.substring(1);
        return HttpUrl.parse(base + url);
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        if (tag != null) this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public EasyHttp setReadTimeOut(long ms) {
        getOkHttpClientBuilder().readTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setWriteTimeOut(long ms) {
        getOkHttpClientBuilder().writeTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    public EasyHttp setConnectTimeout(long ms) {
        getOkHttpClientBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS);
        return this;
    }

    /** Kept as settings; OkHttp's own connection retry applies. */
    public EasyHttp setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public EasyHttp setRetryDelay(int ms) {
        retryDelay = ms;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int ms) {
        retryIncreaseDelay = ms;
        return this;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public String getBaseUrl() {
        // The fallback is read on every call, so while setBaseUrl was never called, a later change
        // to baseUrlIP (such as the restored server address) takes effect.
        return baseUrl != null ? baseUrl : BaseNetWorkAllApi.baseUrlIP;
    }

    /** No response cache is used. */
    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        // Merged into the shared set, which lasts until init replaces the singleton.
        commonHeaders.put(headers);
        return this;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public EasyHttp setHostnameVerifier(HostnameVerifier verifier) {
        // A null verifier changes nothing, and the current client is kept.
        if (verifier != null) getOkHttpClientBuilder().hostnameVerifier(verifier);
        return this;
    }
}
