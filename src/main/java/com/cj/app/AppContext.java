/*
 * Application subclass holding static state shared across screens. This covers the login result
 * whose token the screens send with their requests, the Retrofit-backed HttpApi, the websocket
 * objects and flags, pending push text and the steps that need re-verification. onCreate
 * initializes the utility libraries and builds httpApi before any activity starts, so screens can
 * call it directly.
 */
package com.cj.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.cj.bean.LoginResultBean;
import com.zhangke.websocket.WebSocketManager;
import com.zhangke.websocket.WebSocketSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.xutils.x;

import retrofit2.Retrofit;

/**
 * 应用入口（清单中的Application），保存各页面共用的静态数据。
 */
public class AppContext extends Application {
    /**
     * websocket设置与管理类，由CHwebSocketClient创建
     */
    public static WebSocketSetting setting;
    public static WebSocketManager manager;
    /**
     * 登录返回的信息（token、司机id）
     */
    public static LoginResultBean baseLogingResult;
    /**
     * 网络请求
     */
    public static HttpApi httpApi;
    /**
     * websocket是否已经开启
     */
    public static boolean webStockConnected = false;
    /**
     * 是否发送心跳（WebService按间隔发送PING）
     */
    public static boolean startSendPingPong = false;
    /**
     * 第一次连接用start，之后用reconnect
     */
    public static boolean first = true;
    /**
     * 未处理的推送消息，""表示没有
     */
    public static String AppWebMessage = "";
    /**
     * 需要重新认证的步骤（1身份信息，2车辆信息，3无犯罪证明）
     */
    public static List<Integer> authenticationAgainlist = new ArrayList<Integer>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Both utility libraries are initialized here, before any screen can use ToastUtils,
        // LogUtils or xUtils.
        Utils.init(this);
        x.Ext.init(this);
        // Replies are delivered on the main thread, as Retrofit does on a phone, because the
        // callbacks set views directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Built against AppUrl.BASE, but each call passes a full absolute URL through @Url, which
        // takes the place of the base URL.
        httpApi = new Retrofit.Builder()
                .baseUrl(AppUrl.BASE)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(HttpApi.class);
    }
}
