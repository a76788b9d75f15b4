/*
 * Stand-in for the app's own backend server: its push websocket (wss://<host>/socket?token=..&type=driver).
 * It takes only logged-in drivers, answers "PING" with "PONG" and carries the pushes of the control
 * calls to the driver's connections.
 */
package com.cj.server;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PushSocket extends WebSocketServer implements State.Pusher {

    private final State state;
    final CountDownLatch started = new CountDownLatch(1);

    public PushSocket(InetSocketAddress address, State state) {
        super(address);
        this.state = state;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        int q = resource.indexOf('?');
        String path = q >= 0 ? resource.substring(0, q) : resource;
        Map<String, String> query = new HashMap<>();
        if (q >= 0) {
            for (String pair : resource.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        if (!path.equals("/socket") || !"driver".equals(query.get("type")) || !state.isToken(query.get("token"))) {
            conn.close(CloseFrame.POLICY_VALIDATION, "请重新登录");
            return;
        }
        conn.setAttachment(query.get("token"));
        System.out.println("websocket: driver connected");
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        if (message.equals("PING")) {
            conn.send("PONG");
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("websocket: " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public int push(String json) {
        int count = 0;
        for (WebSocket conn : getConnections()) {
            if (conn.getAttachment() != null && conn.isOpen()) {
                conn.send(json);
                count++;
            }
        }
        System.out.println("push to " + count + ": " + json);
        return count;
    }
}
