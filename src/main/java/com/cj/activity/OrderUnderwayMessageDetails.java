/*
 * Shows the details of one trip that is under way and reloads them from the server when needed.
 * onCreate takes trip_no and a JSON resultMessage from the starting intent and parses the message
 * into resultBean. It then posts trip_no with the login token to fetch the trip; the reply is
 * parsed into OrderUnderwayBean and handed to startInit, which fills the texts and calls showView
 * to choose panels from status and pay_status. Each WebSocketEventMessage delivered on the main
 * thread repeats that fetch. A click on tv_sc posts status 0 through startSetDiverType and, on
 * success, opens HomePageActivity.
 */
package com.cj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cj.bean.OrderResultBean;
import com.cj.bean.OrderUnderwayBean;
import com.cj.bean.WebSocketEventMessage;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderUnderwayMessageDetails extends BaseActivity {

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
    @BindView(R.id.lin_payok)
    LinearLayout linPayok;
    @BindView(R.id.tv_jxjd)
    TextView tvJxjd;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.lin_payno)
    LinearLayout linPayno;
    @BindView(R.id.lin_finish_money)
    LinearLayout linFinishMoney;
    @BindView(R.id.img_paytype)
    ImageView imgPaytype;
    @BindView(R.id.tv_paytype_message)
    TextView tvPaytypeMessage;
    @BindView(R.id.tv_nextperson)
    TextView tvNextperson;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * One Gson instance serves both the intent parse in onCreate and every response parse in
     * startGetMessage.
     */
    private Gson gson;
    private OrderUnderwayBean orderUnderwayBean = null;
    private String trip_no;
    /**
     * Stays null when resultMessage is absent or not valid JSON; showView then treats the trip as
     * the only one and hides tv_nextperson.
     */
    private OrderResultBean resultBean = null;
    private String resultMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_unway_message);
        ButterKnife.bind(this);
        gson = new Gson();
        trip_no = getIntent().getStringExtra("trip_no");
        resultMessage = getIntent().getStringExtra("resultMessage");
        LogUtils.i("进行中订单详情=trip_no=" + trip_no);
        LogUtils.i("进行中订单详情=resultMessage=" + resultMessage);
        // Only JsonSyntaxException is caught, so bad JSON leaves resultBean null and the screen
        // still loads the trip.
        try {
            resultBean = gson.fromJson(resultMessage, OrderResultBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        startGetMessage(trip_no);
        // Registered for as long as the screen exists, so a push that comes while another screen
        // is on top still reloads it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed screen and keep delivering pushes to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * CHwebSocketClient posts a pay_success push here; the trip is loaded again so the pay state
     * shown is the server's current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebSocketEventMessage message) {
        LogUtils.i("支付成功推送：" + message.getMessage());
        startGetMessage(trip_no);
    }


    @OnClick({R.id.lin_finish, R.id.img_hand, R.id.tv_nextperson, R.id.tv_jxjd, R.id.tv_remind, R.id.tv_sc})
    public void onViewClicked(View view) {
        // lin_finish and tv_nextperson both just close the screen. img_hand is routed here by the
        // binding but has no case, so a tap on it does nothing.
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.tv_nextperson:
                finish();
                break;
            // Opens HomePageActivity without finishing this screen, so it stays in the back stack.
            case R.id.tv_jxjd:
                //继续接单
                startActivity(new Intent(OrderUnderwayMessageDetails.this, HomePageActivity.class));
                break;
            case R.id.tv_remind:
                //提醒
                ToastUtils.showLong("已提醒该乘客！");
                break;
            case R.id.tv_sc:
                // 将接单状态设为 0
                startSetDiverType(0);
                break;
        }

    }


    @SuppressLint("SetTextI18n")
    public void startInit(OrderUnderwayBean orderUnderwayBean) {
        // The same drawable is used as placeholder, fallback and error image, so a null face URL
        // or a failed load both show the default avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        Glide.with(OrderUnderwayMessageDetails.this).load(orderUnderwayBean.getResult().getUser().getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(imgHand);

        String mobile=orderUnderwayBean.getResult().getUser().getMobile();
        // An 11-character mobile shows only its last four characters, so "13812345678" shows
        // "尾号5678". Any other length shows the whole string after the prefix. A null mobile throws
        // NullPointerException.
        if(mobile.length()!=11){
            tvPhone.setText("尾号"+mobile);
        }else{
            tvPhone.setText("尾号"+mobile.substring(7,11));
        }


        //pay_status  0:未支付  1:已支付
        int status = orderUnderwayBean.getResult().getStatus();
        int pay_status = orderUnderwayBean.getResult().getPay_status();
        // Visibility and pay state are set before the remaining texts, using resultBean from
        // onCreate for the next-person check.
        showView(status, pay_status, orderUnderwayBean);

        tvTime.setText(BaseUtils.toTime(orderUnderwayBean.getResult().getStart_time()));
        tvStart.setText(orderUnderwayBean.getResult().getPlace_city_name() + orderUnderwayBean.getResult().getPlace_city_address());
        tvEnd.setText(orderUnderwayBean.getResult().getDest_city_name() + orderUnderwayBean.getResult().getDest_city_address());
        tvPerson.setText(orderUnderwayBean.getResult().getPassenger() + "人");
        // The shown total is the per-seat price times the passenger count: money "12.5" with 3
        // passengers shows "￥37.5". The product is taken in decimal and shown as a double, so "19.9"
        // × 3 shows "￥59.7" and a whole amount "￥30.0". A money string that is not a number throws
        // NumberFormatException here.
        double money = Double.parseDouble(orderUnderwayBean.getResult().getMoney());
        double passengerCount = orderUnderwayBean.getResult().getPassenger();
        tvMoney.setText("￥" + BigDecimal.valueOf(money).multiply(BigDecimal.valueOf(passengerCount)).doubleValue());
        // An empty remark shows "备注：无"; a null remark would throw NullPointerException here.
        if (orderUnderwayBean.getResult().getRemark().length() == 0) {
            tvRemark.setText("备注：无");
        } else {
            tvRemark.setText("备注：" + orderUnderwayBean.getResult().getRemark());
        }
        // These four amounts are the server strings shown as they are with "元" appended; no
        // arithmetic is done on them.
        tvMessageOrderMustMoney.setText(orderUnderwayBean.getResult().getTotal_money() + "元");
        tvMessageOrderDiscountsMoney.setText(orderUnderwayBean.getResult().getDiscount_money() + "元");
        tvMessageOrderMoney.setText(orderUnderwayBean.getResult().getMoney() + "元");
        tvMessageOrderServiceCharge.setText(orderUnderwayBean.getResult().getService_money() + "元");

    }

    //获取单个订单的详情
    public void startGetMessage(String trip_no) {
        // The dialog is closed in both onResponse and onFailure, so every outcome of the request
        // dismisses it.
        loadingDialog.show();

        Map<String, String> map = new HashMap<>();
        // Needs AppContext.baseLogingResult to be filled by an earlier login; if it is null this
        // throws before any request is made.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_no", trip_no);
        // The call runs asynchronously; on Android, Retrofit delivers the callbacks on the main
        // thread, which is why views are updated directly inside them.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startMyItemOrderDetails, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    // A null body, as Retrofit gives for an unsuccessful HTTP status, leaves the
                    // screen unchanged with no message.
                    if (response.body() != null) {
                        // The body stream can be read only once, so its text is kept in back and
                        // reused for the check, the log and the parse.
                        String back = response.body().string();
                        // When BaseUtils.serverCode rejects the reply, the text from
                        // BaseUtils.serverErrorMessage is shown as a toast and the views keep
                        // their earlier values.
                        if (BaseUtils.serverCode(back)) {

                            LogUtils.i("单个订单详情返回 ：" + back);
                            orderUnderwayBean = gson.fromJson(back, OrderUnderwayBean.class);
                            // A parse that yields null stops here with a toast, so startInit never
                            // gets a null bean.
                            if (orderUnderwayBean == null) {
                                ToastUtils.showLong("数据异常");
                                return;
                            }
                            startInit(orderUnderwayBean);

                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(back));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and earlier data
                // stays on screen.
                loadingDialog.close();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void showView(int status, int pay_status, OrderUnderwayBean orderUnderwayBean) {

        // Status 1 and 2 are handled the same way. Any status other than 1, 2 or 3 changes
        // nothing, so the views keep their last state.
        switch (status) {
            case 1:
                //进行中
                linPayno.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
                linPayok.setVisibility(View.GONE);
                imgPaytype.setBackgroundResource(R.drawable.no_pay);
                tvPaytypeMessage.setText("未支付");

                // The next-person button is shown only when resultBean holds more than one order:
                // a size of 2 shows it, while a size of 1 or a null resultBean hides it.
                if (resultBean != null && resultBean.getResult().size() > 1) {
                    tvNextperson.setVisibility(View.VISIBLE);
                } else {
                    tvNextperson.setVisibility(View.GONE);

                }

                break;
            case 2:
                //进行中
                linPayno.setVisibility(View.GONE);
                relBottom.setVisibility(View.GONE);
                linPayok.setVisibility(View.GONE);
                imgPaytype.setBackgroundResource(R.drawable.no_pay);
                tvPaytypeMessage.setText("未支付");

                if (resultBean != null && resultBean.getResult().size() > 1) {
                    tvNextperson.setVisibility(View.VISIBLE);
                } else {
                    tvNextperson.setVisibility(View.GONE);

                }

                break;
            case 3:
                // For status 3, a pay_status of 0 shows the unpaid panel; any other value is
                // treated as paid.
                if (pay_status == 0) {
                    imgPaytype.setBackgroundResource(R.drawable.no_pay);
                    tvPaytypeMessage.setText("未支付");
                    linPayok.setVisibility(View.GONE);
                    relBottom.setVisibility(View.GONE);
                    linPayno.setVisibility(View.VISIBLE);
                    if (resultBean != null && resultBean.getResult().size() > 1) {
                        tvNextperson.setVisibility(View.VISIBLE);
                    } else {
                        tvNextperson.setVisibility(View.GONE);

                    }

                } else {
                    tvPaytypeMessage.setText("已支付");
                    linPayno.setVisibility(View.GONE);
                    imgPaytype.setBackgroundResource(R.drawable.pay_ok);
                    linPayok.setVisibility(View.VISIBLE);
                    relBottom.setVisibility(View.GONE);
                    // This is overridden by the checks just below, so the final visibility follows
                    // the same more-than-one-order rule as the other branches.
                    tvNextperson.setVisibility(View.VISIBLE);
                    if (resultBean != null) {
                        if (resultBean.getResult().size() > 1) {
                            tvNextperson.setVisibility(View.VISIBLE);
                        } else {
                            tvNextperson.setVisibility(View.GONE);

                        }
                    } else {
                        tvNextperson.setVisibility(View.GONE);
                    }

                }

                break;
        }
    }


    //设置接单的状态
    public void startSetDiverType(int status) {
        loadingDialog.show();
        // The status is sent as a decimal string, so 0 is posted as "0".
        Map map = new HashMap();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("status", status + "");

        AppContext.httpApi.sendPostUrlrequest(AppUrl.diverSetTypeMessage, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (response.body() != null) {
                        String str = response.body().string();
                        if (BaseUtils.serverCode(str)) {
                            LogUtils.i("设置出车和收车状态：" + str);
                            // On success HomePageActivity is opened on top; this screen is not
                            // finished.
                            Intent intent = new Intent(OrderUnderwayMessageDetails.this, HomePageActivity.class);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(str));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
            }
        });
    }


}
