/*
 * Builds a POST whose body is either a form of the merged parameters or, once upJson has set a
 * string, that JSON text; with JSON the parameters move into the URL query instead.
 */
package com.tencent.RxRetrofitHttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST request with a body: form fields, or a JSON body (upJson; params then go in the query). */
@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    protected String json;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected RequestBody body(Map<String, String> params) {
        if (json != null) return RequestBody.create(JSON, json);
        FormBody.Builder fb = new FormBody.Builder();
        // Values are never null here because toRequest turns null values into empty strings.
        for (Map.Entry<String, String> e : params.entrySet()) fb.add(e.getKey(), e.getValue());
        return fb.build();
    }

    @Override
    protected Request build(Request.Builder b, HttpUrl u, Map<String, String> params) {
        // Example: with json "{}" and params a=1 the URL gets ?a=1 and the body is {}; without
        // json the body is the form a=1 and the URL is unchanged.
        return b.url(json != null ? withQuery(u, params) : u).post(body(params)).build();
    }
}
