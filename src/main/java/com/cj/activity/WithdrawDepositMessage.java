/*
 * Shows one wallet record. The intent supplies "trip_no" and "type", and the title is chosen from
 * type. startGetMessage then posts token, trip_no and type to the record URL. On a success code
 * the "result" object is taken from the reply and parsed into a DataBean, which setData writes to
 * the time, amount and trip number views. Other codes show the server's message instead. setData
 * reads the type field again to choose the amount's sign, so onCreate must assign type before the
 * request is sent.
 */
package com.cj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.WalletBillBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账单详情或提现详情：时间、金额、订单编号
 */
public class WithdrawDepositMessage extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trip_no)
    TextView tvTripNo;

    /**
     * Used only inside the response callback, after onCreate has created it.
     */
    private Gson gson;
    /** "1" 账单，其它为提现 */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_message);
        ButterKnife.bind(this);
        gson = new Gson();
        String tripNo = getIntent().getStringExtra("trip_no");
        type = getIntent().getStringExtra("type");
        // "1".equals(type) is null-safe. A missing extra, like any value other than "1", picks the
        // second title; for example "2" and null give the same title.
        if ("1".equals(type)) {
            tvTitle.setText("账单详情");
        } else {
            tvTitle.setText("提现详情");
        }
        // The parameter named type shadows the field of the same name; both hold the same value at
        // this call.
        startGetMessage(tripNo, type);
    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked(View view) {
        finish();
    }

    //获取单条记录
    public void startGetMessage(String tripNo, String type) {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Requires that login has already stored baseLogingResult with a non-null result.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_no", tripNo);
        map.put("type", type);
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetWalletRecord, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (response.body() != null) {
                        String string = response.body().string();
                        BaseUtils.logServerMessage(AppUrl.startGetWalletRecord, string);
                        if (BaseUtils.serverCode(string)) {
                            LogUtils.i("记录详情返回 ：" + string);
                            // The record sits under "result" as an object. It is re-serialized and
                            // parsed straight into DataBean instead of through the outer
                            // WalletBillBean type. If "result" is missing or is not an object, a
                            // JSONException is thrown and the views stay empty.
                            String result = new JSONObject(string).getJSONObject("result").toString();
                            WalletBillBean.ResultBean.DataBean bean = gson.fromJson(result, WalletBillBean.ResultBean.DataBean.class);
                            setData(bean);
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(string));
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.close();
                ToastUtils.showLong(throwable.toString());
                BaseUtils.logServerErrorMessage(AppUrl.startGetWalletRecord, throwable.toString());
            }
        });
    }

    /**
     * Runs on the main thread through the callback executor set up in AppContext, so it can set
     * views directly.
     */
    public void setData(WalletBillBean.ResultBean.DataBean bean) {
        tvTime.setText(BaseUtils.toTime(bean.getCreate_at()));
        // Bills add money and withdrawals remove it. For a money of 25, type "1" shows "+¥25" and
        // any other type shows "-¥25".
        if ("1".equals(type)) {
            tvMoney.setText("+¥" + bean.getMoney());
        } else {
            tvMoney.setText("-¥" + bean.getMoney());
        }
        tvTripNo.setText(bean.getTrip_no());
    }
}
