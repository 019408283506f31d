package com.valvivio.video.mvp.net.exception;

/** A failed request, with the server's message or the failure's. */
public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
