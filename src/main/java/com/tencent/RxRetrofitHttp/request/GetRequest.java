/*
 * Builds a plain GET request, putting the params into the URL's query string through withQuery.
 */
package com.tencent.RxRetrofitHttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request; params go in the query. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(Request.Builder b, HttpUrl u, Map<String, String> params) {
        return b.url(withQuery(u, params)).get().build();
    }
}
