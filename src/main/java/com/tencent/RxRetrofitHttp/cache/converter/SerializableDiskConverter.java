package com.tencent.RxRetrofitHttp.cache.converter;

/** Java-serialization cache converter (no response cache is used). */
public class SerializableDiskConverter implements IDiskConverter {
}
