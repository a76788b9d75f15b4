package com.cj.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.cj.app.AppContext;

/**
 * <b>功能描述：</b>前台服务，接单中每30秒通过websocket发送一次PING（服务器回PONG）<br>
 */
public class WebService extends Service {
    private static final String CHANNEL_ID = "web_service";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Cleared in onDestroy; the loop thread ends when it sees it false.
     */
    private volatile boolean running = false;
    private Thread pingThread;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("WebService 开启");
        Notification notification;
        // From Android 8.0 (API 26) a notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "接单服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle("接单服务")
                    .setContentText("正在接收订单消息")
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_notify_sync)
                    .setContentTitle("接单服务")
                    .setContentText("正在接收订单消息")
                    .build();
        }
        startForeground(NOTIFICATION_ID, notification);

        running = true;
        // The loop sleeps on its own thread, so the main thread is never blocked.
        pingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        Thread.sleep(30 * 1000);
                    } catch (InterruptedException e) {
                        // onDestroy interrupts the sleep to end the loop at once.
                        break;
                    }
                    // Only while taking orders (startSendPingPong) and once CHwebSocketClient has
                    // made a manager.
                    if (running && AppContext.startSendPingPong && AppContext.manager != null) {
                        LogUtils.i("webstock 发送PING");
                        AppContext.manager.send("PING");
                    }
                }
            }
        });
        pingThread.start();
    }

    @Override
    public void onDestroy() {
        running = false;
        pingThread.interrupt();
        LogUtils.i("WebService 关闭");
        super.onDestroy();
    }

    /**
     * Returning null means clients cannot bind; this service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
