/*
 * Mutable carrier for one raw push message text, set before the event is posted and read by
 * subscribers.
 */
package com.cj.bean;

/**
 * websocket推送（pay_success）通过EventBus分发的消息，message为推送的原文
 */
public class WebSocketEventMessage {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
