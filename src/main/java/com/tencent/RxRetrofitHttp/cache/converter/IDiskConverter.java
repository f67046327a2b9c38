package com.tencent.RxRetrofitHttp.cache.converter;

/** Disk cache converter (no response cache is used). */
public interface IDiskConverter {
}
