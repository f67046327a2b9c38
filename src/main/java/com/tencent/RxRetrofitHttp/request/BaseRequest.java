/*
 * Builds one HTTP request and sends it asynchronously on EasyHttp's shared OkHttp client. The
 * chained setters fill this object's params and headers. execute calls toRequest, which merges
 * them with EasyHttp's common headers and params and lets the subclass build method place them in
 * the URL or body. Results go back through handle or fail, both posting via EasyHttp.runOnMain.
 */
package com.tencent.RxRetrofitHttp.request;

import android.util.Log;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request (self-typed builder). execute() sends it asynchronously; the callback gets the raw body
 * on the main thread, or an ApiException for an HTTP error status or a network failure.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected boolean accessToken;
    protected boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams p) {
        params.put(p);
        return (R) this;
    }

    public R params(Map<String, String> p) {
        params.put(p);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders h) {
        headers.put(h);
        return (R) this;
    }

    /** Sends the stored login token (SharedPreferences "token") as header "token". */
    public R accessToken(boolean b) {
        accessToken = b;
        return (R) this;
    }

    /** Sends the current time in ms as header "timeStamp". */
    public R timeStamp(boolean b) {
        timeStamp = b;
        return (R) this;
    }

    /** The OkHttp request; params = common params + this request's params. */
    protected abstract Request build(Request.Builder b, HttpUrl u, Map<String, String> params);

    /**
     * Adds each param as a query parameter to a copy of u.
     */
    protected static HttpUrl withQuery(HttpUrl u, Map<String, String> params) {
        HttpUrl.Builder ub = u.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) ub.addQueryParameter(e.getKey(), e.getValue());
        return ub.build();
    }

    Request toRequest() {
        EasyHttp http = EasyHttp.getInstance();
        HttpUrl u = EasyHttp.resolve(url);
        if (u == null) throw new IllegalArgumentException("bad url: " + url + " (base " + http.getBaseUrl() + ")");
        // Header precedence from lowest to highest: common headers, then token and timeStamp, then
        // this request's own headers, since each later put overwrites the same key.
        Map<String, String> hs = new LinkedHashMap<>(http.getCommonHeaders().headersMap);
        if (accessToken) {
            String token = SharedPreferencesUtils.getString(null, "token", "");
            // A missing or empty stored token sends no token header at all.
            if (token != null && !token.isEmpty()) hs.put("token", token);
        }
        if (timeStamp) hs.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        hs.putAll(headers.headersMap);
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : hs.entrySet()) {
            // Null values are skipped; addUnsafeNonAscii accepts non-ASCII values that
            // Headers.Builder.add would reject.
            if (e.getValue() != null) hb.addUnsafeNonAscii(e.getKey(), e.getValue());
        }
        // This request's params override common params with the same key; for example, common v=1
        // and request v=2 sends v=2.
        Map<String, String> ps = new LinkedHashMap<>(http.getCommonParams().urlParamsMap);
        ps.putAll(params.urlParamsMap);
        // Nulls become empty strings so build can pass values straight to OkHttp's form and query
        // builders.
        for (Map.Entry<String, String> e : ps.entrySet()) if (e.getValue() == null) e.setValue("");
        return build(new Request.Builder().headers(hb.build()), u, ps);
    }

    public <T> void execute(final CallBack<T> callBack) {
        // onStart runs synchronously on the caller's thread; every later callback arrives through
        // runOnMain.
        callBack.onStart();
        Request request;
        try {
            request = toRequest();
        } catch (RuntimeException e) {
            fail(callBack, new ApiException(e, ApiException.NETWORK_ERROR));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new ApiException(e, ApiException.NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // For a non-2xx status the error code is the HTTP status and the body is
                        // not read.
                        fail(callBack, new ApiException("HTTP " + r.code() + " " + r.message(), r.code()));
                    } else {
                        handle(r.body(), callBack);
                    }
                } catch (IOException e) {
                    fail(callBack, new ApiException(e, ApiException.NETWORK_ERROR));
                }
            }
        });
    }

    /** Reads the body (on the network thread) and hands it to the callback on the main thread. */
    protected <T> void handle(ResponseBody body, final CallBack<T> callBack) throws IOException {
        // string() reads the whole body on the OkHttp thread; its IOException becomes
        // NETWORK_ERROR in onResponse.
        final String s = body != null ? body.string() : "";
        EasyHttp.runOnMain(() -> {
            // The body string is passed unconverted as T, and onCompleted follows onSuccess in the
            // same main-thread task.
            callBack.onSuccess((T) s);
            callBack.onCompleted();
        });
    }

    protected void fail(final CallBack<?> callBack, final ApiException e) {
        // Logs under EasyHttp's tag before posting onError; onCompleted is not called for
        // failures.
        Log.w(EasyHttp.getInstance().getTag(), url + ": " + e.getMessage());
        EasyHttp.runOnMain(() -> callBack.onError(e));
    }
}
