/*
 * Shows one finished ride in detail. onCreate reads the "trip_no" extra and posts it with the
 * session token. A success reply is parsed into OrderFinishItemDetailsBean, kept in a field, and
 * passed to startInit, which fills the header, route, price and payment views. The pending call is
 * held in a field so onDestroy can cancel it, and onFailure stays quiet for that cancellation.
 * Status 9 hides the whole payment block; otherwise pay_status chooses between an unpaid view and
 * a paid price breakdown.
 */
package com.cj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.OrderFinishItemDetailsBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFinishMessage extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_finish_type)
    ImageView imgFinishType;
    @BindView(R.id.img_hand)
    ImageView imgHand;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_message_order_money)
    TextView tvMessageOrderMoney;
    @BindView(R.id.tv_message_order_discounts_money)
    TextView tvMessageOrderDiscountsMoney;
    @BindView(R.id.tv_message_order_must_money)
    TextView tvMessageOrderMustMoney;
    @BindView(R.id.tv_message_order_service_charge)
    TextView tvMessageOrderServiceCharge;
    @BindView(R.id.lin_payall)
    LinearLayout linPayall;
    @BindView(R.id.lin_payok)
    LinearLayout linPayok;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.img_payok)
    ImageView imgPayok;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Key from the launching intent, sent to the server as "trip_no"; it is null if the extra is
     * absent.
     */
    private String trip_no;
    private Gson gson;
    /**
     * Holds the last parsed reply; it stays null until a success reply arrives.
     */
    private OrderFinishItemDetailsBean orderFinishItemDetailsBean=null;
    /**
     * The in-flight request, kept so onDestroy can cancel it.
     */
    private Call<ResponseBody> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish_message);
        ButterKnife.bind(this);
        trip_no=getIntent().getStringExtra("trip_no");
        gson=new Gson();
        // The request is sent once per creation; all views keep their layout defaults until the
        // reply arrives.
        startGetMessage(trip_no);
    }

    @Override
    protected void onDestroy() {
        // A reply after this would fill, and load the avatar into, a destroyed screen.
        if (call!=null){
            call.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.lin_finish, R.id.img_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                // Only lin_finish acts here: it closes the screen.
                finish();
                break;
        }
    }

    /**
     * Expects the result and its user to be present in the bean; it reads them on every line
     * below.
     */
    public void startInit(OrderFinishItemDetailsBean orderItemDetailsBean){
        RequestOptions mOption;
        mOption=new RequestOptions()
                .placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        Glide.with(OrderFinishMessage.this).load(orderItemDetailsBean.getResult().getUser().getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(mOption).into(imgHand);//加载穿过来得图片url
        String phone=orderItemDetailsBean.getResult().getUser().getMobile();
        // Status 9 hides the payment block and uses the cancelled icon; any other status shows the
        // block and the other icon.
        if (orderItemDetailsBean.getResult().getStatus()==9){
            linPayall.setVisibility(View.GONE);
            imgFinishType.setBackgroundResource(R.drawable.order_finish_h);
        } else {
            linPayall.setVisibility(View.VISIBLE);
            imgFinishType.setBackgroundResource(R.drawable.order_finish_g);
        }
        // Same masking as the list rows: an 11-character mobile shows only its last four
        // characters, any other length is shown whole.
        if (phone.length()!=11){
            tvPhone.setText("尾号"+phone);
        } else {
            tvPhone.setText("尾号"+phone.substring(7,11));
        }
        tvTime.setText(BaseUtils.toTime(orderItemDetailsBean.getResult().getStart_time()));
        tvStart.setText(orderItemDetailsBean.getResult().getPlace_city_name() + orderItemDetailsBean.getResult().getPlace_city_address());
        tvEnd.setText(orderItemDetailsBean.getResult().getDest_city_name() + orderItemDetailsBean.getResult().getDest_city_address());
        tvPerson.setText(orderItemDetailsBean.getResult().getPassenger() + "人");
        // The shown total is unit price times passenger count, e.g. "25.5" × 2 = 51.0, printed as
        // "￥51.0"; it does not use getTotal_money. The product is taken in decimal, so "19.9" × 3
        // shows 59.7.
        double money=Double.parseDouble(orderItemDetailsBean.getResult().getMoney());
        double people=orderItemDetailsBean.getResult().getPassenger();
        double allmoney=BigDecimal.valueOf(money).multiply(BigDecimal.valueOf(people)).doubleValue();
        tvMoney.setText("￥"+allmoney);
        // An empty remark shows "备注：无".
        if (orderItemDetailsBean.getResult().getRemark().length()==0){
            tvRemark.setText("备注：无");
        } else {
            tvRemark.setText("备注："+orderItemDetailsBean.getResult().getRemark());
        }
        // pay_status 0 shows the unpaid icon and hides the breakdown; any other value shows the
        // paid icon and fills all four amounts, each followed by "元".
        if (orderItemDetailsBean.getResult().getPay_status()==0){
            imgPayok.setBackgroundResource(R.drawable.no_pay);
            tvPayType.setText("未支付");
            linPayok.setVisibility(View.GONE);
        } else {
            imgPayok.setBackgroundResource(R.drawable.pay_ok);
            tvPayType.setText("已支付");
            linPayok.setVisibility(View.VISIBLE);
            tvMessageOrderMustMoney.setText(orderItemDetailsBean.getResult().getTotal_money()+"元");
            tvMessageOrderDiscountsMoney.setText(orderItemDetailsBean.getResult().getDiscount_money()+"元");
            // The order amount here is the locally computed price times passengers, not a server
            // field, so it can differ from the total shown above it.
            tvMessageOrderMoney.setText(allmoney+"元");
            tvMessageOrderServiceCharge.setText(orderItemDetailsBean.getResult().getService_money()+"元");
        }
    }

    public void startGetMessage(String trip_no){
        // The dialog is closed first thing in both callbacks, so every outcome dismisses it,
        // including cancellation.
        loadingDialog.show();
        Map<String,String> param=new HashMap<>();
        param.put("token",AppContext.baseLogingResult.getResult().getToken());
        param.put("trip_no",trip_no);
        // Stored in the field before the enqueue, so onDestroy can cancel it at any time after
        // this.
        call=AppContext.httpApi.sendPostUrlrequest(AppUrl.startMyItemOrderDetails,param);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    // Retrofit gives a null body for non-2xx replies; these return silently with
                    // no toast.
                    if (response.body()==null){
                        return;
                    }
                    String data=response.body().string();
                    if (BaseUtils.serverCode(data)){
                        LogUtils.i("单个订单详情返回 ："+data);
                        orderFinishItemDetailsBean=gson.fromJson(data,OrderFinishItemDetailsBean.class);
                        // Gson yields null for empty text; this is reported as a data error
                        // instead of reaching startInit.
                        if (orderFinishItemDetailsBean==null){
                            ToastUtils.showLong("数据异常");
                            return;
                        }
                        startInit(orderFinishItemDetailsBean);
                    } else {
                        ToastUtils.showShort(BaseUtils.serverErrorMessage(data));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A body read failure is shown to the user as well as logged.
                    ToastUtils.showLong(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                // Retrofit reports a cancelled call through onFailure; the check keeps the cancel
                // from onDestroy from showing a toast.
                if (!call.isCanceled()){
                    ToastUtils.showLong(t.toString());
                }
            }
        });
    }
}
