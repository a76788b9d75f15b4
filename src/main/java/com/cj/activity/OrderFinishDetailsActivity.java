/*
 * Shows the rides grouped under one trip as a scrolling list. onCreate reads the "sn" extra and
 * posts it with the session token as "trip_sn". A success reply is parsed into
 * OrderGroupDetailsBean, and its result list feeds a new Myadapter on the vertical RecyclerView.
 * Myadapter fills each row and styles rows with status 9 as cancelled, and all others as paid or
 * unpaid. Tapping the detail area of a row that is not cancelled opens OrderFinishMessage for that
 * row's trip number; the back area closes the screen.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.OrderGroupDetailsBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFinishDetailsActivity extends BaseActivity{

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Trip key taken from the launching intent and sent to the server as "trip_sn"; it is null if
     * the extra is absent.
     */
    public String sn;
    /**
     * One Gson instance, reused to parse each reply on this screen.
     */
    public Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finish_details);
        // Binding looks views up in the layout, so it must follow setContentView and come before
        // recycle is touched.
        ButterKnife.bind(this);
        sn=getIntent().getStringExtra("sn");
        gson=new Gson();
        // The layout manager is set up front because the adapter only arrives with the network
        // reply, and a RecyclerView lays out nothing without a manager.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recycle.setLayoutManager(linearLayoutManager);
        // The request is sent once per creation; the list stays empty until a success reply
        // arrives.
        startGetMessage(sn);
    }

    @OnClick({R.id.lin_finish, R.id.recycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                // Only the lin_finish case acts: it closes this screen and returns to the previous
                // one.
                finish();
                break;
        }
    }

    public void startGetMessage(String sn){
        // The dialog is shown before the enqueue and closed first thing in both callbacks, so
        // every outcome dismisses it.
        loadingDialog.show();
        Map<String,String> param=new HashMap<>();
        // The token comes from the login result held in AppContext, so a completed login is a
        // precondition for this call.
        param.put("token",AppContext.baseLogingResult.getResult().getToken());
        param.put("trip_sn",sn);
        // The reply is kept as a raw body so the server status can be checked before any parsing.
        Call<ResponseBody> call=AppContext.httpApi.sendPostUrlrequest(AppUrl.startMyOrderDetails,param);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    // Retrofit gives a null body for non-2xx replies; these return silently, with
                    // no toast and no list.
                    if (response.body()==null){
                        return;
                    }
                    // string() consumes the body once; a read failure jumps to the IOException
                    // handler.
                    String data=response.body().string();
                    if (BaseUtils.serverCode(data)){
                        LogUtils.i("组合订单返回数据 ："+data);
                        OrderGroupDetailsBean orderGroupDetailsBean=gson.fromJson(data,OrderGroupDetailsBean.class);
                        // Gson yields null for empty text, which is reported as a data error
                        // instead of crashing on getResult.
                        if (orderGroupDetailsBean==null){
                            ToastUtils.showLong("数据异常");
                            return;
                        }
                        List<OrderGroupDetailsBean.ResultBean> orders=orderGroupDetailsBean.getResult();
                        // Each success builds a new adapter, replacing whatever list was shown
                        // before.
                        Myadapter myadapter=new Myadapter(R.layout.adapter_order_finish,orders);
                        recycle.setAdapter(myadapter);
                    } else {
                        ToastUtils.showShort(BaseUtils.serverErrorMessage(data));
                    }
                } catch (IOException e) {
                    // A body read failure is only logged, so the user sees an empty list with the
                    // dialog already gone.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                // A transport failure shows the exception text to the user.
                ToastUtils.showLong(t.toString());
            }
        });
    }

    /**
     * Inner, not static, so rows can use the activity for Glide, colour resources and
     * startActivity.
     */
    public class Myadapter extends BaseQuickAdapter<OrderGroupDetailsBean.ResultBean, BaseViewHolder> {
        public Myadapter(int layoutResId, List<OrderGroupDetailsBean.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGroupDetailsBean.ResultBean item) {
            ImageView imgHand=helper.getView(R.id.img_hand);
            ImageView img_finish_type=helper.getView(R.id.img_finish_type);
            TextView tv_finish_type=helper.getView(R.id.tv_finish_type);
            TextView tv_phone=helper.getView(R.id.tv_phone);
            TextView tv_time=helper.getView(R.id.tv_time);
            TextView tv_start=helper.getView(R.id.tv_start);
            TextView tv_end=helper.getView(R.id.tv_end);
            TextView tv_person=helper.getView(R.id.tv_person);
            TextView tv_money=helper.getView(R.id.tv_money);
            TextView tv_remark=helper.getView(R.id.tv_remark);
            RelativeLayout rel_ok_toright=helper.getView(R.id.rel_ok_toright);
            RelativeLayout rel_finish_cause=helper.getView(R.id.rel_finish_cause);
            TextView tv_cause=helper.getView(R.id.tv_cause);
            RequestOptions mOption;
            // The same default avatar covers loading, a null URL (fallback) and a failed load.
            mOption=new RequestOptions()
                    .placeholder(R.drawable.morenhand)
                    .fallback(R.drawable.morenhand)
                    .error(R.drawable.morenhand);
            Glide.with(OrderFinishDetailsActivity.this).load(item.getUser().getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(mOption).into(imgHand);
            String phone=item.getUser().getMobile();
            // An 11-character mobile shows only its last four characters, e.g. "12345678901" gives
            // "尾号8901"; any other length is shown whole after the prefix.
            if (phone.length()!=11){
                tv_phone.setText("尾号"+phone);
            } else {
                tv_phone.setText("尾号"+phone.substring(7,11));
            }
            tv_time.setText(BaseUtils.toTime(item.getStart_time()));
            tv_start.setText(item.getPlace_city_name()+item.getPlace_city_address());
            tv_end.setText(item.getDest_city_name()+item.getDest_city_address());
            tv_person.setText(item.getPassenger()+"人");
            tv_money.setText("￥"+item.getTotal_money());
            if (item.getRemark().length()==0){
                tv_remark.setText("备注：无");
            } else {
                tv_remark.setText("备注："+item.getRemark());
            }
            boolean isGetOrder;
            // Status 9 takes the cancelled branch; every other status counts as a taken order and
            // shows pay state.
            if (item.getStatus()==9){
                isGetOrder=false;
            } else {
                isGetOrder=true;
            }
            if (isGetOrder){
                // pay_status 0 is shown as unpaid in the no-pay colour; any other value is shown
                // as paid.
                if (item.getPay_status()==0){
                    tv_finish_type.setText("未支付");
                    tv_finish_type.setTextColor(getResources().getColor(R.color.order_finish_no_pay));
                } else {
                    tv_finish_type.setText("已支付");
                    tv_finish_type.setTextColor(getResources().getColor(R.color.order_finish_ok));
                }
                img_finish_type.setBackgroundResource(R.drawable.order_finish_g);
                // Paid or unpaid rows show rel_ok_toright and hide the cancel-reason block;
                // cancelled rows do the reverse, so a recycled row never keeps the wrong block.
                rel_ok_toright.setVisibility(View.VISIBLE);
                rel_finish_cause.setVisibility(View.GONE);
            } else {
                tv_finish_type.setText("已取消");
                tv_finish_type.setTextColor(getResources().getColor(R.color.order_finish_no));
                img_finish_type.setBackgroundResource(R.drawable.order_finish_h);
                rel_ok_toright.setVisibility(View.GONE);
                rel_finish_cause.setVisibility(View.VISIBLE);
                // An empty reason shows "取消原因：无" instead of a bare label.
                if (item.getReason().length()!=0){
                    tv_cause.setText("取消原因："+item.getReason());
                } else {
                    tv_cause.setText("取消原因：无");
                }
            }
            LinearLayout lin_gotofinishmessage=helper.getView(R.id.lin_gotofinishmessage);
            // A new listener is set on each bind, capturing this row's item, so a recycled row
            // never opens the previous item.
            lin_gotofinishmessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelled rows ignore the tap; only other statuses open the single-order
                    // detail screen.
                    if (item.getStatus()!=9){
                        Intent intent=new Intent(OrderFinishDetailsActivity.this,OrderFinishMessage.class);
                        // The trip number is concatenated into a String so that getStringExtra in
                        // OrderFinishMessage can read it.
                        intent.putExtra("trip_no",""+item.getTrip_no());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
