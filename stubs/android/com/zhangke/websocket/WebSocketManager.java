package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.response.ErrorResponse;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for zhangke's WebSocket library's WebSocketManager, on Java-WebSocket: one connection
 * to the setting's URL (wss through the JVM's default trust), told to its listeners. Text and
 * binary messages reach the listeners on the socket's thread when the setting processes data on
 * the background, else on the main thread; the other calls come on the socket's thread. A drop
 * not asked for by disConnect is followed by a reconnect after the setting's reconnect frequency.
 */
public class WebSocketManager {

    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();
    private final Timer reconnectTimer = new Timer("websocket-reconnect", true);
    private volatile WebSocketSetting setting;
    private Connection connection;
    private TimerTask pendingReconnect;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    void setSetting(WebSocketSetting setting) {
        this.setting = setting;
    }

    public void addListener(SocketListener listener) {
        listeners.add(listener);
    }

    public void start() {
        connect();
    }

    public void reconnect(WebSocketSetting setting) {
        this.setting = setting;
        connect();
    }

    /** Closes the connection and cancels a pending reconnect. */
    public synchronized void disConnect() {
        cancelReconnect();
        closeConnection();
    }

    public void send(String text) {
        Connection current;
        synchronized (this) {
            current = connection;
        }
        if (current == null || !current.isOpen()) {
            sendDataError(new ErrorResponse(text, new IllegalStateException("websocket未连接")));
            return;
        }
        try {
            current.send(text);
        } catch (RuntimeException e) {
            sendDataError(new ErrorResponse(text, e));
        }
    }

    /** Drops the current connection (as asked) and opens a new one with the current setting. */
    private synchronized void connect() {
        cancelReconnect();
        closeConnection();
        Connection next;
        try {
            URI uri = new URI(setting.getConnectUrl());
            next = new Connection(uri, setting.getConnectTimeout());
            if ("wss".equals(uri.getScheme())) {
                next.setSocketFactory(SSLContext.getDefault().getSocketFactory());
            }
        } catch (URISyntaxException | NoSuchAlgorithmException e) {
            for (SocketListener listener : listeners) {
                listener.onConnectFailed(e);
            }
            return;
        }
        next.setConnectionLostTimeout(setting.getConnectionLostTimeout());
        connection = next;
        next.connect();
    }

    /** Ends the current link: an open one now, one still opening as soon as it opens (Connection.onOpen). */
    private void closeConnection() {
        if (connection != null) {
            connection.closeAsked = true;
            if (connection.isOpen()) {
                connection.close();
            }
            connection = null;
        }
    }

    private void cancelReconnect() {
        if (pendingReconnect != null) {
            pendingReconnect.cancel();
            pendingReconnect = null;
        }
    }

    private synchronized void scheduleReconnect() {
        cancelReconnect();
        pendingReconnect = new TimerTask() {
            @Override
            public void run() {
                synchronized (WebSocketManager.this) {
                    if (pendingReconnect != this) {
                        return;
                    }
                    pendingReconnect = null;
                    connect();
                }
            }
        };
        reconnectTimer.schedule(pendingReconnect, setting.getReconnectFrequency());
    }

    private void sendDataError(ErrorResponse errorResponse) {
        for (SocketListener listener : listeners) {
            listener.onSendDataError(errorResponse);
        }
    }

    /** Runs a message delivery where the setting says. */
    private void deliverData(Runnable delivery) {
        if (setting.isProcessDataOnBackground()) {
            delivery.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delivery);
        }
    }

    /** One connection; it cannot be opened again after it closes. */
    private class Connection extends WebSocketClient {

        volatile boolean closeAsked;
        private boolean opened;
        private Exception failure;

        Connection(URI uri, int connectTimeout) {
            super(uri, new Draft_6455(), null, connectTimeout);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // A link dropped while still opening is ended here with a close handshake; closing it
            // earlier would leave the server holding it. So only the newest link stays.
            if (closeAsked) {
                close();
                return;
            }
            opened = true;
            for (SocketListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onMessage(final String message) {
            deliverData(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : listeners) {
                        listener.onMessage(message, null);
                    }
                }
            });
        }

        @Override
        public void onMessage(final ByteBuffer bytes) {
            deliverData(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : listeners) {
                        listener.onMessage(bytes, null);
                    }
                }
            });
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            super.onWebsocketPing(conn, f);
            for (SocketListener listener : listeners) {
                listener.onPing(f);
            }
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata f) {
            super.onWebsocketPong(conn, f);
            for (SocketListener listener : listeners) {
                listener.onPong(f);
            }
        }

        @Override
        public void onError(Exception ex) {
            if (!opened) {
                failure = ex;
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (opened) {
                for (SocketListener listener : listeners) {
                    listener.onDisconnect();
                }
            } else if (!closeAsked) {
                Throwable cause = failure != null ? failure : new IOException("websocket连接失败：" + code + " " + reason);
                for (SocketListener listener : listeners) {
                    listener.onConnectFailed(cause);
                }
            }
            if (!closeAsked) {
                scheduleReconnect();
            }
        }
    }
}
