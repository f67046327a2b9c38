/*
 * Holds a failed request's code next to its message: an HTTP status, or NETWORK_ERROR (-1) when no
 * response arrived.
 */
package com.tencent.RxRetrofitHttp.exception;

/** A failed request: HTTP status (code) or network/IO error (code -1). */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = -1;
    private final int code;

    public ApiException(Throwable cause, int code) {
        // Falls back to toString() so the message is never null.
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
