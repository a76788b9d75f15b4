package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;

import org.java_websocket.framing.Framedata;

import java.nio.ByteBuffer;

/**
 * Stand-in for zhangke's WebSocket library's SocketListener: what a WebSocketManager tells its
 * listeners. The data argument of onMessage is always null here.
 */
public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);

    void onPing(Framedata pingFramedata);

    void onPong(Framedata pongFramedata);

    void onSendDataError(ErrorResponse errorResponse);
}
