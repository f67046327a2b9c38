/*
 * Collects request parameters in insertion order; every put overload ends in the single-pair put,
 * so null keys are skipped everywhere and a later value for the same key overwrites the earlier
 * one.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ordered request parameters (form fields or query). */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null) urlParamsMap.put(key, value);
    }

    /**
     * Entries with a null key are dropped one by one rather than rejecting the whole map; null
     * values are kept.
     */
    public void put(Map<String, String> params) {
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) put(e.getKey(), e.getValue());
    }

    public void put(HttpParams params) {
        if (params != null) put(params.urlParamsMap);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public boolean isEmpty() {
        return urlParamsMap.isEmpty();
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
