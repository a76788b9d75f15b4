package com.zhangke.websocket;

/**
 * Stand-in for zhangke's WebSocket library's WebSocketHandler: holds the one default
 * WebSocketManager.
 */
public class WebSocketHandler {

    private static WebSocketManager defaultManager;

    /**
     * Makes the default manager with this setting the first time; afterwards gives the same
     * manager, now holding this setting.
     */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (defaultManager == null) {
            defaultManager = new WebSocketManager(setting);
        } else {
            defaultManager.setSetting(setting);
        }
        return defaultManager;
    }
}
