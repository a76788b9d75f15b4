/*
 * Fire-and-forget server calls made outside any page. Each call sends the saved token and logs the
 * reply or failure through BaseUtils, without updating the UI.
 */
package com.cj.utils;

import com.cj.app.AppContext;
import com.cj.app.AppUrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <b>功能描述：</b>页面以外的接口请求（只记录返回，不更新界面）<br>
 */
public class OtherHttpClient {

    /**
     * 告诉服务器司机已查看该行程的新订单
     *
     * @param sn 行程号 trip_sn
     */
    public static void startTripGot(String sn) {
        Map<String, String> map = new HashMap<>();
        // Requires a completed login, since the token comes from AppContext.baseLogingResult.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_sn", sn);
        // Asynchronous; the method returns before the server answers.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startTripGot, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String result = response.body().string();
                        // The body is read once and only logged; no success check is made.
                        BaseUtils.logServerMessage(AppUrl.startTripGot, result);
                    }
                } catch (IOException e) {
                    // A failed body read is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                BaseUtils.logServerErrorMessage(AppUrl.startTripGot, t.toString());
            }
        });
    }
}
