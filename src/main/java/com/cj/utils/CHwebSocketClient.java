/*
 * Wraps a single websocket connection for the driver. initialize builds the shared setting and
 * manager in AppContext and attaches a listener, and init(true) or init(false) then connects or
 * disconnects using that setting. On connect the listener calls startSetDiverType(1). Incoming
 * text is dispatched by its notify_type: it is posted on EventBus, ignored, or stored in
 * AppContext and followed by opening HomePageActivity, with a sound and a vibration for new
 * orders. The login result in AppContext must be present before initialize or startSetDiverType
 * runs, since both read its token.
 */
package com.cj.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.cj.activity.HomePageActivity;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.WebSocketEventMessage;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.response.ErrorResponse;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.framing.Framedata;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <b>功能描述：</b>websocket封装类，(其他页面不用进行，订单状态修改、接单推送、后台发消息推送等监听 等复杂操作)<br>
 * <b>使用场景：</b>1、webstock 初始化<br>
 */
public class CHwebSocketClient {
    /**
     * 初始化webstock管理类/重新连接
     * @param context 当前跳转页面
     */
    public static void initialize(final Context context){
        AppContext.setting=null;
        AppContext.setting= new WebSocketSetting();
        // The token and type=driver are appended directly after WEBSTOCKURL, so that constant has
        // to end where a query parameter can follow.
        String connectUrl = "wss://"+AppConstant.WEBSTOCKURL+"token="+AppContext.baseLogingResult.getResult().getToken()+"&type=driver";
        LogUtils.i("stock地址="+connectUrl);
        AppContext.setting.setConnectUrl(connectUrl);//必填
        AppContext.setting.setConnectTimeout(10 * 1000);//设置连接超时时间
        AppContext.setting.setConnectionLostTimeout(60);//设置心跳间隔时间
        // 60*60*60*1000 is 216,000,000 ms, which is 60 hours.
        AppContext.setting.setReconnectFrequency(60*60*60*1000);//设置因意外掉线重连间隔时间
        AppContext.setting.setProcessDataOnBackground(true);//设置是否在后台进程处理数据
        AppContext.setting.setReconnectWithNetworkChanged(true);//设置网络改变时是否自动重连

        AppContext.manager =null;
        // Stores the manager in AppContext, where init and the listener setup below reach it.
        AppContext.manager = WebSocketHandler.init(AppContext.setting);
        LogUtils.i("CHwebSocketClient= 初始化完成");
        AppContext.manager.addListener(new SocketListener() {
            @Override
            public void onConnected() {
                LogUtils.i("webstock onConnected");
                //连接成功后设置为出车状态
                startSetDiverType(1);
            }

            @Override
            public void onConnectFailed(Throwable e) {
                AppContext. webStockConnected = false;
            }

            @Override
            public void onDisconnect() {
                LogUtils.i("webstock 断开了");
            }

            @Override
            public <T> void onMessage(String message, T data) {
                LogUtils.i("webstock 收到消息" + message);
                // The bare PONG heartbeat reply is not JSON, so it is dropped before parsing.
                if(message.equals("PONG")){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // getString throws when notify_type is absent, so such messages fall to the
                    // catch and are only logged.
                    String notify_type=jsonObject.getString("notify_type");
                    if(notify_type.equals("pay_success")){
                        //支付成功，通过EventBus分发
                        WebSocketEventMessage webSocketEventMessage = new WebSocketEventMessage();
                        webSocketEventMessage.setMessage(message);
                        EventBus.getDefault().post(webSocketEventMessage);
                    }else if(notify_type.equals("Driver Disconnect")){

                    }else{
                        // Any type other than pay_success and Driver Disconnect is kept in
                        // AppContext as the latest raw message before HomePageActivity is started
                        // below.
                        AppContext.AppWebMessage = message;
                        //新订单（new）声音提示
                        if(notify_type.equals("new")){
                            openAssetMusics(context);
                            //震动2s
                            VibrateUtils.vibrate(2000);
                        }
                            Intent intent = new Intent(context,HomePageActivity.class);
                            // NEW_TASK lets the start succeed when the captured context is not an
                            // Activity, such as a service or application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public <T> void onMessage(ByteBuffer bytes, T data) {
                LogUtils.i("收到消息 二进制的");
            }

            @Override
            public void onPing(Framedata pingFramedata) {

            }

            @Override
            public void onPong(Framedata pongFramedata) {
            }
            @Override
            public void onSendDataError(ErrorResponse errorResponse) {

            }
        });
    };

    /**
     * 开始/停止连接及发送pingpong
     * @param start  true：开始，连接      false：结束，断开
     */
    public static void init(boolean start){
        if(!start){
            // Assumes initialize has already set AppContext.manager. Stopping also clears the flag
            // that drives the ping-pong sending.
            AppContext.manager.disConnect();
            LogUtils.i("webstock 调用 关");
            AppContext.startSendPingPong =false;//停止pingpong
        }else{
            LogUtils.i("webstock 调用 开，开始连接");
            // A new handler is built from the setting that initialize stored, so initialize must
            // run first. The first call uses start and later calls use reconnect, as tracked by
            // AppContext.first.
            AppContext.manager = WebSocketHandler.init(AppContext.setting);
            if (AppContext.first) {
                AppContext.manager.start();
                AppContext.first=false;
            } else {
                AppContext.manager.reconnect(AppContext.setting);
            }
            AppContext.startSendPingPong =true;//开始pingpong
        }
    }
        /**
         * 播放声音
         */
        public static void openAssetMusics(Context context) {
            // getBoolean defaults to false, so no sound plays until the VOICEOPNE preference has
            // been stored as true.
            if(!SPUtils.getInstance().getBoolean(AppConstant.VOICEOPNE)){
                return ;
            }
            AssetFileDescriptor fileDescriptor;
            try {
                fileDescriptor = context.getAssets().openFd("play.mp3");
                MediaPlayer mediaPlayer = new MediaPlayer();
                // An asset packed in the APK is read through its file descriptor with an offset
                // and a length, and the descriptor is closed once the data source is set.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each tone creates its own MediaPlayer, which is released here when
                        // playback ends.
                        mp.release();
                    }
                });
                // prepare blocks on the calling thread until the file is ready; an IOException in
                // any step shows a toast with the exception text.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showLong("提示音播放失败："+e.toString());
            }
        }
    /**
     * 收车、出车设置
     */
    public static void startSetDiverType(int status) {
        Map<String, String> param = new HashMap<>();
        param.put("token", AppContext.baseLogingResult.getResult().getToken());
        // The status is sent as a string form field; onConnected passes 1.
        param.put("status", status+"");
        AppContext.httpApi.sendPostUrlrequest(AppUrl.diverSetTypeMessage, param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, which Retrofit gives for replies that are not 2xx, is skipped
                    // silently. Otherwise the JSON code decides between logging and a toast with
                    // the server's result text.
                    if (response.body() != null) {
                        String result = response.body().string();
                        if (BaseUtils.serverCode(result)) {
                            LogUtils.i("设置出车和收车状态："+result);
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(result));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showLong(t.toString());
            }
        });

    }
}
