/*
 * Keeps WebService running by polling from a background thread that onCreate starts. Every ten
 * seconds it checks whether WebService is running and, if not, starts it again, as a foreground
 * service on Android 8.0 and later. onDestroy interrupts that thread to end the loop, and the
 * service returns no binder.
 */
package com.cj.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * <b>功能描述：</b>后台开启WebService检测端<br>
 */
public class DetectionService  extends Service {
    /**
     * Created in onCreate and interrupted in onDestroy, so onDestroy relies on onCreate having set
     * it.
     */
    private Thread thread;
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("检测服务开启");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 循环检测WebService，断开则重新开启服务

                    while (true){
                         boolean isRunning = ServiceUtils.isServiceRunning(WebService.class);

                        LogUtils.i("WebService 当前："+isRunning);
                        if(!isRunning) {
                            ToastUtils.showLong("检测到服务断开，重新连接服务开始");
                            LogUtils.i("重新继续启动webstock");
                            Intent intent = new Intent(DetectionService.this, WebService.class);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 a background app must start services this way, and
                                // the started service is expected to call startForeground soon
                                // after.
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                        }
                        try {
                            // Pauses 10000 ms between checks. An interrupt that arrives outside
                            // sleep stays flagged and makes the next sleep throw at once, so the
                            // loop still ends.
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            // 服务销毁时中断，结束检测
                            return;
                        }
                    }


            }
        };
        // 创建线程并开始
        thread = new Thread(runnable);
        thread.start();

    }

    @Override
    public void onDestroy() {
        thread.interrupt();
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
