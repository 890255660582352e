/*
 * Carries the HTTP status next to the message. ResponseCallback reports the status and treats 401
 * as an ended session.
 */
package com.garvavio.mobile.http;

public class RequestException extends Exception {
    private final int status;

    public RequestException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
