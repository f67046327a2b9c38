package com.pelrivia.secondmoveliveproject.utils;

/**
 * Debounce: true when called again within 800 ms of the last accepted call.
 */
public class RepeatClick {
    private static long last;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - last < 800) return true;
        last = now;
        return false;
    }
}
