package com.zhangke.websocket.response;

/**
 * Stand-in for zhangke's WebSocket library's ErrorResponse: what failed to be sent and why.
 */
public class ErrorResponse {

    private final String data;
    private final Throwable cause;

    public ErrorResponse(String data, Throwable cause) {
        this.data = data;
        this.cause = cause;
    }

    /** The text that was not sent. */
    public String getData() {
        return data;
    }

    public Throwable getCause() {
        return cause;
    }
}
