/*
 * Shows the driver's in-progress trips for the "sn" string passed in the launching intent, and
 * moves each trip through its stages. On every resume it posts the sn, keeps the raw reply in
 * resultMessage and rebuilds Myadapter from the parsed OrderResultBean. Each row picks its status
 * label and action panel from status, arrive_time and pay_status. A swipe release posts a stage
 * change through startUpdataType, which then reloads the list or opens the detail page.
 * Separately, onCreate asks for location permission and init takes one driver fix, which becomes
 * the navigation start for trips not yet reached at pickup.
 */
package com.cj.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.OrderResultBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.cj.utils.OtherHttpClient;
import com.cj.utils.SlideRightViewDragHelper;
import com.cj.utils.SpaceItemDecoration;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderUnderwayActivity extends BaseActivity {

    @BindView(R.id.lin_finish_order_wait)
    LinearLayout linFinishOrderWait;
    @BindView(R.id.lin_tomap)
    LinearLayout linTomap;
    @BindView(R.id.lin_top)
    RelativeLayout linTop;
    @BindView(R.id.underwayrecycle)
    RecyclerView underwayrecycle;

    private Gson gson;
    /**
     * Read from the launching intent in onCreate and reused by every list reload, including the
     * reload that follows a stage change.
     */
    private String sn;
    /**
     * Raw JSON of the last reply accepted by BaseUtils.serverCode, null until one arrives. It is
     * handed unparsed to the map screen and the detail screen.
     */
    public String resultMessage;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Updated only by a successful location callback. Until then, navigation from the driver
     * starts at 0,0 under the placeholder address. A failed fix keeps the earlier values.
     */
    public double driverlat = 0;
    public double driverlon = 0;
    public String driveraddress = "司机起点";

    /**
     * Created in init and attached to mLocationClient there.
     */
    public AMapLocationListener mLocationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_underway);
        ButterKnife.bind(this);
        gson = new Gson();
        //获取传过来的sn进行申请
        sn = getIntent().getStringExtra("sn");
        LogUtils.i("sn=" + sn);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        underwayrecycle.addItemDecoration(new SpaceItemDecoration(30));
        underwayrecycle.setLayoutManager(linearLayoutManager);
        // Location setup starts here rather than in onResume, so the single fix is requested on
        // creation and not on every return to the screen.
        startGetPermissionConstants();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取数据
        startGetMessage(sn);
        OtherHttpClient.startTripGot(sn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when location permission was never granted, because only init creates the client.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @OnClick({R.id.lin_finish_order_wait, R.id.lin_tomap, R.id.lin_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish_order_wait:
                finish();
                break;
            case R.id.lin_tomap:
                // 数据尚未返回时不跳转
                if (resultMessage != null && resultMessage.length() != 0) {
                    Intent intent = new Intent(OrderUnderwayActivity.this, GaoDeLocationActivity.class);
                    intent.putExtra("resultMessage", resultMessage);
                    intent.putExtra("sn", sn);
                    startActivity(intent);

                }


                break;
            case R.id.lin_top:
                // The header takes clicks but does nothing with them.
                break;
        }
    }

    /**
     * 获取进行中的数据
     */
    public void startGetMessage(String tripSn) {
        // Both callbacks close this dialog. A null body closes it and changes nothing else, and a
        // network failure closes it without any message.
        loadingDialog.show();
        //设置参数
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_sn", tripSn);
        Call<ResponseBody> responseBodyCall = AppContext.httpApi.sendPostUrlrequest(AppUrl.startGettripSn, map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (response.body() != null) {
                        // string() consumes the body, so the reply is read once and kept in s for
                        // logging, storing and parsing.
                        String s = response.body().string();
                        if (BaseUtils.serverCode(s)) {
                            LogUtils.i("sn数据返回：" + s);
                            resultMessage = s;
                            // A fresh adapter is built for each successful load, replacing the
                            // whole previous list instead of updating rows.
                            OrderResultBean orderResultBean = gson.fromJson(s, OrderResultBean.class);
                            if (orderResultBean != null) {
                                //开始做适配器
                                Myadapter myadapter = new Myadapter(R.layout.adapter_order_underway, orderResultBean.getResult());
                                underwayrecycle.setAdapter(myadapter);
                            } else {
                                ToastUtils.showLong("数据异常");
                            }

                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(s));
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showLong(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
            }
        });
    }


    /**
     * Binds one OrderResultBean.ResultBean per row. convert sets labels, visibility and click
     * listeners again each time a row is bound, because row views are reused.
     */
    public class Myadapter extends BaseQuickAdapter<OrderResultBean.ResultBean, BaseViewHolder> {
        public Myadapter(int layoutResId, List<OrderResultBean.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderResultBean.ResultBean item) {
            ImageView img_hand = helper.getView(R.id.img_hand);

            //这里统一的头像的占位图
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.morenhand)
                    .fallback(R.drawable.morenhand)
                    .error(R.drawable.morenhand);
            // The avatar is cropped to a circle. The shared placeholder covers loading, a null
            // face URL and a failed load.
            Glide.with(OrderUnderwayActivity.this)
                    .load(item.getUser().getFace())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(options)
                    .into(img_hand);

            TextView tv_phone = helper.getView(R.id.tv_phone);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_type_message = helper.getView(R.id.tv_type_message);
            TextView tv_start = helper.getView(R.id.tv_start);
            TextView tv_end = helper.getView(R.id.tv_end);
            TextView tv_personnumber = helper.getView(R.id.tv_personnumber);
            TextView tv_money = helper.getView(R.id.tv_money);
            TextView tv_remark = helper.getView(R.id.tv_remark);
            TextView tv_new_order = helper.getView(R.id.tv_new_order);
            TextView tv_reason = helper.getView(R.id.tv_reason);
            //设置参数
            String mobile = item.getUser().getMobile();
            // An 11-character number shows only its last four characters, so 13800001234 gives
            // 尾号1234. Any other length is shown whole after the same prefix.
            if (mobile.length() != 11) {
                tv_phone.setText("尾号" + mobile);
            } else {
                tv_phone.setText("尾号" + mobile.substring(7, 11));
            }
            tv_time.setText(BaseUtils.toTime(item.getStart_time()));
            tv_start.setText(item.getPlace_city_name() + item.getPlace_city_address());
            tv_end.setText(item.getDest_city_name() + item.getDest_city_address());
            tv_personnumber.setText(item.getPassenger() + "人");
            tv_money.setText("￥" + item.getTotal_money());
            //底部展开的按钮
            RelativeLayout rel_wx = helper.getView(R.id.rel_wx);
            RelativeLayout rel_phone = helper.getView(R.id.rel_phone);
            RelativeLayout rel_dh = helper.getView(R.id.rel_dh);

            if (item.getRemark().length() == 0) {
                tv_remark.setText("备注：无");
            } else {
                tv_remark.setText("备注：" + item.getRemark());
            }
            // The share button is hidden in every state but still takes up its space, unlike GONE.
            rel_wx.setVisibility(View.INVISIBLE);
            if (item.getIs_new() == 1) {
                tv_new_order.setVisibility(View.VISIBLE);
            } else {
                tv_new_order.setVisibility(View.GONE);
            }

            LinearLayout lin_gotonext = helper.getView(R.id.lin_gotonext);
            // Opens the detail screen with this trip's number and the whole list reply. Cancelled
            // trips (status 9) do not open.
            lin_gotonext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus() ==9) {
                        return;
                    }
                    Intent intent = new Intent(OrderUnderwayActivity.this, OrderUnderwayMessageDetails.class);
                    // Appending "" turns trip_no into a string extra whatever its declared type.
                    intent.putExtra("trip_no", item.getTrip_no() + "");
                    intent.putExtra("resultMessage", resultMessage);
                    startActivity(intent);
                }
            });
            rel_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Dials contact_mobile, not the user mobile shown in the row. ACTION_DIAL only
                    // fills in the dialer and does not place the call.
                    Uri data = Uri.parse("tel:" + item.getContact_mobile());
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            // Status 1 with arrive_time 0 means the driver has not reached pickup, so the route
            // starts at the driver's last fix. If no fix has arrived, that start is 0,0 under the
            // placeholder address.
            rel_dh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地址导航跳转,判断是接单还是出发到地点
                    if (item.getStatus() == 1 && item.getArrive_time() == 0) {
                        //这里是接单地点跳转
                        startToLocation(driveraddress,driverlat,driverlon,item.getPlace_city_address(), item.getPlace_lat(), item.getPlace_lng());
                    } else {
                        // A trip already reached at pickup, or in any other status, is routed from
                        // the pickup point to the destination.
                        startToLocation(item.getPlace_city_address(), item.getPlace_lat(), item.getPlace_lng(), item.getDest_city_address(), item.getDest_lat(), item.getDest_lng());
                    }
                }
            });

            FrameLayout fam_one = helper.getView(R.id.fam_one);
            FrameLayout fam_two = helper.getView(R.id.fam_two);
            FrameLayout fam_three = helper.getView(R.id.fam_three);
            RelativeLayout rel_four = helper.getView(R.id.rel_four);
            RelativeLayout rel_five = helper.getView(R.id.rel_five);
            SlideRightViewDragHelper swipe_right1 = helper.getView(R.id.swipe_right1);
            SlideRightViewDragHelper swipe_right2 = helper.getView(R.id.swipe_right2);
            SlideRightViewDragHelper swipe_right3 = helper.getView(R.id.swipe_right3);


            // The three strips post the receive, arrive and finish endpoints, in that order, for
            // this trip. Which strip the driver can reach depends on the container the status
            // switch below makes visible.
            swipe_right1.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
                @Override
                public void onReleased() {
                    LogUtils.i("swipe_right1");
                    startUpdataType(AppUrl.startReceive, item.getTrip_no());
                }
            });
            swipe_right2.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
                @Override
                public void onReleased() {
                    LogUtils.i("swipe_right2");
                    startUpdataType(AppUrl.startArrive, item.getTrip_no());
                }
            });
            swipe_right3.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
                @Override
                public void onReleased() {
                    LogUtils.i("swipe_right3");
                    startUpdataType(AppUrl.startFinish, item.getTrip_no());
                }
            });
            //根据状态进行操作
            int status = item.getStatus();
            // arrive_time is tested only for status 1. A positive value shows fam_one and zero
            // shows fam_two.
            int arrive_time = item.getArrive_time();
            // Each handled status shows exactly one of fam_one, fam_two, fam_three, rel_four and
            // rel_five, and sets the label. Statuses 1 and 2 always read 未支付. Status 3 reads 未支付
            // when pay_status is 0 and 已支付 otherwise. Status 9 shows the cancel reason, or 无 when
            // it is empty. Status values other than 1, 2, 3 and 9 change none of these views.
            switch (status) {
                case 1://进行中
                    if (arrive_time > 0) {
                        tv_type_message.setText("未支付");
                        tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_no_pay));
                        fam_one.setVisibility(View.VISIBLE);
                        fam_two.setVisibility(View.GONE);
                        fam_three.setVisibility(View.GONE);
                        rel_four.setVisibility(View.GONE);

                    } else {
                        tv_type_message.setText("未支付");
                        tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_no_pay));
                        fam_one.setVisibility(View.GONE);
                        fam_two.setVisibility(View.VISIBLE);
                        fam_three.setVisibility(View.GONE);
                        rel_four.setVisibility(View.GONE);
                    }


                    rel_five.setVisibility(View.GONE);
                    break;
                case 2://未支付
                    tv_type_message.setText("未支付");
                    tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_no_pay));
                    fam_one.setVisibility(View.GONE);
                    fam_two.setVisibility(View.GONE);
                    fam_three.setVisibility(View.VISIBLE);
                    rel_four.setVisibility(View.GONE);
                    rel_five.setVisibility(View.GONE);

                    break;
                case 3://已完成
                    if (item.getPay_status() == 0) {
                        tv_type_message.setText("未支付");
                        tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_no_pay));

                    } else {
                        tv_type_message.setText("已支付");
                        tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_ok));
                    }

                    fam_one.setVisibility(View.GONE);
                    fam_two.setVisibility(View.GONE);
                    fam_three.setVisibility(View.GONE);
                    rel_four.setVisibility(View.VISIBLE);
                    rel_five.setVisibility(View.GONE);
                    break;
                case 9://取消
                    tv_type_message.setText("已取消");
                    tv_type_message.setTextColor(getResources().getColor(R.color.order_finish_no));

                    fam_one.setVisibility(View.GONE);
                    fam_two.setVisibility(View.GONE);
                    fam_three.setVisibility(View.GONE);
                    rel_four.setVisibility(View.GONE);
                    rel_five.setVisibility(View.VISIBLE);
                    if (item.getReason().length() != 0) {
                        //有取消原因
                        tv_reason.setText("取消原因：" + item.getReason());
                    } else {
                        tv_reason.setText("取消原因：无");
                    }
                    break;
            }


        }
    }


    /**
     * Posts a trip state change. Only a reply accepted by the server continues. Finishing opens
     * the detail page; any other endpoint reloads the list. No loading dialog is shown, and a
     * network failure shows its text.
     */
    public void startUpdataType(String url, String trip_no) {
        //设置参数
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_no", trip_no);
        // The caller chooses the endpoint, and the same token and trip_no form is sent to each.
        Call<ResponseBody> responseBodyCall = AppContext.httpApi.sendPostUrlrequest(url, map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String s = response.body().string();
                        if (BaseUtils.serverCode(s)) {
                            LogUtils.i("startUpdataType ：" + s);
                            LogUtils.i("startUpdataType sn=：" + sn);
                            // Compared by string value with the finish endpoint. Every other URL,
                            // including startReceive and startArrive, takes the reload branch.
                            if (url.equals(AppUrl.startFinish)) {
                                //进入详情页面
                                LogUtils.i("跳转到详情");
                                Intent intent = new Intent(OrderUnderwayActivity.this, OrderUnderwayMessageDetails.class);
                                intent.putExtra("trip_no", trip_no);
                                // This is the list reply from before the stage change, since no
                                // reload runs on this branch.
                                intent.putExtra("resultMessage", resultMessage);
                                startActivity(intent);
                            } else {
                                //重新刷新
                                LogUtils.i("刷新页面");
                                // Reloads with the activity's sn rather than trip_no, so the whole
                                // list refreshes and the loading dialog shows again.
                                startGetMessage(sn);
                            }
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(s));
                        }
                    }
                } catch (IOException e) {
                    // A body read error is only printed. Unlike in startGetMessage, no toast is
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showLong(t.toString());
            }
        });
    }


    //导航
    public void startToLocation(String startAddress, double startLat, double startLng, String endAddress, double endLat, double endLng) {
        // The Poi ids are empty, so the route depends only on the names and coordinates.
        Poi start = new Poi(startAddress, new LatLng(startLat, startLng), "");
        Poi end = new Poi(endAddress, new LatLng(endLat, endLng), "");
        // No waypoints are passed (null) and the driving type is used. The callback ignores every
        // event and returns null for each custom view, so the navigation page uses its own layout
        // and reports nothing back here.
        AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onMapTypeChanged(int i) {

            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onNaviDirectionChanged(int i) {

            }

            @Override
            public void onDayAndNightModeChanged(int i) {

            }

            @Override
            public void onBroadcastModeChanged(int i) {

            }

            @Override
            public void onScaleAutoChanged(boolean b) {

            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }
        });
    }


    /**
     * Creates the location client on the application context; onDestroy stops and releases it. A
     * failed fix only shows a toast, and the previous driver values are kept.
     */
    public void init() {
        // Only a fix with error code 0 updates the three driver fields. A null location is
        // ignored, and any other code shows its error info in a toast.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.i("定位有回调，aMapLocation=" + aMapLocation);
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        LogUtils.i("地址:" + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude() + "，" + aMapLocation.getLongitude());
                        driveraddress = aMapLocation.getAddress();
                        driverlat = aMapLocation.getLatitude();
                        driverlon = aMapLocation.getLongitude();
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        LogUtils.i("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        //失败回调信息
                        ToastUtils.showLong("定位失败：" + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        // 高德初始化
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        // getLocation fills this option and applies it, so it must run after the client and option
        // exist.
        mLocationOption = new AMapLocationClientOption();
        // 设置故定位只定位一次
        getLocation();
    }

    /**
     * First asks for a single, non-mock fix with the sign-in purpose, applies it, then stops and
     * starts the client. It then sets high accuracy, applies the option again and starts again, so
     * the accuracy mode also reaches the client. init must run first to create mLocationOption,
     * and the last two calls also need mLocationClient.
     */
    public void getLocation() {
        // 只是为了获取当前位置，所以设置为单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);// 是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // 高精度定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 初始化并开始定位

        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public void startGetPermissionConstants() {
        if (PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            //有了开始设置参数
            LogUtils.i("定位权限有了");
            // Permission is already held, so location setup starts without a prompt.
            init();
        } else {
            LogUtils.i("定位权限还没有");
            PermissionUtils.permission(PermissionConstants.LOCATION)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // Whenever a rationale is due, the request is repeated at once without
                            // showing any explanation.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Logs only the first granted permission. The list holds at least the
                            // one requested group.
                            LogUtils.i("给权限了=" + permissionsGranted.get(0));
                            //给了之后开始定位
                            init();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // init is never called on this path, so the driver fields keep 0,0 and
                            // the placeholder address for any navigation from the driver.
                            ToastUtils.showShort("您拒绝了我的访问，请自行到设置应用下开启权限");
                            for (int i = 0; i < permissionsDenied.size(); i++) {
                                LogUtils.i("权限拒绝=" + i + ";" + permissionsDenied.get(i));
                            }

                        }
                    })
                    .request();
        }
    }
}
