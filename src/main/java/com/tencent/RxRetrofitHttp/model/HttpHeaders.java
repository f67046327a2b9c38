/*
 * Keeps request headers in insertion order; a null key is ignored, and a repeated key replaces the
 * value but keeps its first position.
 */
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

/** Ordered request headers. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) headersMap.put(key, value);
    }

    /**
     * Copies every entry of the other instance, overwriting matching keys; a null argument is
     * ignored.
     */
    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public void remove(String key) {
        headersMap.remove(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
