package com.valvivio.video.mvp.net.exception;

/**
 * A failed request: the server's code and message, or the network failure's.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
