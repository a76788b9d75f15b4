package com.cj.app;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface behind AppContext.httpApi. Every screen posts its form fields to a full URL
 * from AppUrl and reads the raw reply text itself, so no converter is needed.
 */
public interface HttpApi {

    /**
     * 表单方式提交请求
     *
     * @param url    完整的请求地址（AppUrl中的常量）
     * @param params 表单参数
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> sendPostUrlrequest(@Url String url, @FieldMap Map<String, String> params);
}
