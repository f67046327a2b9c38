package com.tencent.RxRetrofitHttp.callback;

/** Callback getting the raw response body (T is String or Object). */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
