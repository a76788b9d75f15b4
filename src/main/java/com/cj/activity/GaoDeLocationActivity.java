/*
 * Shows the trips of one order on a map for the driver. The JSON string passed in the intent is
 * parsed into an OrderResultBean. Up to four passenger avatars appear along the top, and the
 * selected passenger's details, driving route and status-dependent bottom action are drawn below
 * them. The selection is held in the 1-based index field, and the click handler, showHand,
 * showBody, startPath and setBottom all read the passenger at index - 1. Location permission gates
 * initmap, which takes one location fix and stores the driver coordinates used when navigating to
 * a passenger. Sliding a bottom control posts a status change to the server: finishing opens the
 * details screen, and any other change refetches the order and redraws it through getData.
 */
package com.cj.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.OrderResultBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.overlay.DrivingRouteOverlay;
import com.cj.utils.BaseUtils;
import com.cj.utils.SlideRightViewDragHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GaoDeLocationActivity extends BaseActivity {

    @BindView(R.id.gaodemap)
    MapView gaodemap;
    /**
     * Read from gaodemap in onCreate. initmap and the route overlay built in the route search
     * callback both draw on it.
     */
    AMap aMap;

    /**
     * Replaced on every getData call, so after a refresh it holds the newly fetched order and not
     * the one from the intent.
     */
    public OrderResultBean resultBean;
    @BindView(R.id.tv_hand_one)
    TextView tvHandOne;
    @BindView(R.id.img_hand_one)
    ImageView imgHandOne;
    @BindView(R.id.lin_hand_one)
    LinearLayout linHandOne;
    @BindView(R.id.tv_hand_two)
    TextView tvHandTwo;
    @BindView(R.id.img_hand_two)
    ImageView imgHandTwo;
    @BindView(R.id.lin_hand_two)
    LinearLayout linHandTwo;
    @BindView(R.id.tv_hand_three)
    TextView tvHandThree;
    @BindView(R.id.img_hand_three)
    ImageView imgHandThree;
    @BindView(R.id.lin_hand_three)
    LinearLayout linHandThree;
    @BindView(R.id.tv_hand_four)
    TextView tvHandFour;
    @BindView(R.id.img_hand_four)
    ImageView imgHandFour;
    @BindView(R.id.lin_hand_four)
    LinearLayout linHandFour;
    @BindView(R.id.tv_bg_one)
    TextView tvBgOne;
    @BindView(R.id.tv_bg_two)
    TextView tvBgTwo;
    @BindView(R.id.tv_bg_three)
    TextView tvBgThree;
    @BindView(R.id.tv_bg_four)
    TextView tvBgFour;
    @BindView(R.id.lin_top)
    RelativeLayout linTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_personnumber)
    TextView tvPersonnumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rel_phone)
    RelativeLayout relPhone;
    @BindView(R.id.rel_wx)
    RelativeLayout relWx;
    @BindView(R.id.rel_dh)
    RelativeLayout relDh;
    @BindView(R.id.lin_gotonext)
    LinearLayout linGotonext;
    @BindView(R.id.lin_add_bottom)
    LinearLayout linAddBottom;


    public AMapLocationListener mLocationListener;//声明AMapLocationListener监听定位信息
    /**
     * Stays null until initmap runs, and initmap only runs once location permission is granted, so
     * onDestroy checks for null before stopping it.
     */
    public AMapLocationClient mLocationClient = null;//声明mLocationClient
    public AMapLocationClientOption mLocationOption = null;//声明mLocationOption对象

    /**
     * A new RouteSearch is created on each startPath call. drivingRouteOverlay holds the route now
     * on the map so it can be removed before the next one is drawn.
     */
    RouteSearch routeSearch;
    DrivingRouteOverlay drivingRouteOverlay;
    DriveRouteResult mDriveRouteResult;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.lin_start_navigation)
    LinearLayout linStartNavigation;
    @BindView(R.id.lin_finish_order_wait)
    LinearLayout linFinishOrderWait;
    @BindView(R.id.lin_tomap)
    LinearLayout linTomap;

    /**
     * Forwarded unchanged to the details screen. startGetMessage overwrites it with the refreshed
     * response, so later navigation carries the newer data.
     */
    public String resultMessage;//收到的结果数据
    /**
     * Number of trips in the order, taken from the result list size. showHand only has cases for 1
     * to 4; any other size shows no avatars.
     */
    public int pageSize=1;
    /**
     * Set to 1..4 only by the four avatar clicks. Every reader subtracts one before indexing the
     * result list, and a refresh keeps the current value.
     */
    public int index = 1;//当前选中的乘客序号（从1开始）
    /**
     * Trip serial read from the intent. It is sent as trip_sn when the order is refetched after a
     * status change.
     */
    private String sn;
    /**
     * The driver's position stays 0,0 with the placeholder name until the first successful
     * location callback. rel_dh uses it as the start point when the passenger has not yet been
     * reached.
     */
    public double driverlat=0;
    public double driverlon=0;
    public  String driveraddress="司机起点";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaodemap);
        ButterKnife.bind(this);
        // The MapView has to receive onCreate with the saved state before getMap is called on it
        // below.
        gaodemap.onCreate(savedInstanceState);// 此方法必须重写

        resultMessage = getIntent().getStringExtra("resultMessage");
        sn= getIntent().getStringExtra("sn");
        // getData runs before aMap is read from the view. startPath only touches aMap inside the
        // route search callback, not while the search is being issued.
        getData(resultMessage);
        LogUtils.i(resultMessage);

        if (aMap == null) {
            aMap = gaodemap.getMap();
        }
        // Location starts only through this permission check. Without the permission the driver
        // position fields keep their defaults.
        startGetPermissionConstants();
    }

    public void getData(String resultMessage){
        // Each call reparses the full JSON. If the result list is empty, pageSize and every view
        // keep their previous state, because showHand is skipped.
        resultBean = new Gson().fromJson(resultMessage,OrderResultBean.class);
        if (resultBean.getResult().size()!=0){
            pageSize = resultBean.getResult().size();
            // showHand fills the avatars and also draws the body, route and bottom for the
            // passenger at the current index.
            showHand(pageSize,resultBean.getResult());
        }
    }

    //开始定位
    public void getLocation(){
        //设置定位参数
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);//设置是否允许模拟定位
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//设置定位场景为签到
        // With onceLocation set, the client delivers a single fix to mLocationListener. Stopping
        // and then starting after setLocationOption lets the SignIn purpose take effect. The
        // high-accuracy mode set afterwards starts the client again with the updated option.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后调用一次stop，再调用start
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }



    //绘制路线
    public void startPath(Double startlat, Double startlon, Double endlat, Double endlon) {
        // The old overlay is removed first so that switching passengers does not leave the
        // previous route on the map while the new search is pending.
        if (drivingRouteOverlay != null) {
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay = null;
        }
        //初始化规划对象
        routeSearch = new RouteSearch(this);
        LatLonPoint startPoint = new LatLonPoint(startlat, startlon);//起点位置
        LatLonPoint endPoint = new LatLonPoint(endlat, endlon);//终点位置
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // No waypoints, avoid areas or avoided road are given, so the search is from the start
        // point straight to the end point.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");//有经纬度　这样使用
        //第三个参数 - 经过路线点的坐标点的集合
        //第四个参数 - 避让区域的坐标点的集合
        //第五个参数 - 避让道路的名称，只支持一条避让道路
        routeSearch.calculateDriveRouteAsyn(query);

        // Only the driving callback does any work; the bus, walk and ride callbacks are empty
        // because only a driving query is issued.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
                LogUtils.i("成功");
                // Only errorCode 1000 is handled. Any other code, a null result or an empty path
                // list leaves the map as it is and shows no message.
                if (errorCode == 1000) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            mDriveRouteResult = driveRouteResult;
                            // Only the first returned path is drawn. If that path is null, nothing
                            // is drawn.
                            DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                            if (drivePath == null) {
                                return;
                            }
                            // Removes an overlay that a search issued earlier may have added after
                            // startPath cleared the field. When two searches return one after the
                            // other, only the last route stays on the map.
                            if (drivingRouteOverlay != null) {
                                drivingRouteOverlay.removeFromMap();
                            }
                            drivingRouteOverlay = new DrivingRouteOverlay(GaoDeLocationActivity.this,
                                    aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);

                            // 是否使用默认路线节点图标，重写节点图标的话设置为false
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            // 不使用分段多色路线
                            drivingRouteOverlay.setIsColorfulline(false);
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            // Moves the camera so the whole route, from start to target, fits on
                            // screen.
                            drivingRouteOverlay.zoomToSpan();
                        }
                    }
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed, and the location client, if it was created, is stopped and
        // released. The client only exists once initmap has run.
        gaodemap.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        // The MapView must get every lifecycle callback forwarded; otherwise it keeps rendering or
        // keeps holding resources while the activity is paused or gone.
        super.onResume();
        // 此方法必须重写
        gaodemap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 此方法必须重写
        gaodemap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map's state is saved here so that gaodemap.onCreate can restore it when the activity
        // is recreated.
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        gaodemap.onSaveInstanceState(outState);
    }

    @OnClick({R.id.gaodemap, R.id.lin_start_navigation, R.id.lin_finish_order_wait, R.id.lin_tomap,R.id.rel_phone,R.id.rel_dh, R.id.lin_gotonext, R.id.lin_hand_four, R.id.lin_hand_one, R.id.lin_hand_three, R.id.lin_hand_two})
    public void onViewClicked(View view) {
        // Clicks on the map and on the start-navigation button do nothing. Both back buttons only
        // close this screen.
        switch (view.getId()) {
            case R.id.gaodemap:
                break;
            case R.id.lin_start_navigation:
                break;
            case R.id.lin_finish_order_wait:
                finish();//返回首页面
                break;
            case R.id.lin_tomap:
                finish();//返回订单列表
                break;
            case R.id.rel_phone:
                //拨打电话
                Intent phone = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the selected passenger's contact number filled
                // in but does not place the call, so no call permission is needed.
                phone.setData(Uri.parse("tel:" + resultBean.getResult().get(index - 1).getContact_mobile()));
                startActivity(phone);
                break;
            case R.id.rel_dh:
                //启动导航
                if (resultBean.getResult().get(index - 1).getStatus()==1 && resultBean.getResult().get(index-1).getArrive_time()==0){
                    //从司机到乘客
                    startToLocation(driveraddress,driverlat,driverlon,resultBean.getResult().get(index - 1).getPlace_city_address(),resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng());
                }else {
                    //从乘客开启导航
                    startToLocation(resultBean.getResult().get(index - 1).getPlace_city_address(),resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng(),resultBean.getResult().get(index - 1).getDest_city_address(),resultBean.getResult().get(index - 1).getDest_lat(),resultBean.getResult().get(index - 1).getDest_lng());
                }
                break;
            case R.id.lin_gotonext:
                //去订单详情
                Intent intent = new Intent(this, OrderUnderwayMessageDetails.class);
                // The full resultMessage is passed along with the selected trip_no, so the details
                // screen gets the same order data shown here.
                intent.putExtra("trip_no",""+resultBean.getResult().get(index - 1).getTrip_no());
                intent.putExtra("resultMessage", resultMessage);
                startActivity(intent);
                break;
            case R.id.lin_hand_one:
                // Each avatar case sets index to its own number, shows only that avatar's label
                // and background, and then redraws the body, route and bottom for that passenger.
                // Avatars beyond pageSize are GONE and cannot be clicked, so index stays within
                // the list.
                index = 1;
                tvHandOne.setVisibility(View.VISIBLE);
                tvHandTwo.setVisibility(View.GONE);
                tvHandThree.setVisibility(View.GONE);
                tvHandFour.setVisibility(View.GONE);
                tvBgOne.setVisibility(View.VISIBLE);
                tvBgTwo.setVisibility(View.GONE);
                tvBgThree.setVisibility(View.GONE);
                tvBgFour.setVisibility(View.GONE);
                showBody(resultBean.getResult().get(index-1));
                startPath(resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng(),resultBean.getResult().get(index - 1).getDest_lat(),resultBean.getResult().get(index - 1).getDest_lng() );
                setBottom(resultBean.getResult().get(index-1));
                break;
            case R.id.lin_hand_two:
                index = 2;
                tvHandOne.setVisibility(View.GONE);
                tvHandTwo.setVisibility(View.VISIBLE);
                tvHandThree.setVisibility(View.GONE);
                tvHandFour.setVisibility(View.GONE);
                tvBgOne.setVisibility(View.GONE);
                tvBgTwo.setVisibility(View.VISIBLE);
                tvBgThree.setVisibility(View.GONE);
                tvBgFour.setVisibility(View.GONE);
                showBody(resultBean.getResult().get(index-1));
                setBottom(resultBean.getResult().get(index-1));
                startPath(resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng(),resultBean.getResult().get(index - 1).getDest_lat(),resultBean.getResult().get(index - 1).getDest_lng() );
                break;
            case R.id.lin_hand_three:
                index = 3;
                tvHandOne.setVisibility(View.GONE);
                tvHandTwo.setVisibility(View.GONE);
                tvHandThree.setVisibility(View.VISIBLE);
                tvHandFour.setVisibility(View.GONE);
                tvBgOne.setVisibility(View.GONE);
                tvBgTwo.setVisibility(View.GONE);
                tvBgThree.setVisibility(View.VISIBLE);
                tvBgFour.setVisibility(View.GONE);
                showBody(resultBean.getResult().get(index-1));
                setBottom(resultBean.getResult().get(index-1));
                startPath(resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng(),resultBean.getResult().get(index - 1).getDest_lat(),resultBean.getResult().get(index - 1).getDest_lng() );
                break;
            case R.id.lin_hand_four:
                index = 4;
                tvHandOne.setVisibility(View.GONE);
                tvHandTwo.setVisibility(View.GONE);
                tvHandThree.setVisibility(View.GONE);
                tvHandFour.setVisibility(View.VISIBLE);
                tvBgOne.setVisibility(View.GONE);
                tvBgTwo.setVisibility(View.GONE);
                tvBgThree.setVisibility(View.GONE);
                tvBgFour.setVisibility(View.VISIBLE);
                showBody(resultBean.getResult().get(index-1));
                startPath(resultBean.getResult().get(index - 1).getPlace_lat(),resultBean.getResult().get(index - 1).getPlace_lng(),resultBean.getResult().get(index - 1).getDest_lat(),resultBean.getResult().get(index - 1).getDest_lng() );
                setBottom(resultBean.getResult().get(index-1));
                break;
        }
    }

    //显示上方用户头像
    public void showHand(int pageSize, List<OrderResultBean.ResultBean> result) {
        // The pageSize case decides how many avatar blocks are visible. Each block gets its avatar
        // image and the phone tail from showPhone. For example, with 3 trips, blocks one to three
        // are shown and block four is hidden.
        switch (pageSize) {
            case 1:
                linHandOne.setVisibility(View.VISIBLE);
                linHandTwo.setVisibility(View.GONE);
                linHandThree.setVisibility(View.GONE);
                linHandFour.setVisibility(View.GONE);
                setHand(result.get(0).getUser().getFace(), imgHandOne);
                tvHandOne.setText("尾号:" + showPhone(result.get(0).getUser().getMobile()));
                // Uses index rather than 0. At first load this selects the first passenger; after
                // a refresh through getData, the previously selected passenger is redrawn.
                showBody(resultBean.getResult().get(index - 1));
                startPath(result.get(index - 1).getPlace_lat(), result.get(index - 1).getPlace_lng(), result.get(index - 1).getDest_lat(), result.get(index - 1).getDest_lng());
                setBottom(resultBean.getResult().get(index-1));
                break;
            case 2:
                linHandOne.setVisibility(View.VISIBLE);
                linHandTwo.setVisibility(View.VISIBLE);
                linHandThree.setVisibility(View.GONE);
                linHandFour.setVisibility(View.GONE);
                setHand(result.get(0).getUser().getFace(), imgHandOne);
                setHand(result.get(1).getUser().getFace(), imgHandTwo);
                tvHandOne.setText("尾号:" + showPhone(result.get(0).getUser().getMobile()));
                tvHandTwo.setText("尾号:" + showPhone(result.get(1).getUser().getMobile()));
                showBody(resultBean.getResult().get(index - 1));
                startPath(result.get(index - 1).getPlace_lat(), result.get(index - 1).getPlace_lng(), result.get(index - 1).getDest_lat(), result.get(index - 1).getDest_lng());
                setBottom(resultBean.getResult().get(index-1));
                break;
            case 3:
                linHandOne.setVisibility(View.VISIBLE);
                linHandTwo.setVisibility(View.VISIBLE);
                linHandThree.setVisibility(View.VISIBLE);
                linHandFour.setVisibility(View.GONE);
                setHand(result.get(0).getUser().getFace(), imgHandOne);
                setHand(result.get(1).getUser().getFace(), imgHandTwo);
                setHand(result.get(2).getUser().getFace(), imgHandThree);
                tvHandOne.setText("尾号:" + showPhone(result.get(0).getUser().getMobile()));
                tvHandTwo.setText("尾号:" + showPhone(result.get(1).getUser().getMobile()));
                tvHandThree.setText("尾号:" + showPhone(result.get(2).getUser().getMobile()));
                showBody(resultBean.getResult().get(index - 1));
                startPath(result.get(index - 1).getPlace_lat(), result.get(index - 1).getPlace_lng(), result.get(index - 1).getDest_lat(), result.get(index - 1).getDest_lng());
                setBottom(resultBean.getResult().get(index-1));
                break;
            case 4:
                linHandOne.setVisibility(View.VISIBLE);
                linHandTwo.setVisibility(View.VISIBLE);
                linHandThree.setVisibility(View.VISIBLE);
                linHandFour.setVisibility(View.VISIBLE);
                setHand(result.get(0).getUser().getFace(), imgHandOne);
                setHand(result.get(1).getUser().getFace(), imgHandTwo);
                setHand(result.get(2).getUser().getFace(), imgHandThree);
                setHand(result.get(3).getUser().getFace(), imgHandFour);
                tvHandOne.setText("尾号:" + showPhone(result.get(0).getUser().getMobile()));
                tvHandTwo.setText("尾号:" + showPhone(result.get(1).getUser().getMobile()));
                tvHandThree.setText("尾号:" + showPhone(result.get(2).getUser().getMobile()));
                tvHandFour.setText("尾号:" + showPhone(result.get(3).getUser().getMobile()));
                showBody(resultBean.getResult().get(index - 1));
                startPath(result.get(index - 1).getPlace_lat(), result.get(index - 1).getPlace_lng(), result.get(index - 1).getDest_lat(), result.get(index - 1).getDest_lng());
                setBottom(resultBean.getResult().get(index-1));
                break;
        }
    }

    public void showBody(OrderResultBean.ResultBean ordersBean) {
        // The start and end lines join the city name with the address text. The passenger count
        // gets a 人 suffix, so 3 shows as 3人.
        tvTime.setText("" + BaseUtils.toTime(ordersBean.getStart_time()));
        tvStart.setText(ordersBean.getPlace_city_name() + ordersBean.getPlace_city_address());
        tvEnd.setText(ordersBean.getDest_city_name() + ordersBean.getDest_city_address());
        tvPersonnumber.setText(ordersBean.getPassenger() + "人");
        tvMoney.setText("￥" + ordersBean.getTotal_money());
        // An empty remark shows the fixed no-remark text instead of a blank line.
        if (ordersBean.getRemark().length() == 0) {
            tvRemark.setText("备注：无");
        } else {
            tvRemark.setText(ordersBean.getRemark());
        }
    }

    public void startToLocation(String startAddress, double startLat, double startLng, String endAddress, double endLat, double endLng) {
        // Both points are built with an empty POI id, so only the name and coordinates describe
        // them.
        Poi start = new Poi(startAddress, new LatLng(startLat, startLng), "");
        Poi end = new Poi(endAddress, new LatLng(endLat, endLng), "");

        // Opens the navigation SDK's built-in route page in driving mode with no waypoint. All
        // callbacks are left empty, so this screen is not told how navigation goes or when it
        // ends.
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
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public View getCustomMiddleView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onMapTypeChanged(int i) {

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
        });
    }

    //设置头像
    public void setHand(String url, ImageView imageView) {
        // The same default avatar is used while loading, when the url is null and when loading
        // fails, so a missing face always falls back to it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        // CircleCrop is applied as the bitmap transform, so every avatar is cropped to a circle
        // before it is placed in the view.
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options).into(imageView);
    }

    //定位权限
    public void startGetPermissionConstants() {
        // If the permission is already held, initmap runs at once. Otherwise a request is made,
        // and only onGranted continues to initmap.
        if (!PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            LogUtils.i("定位权限还没有");
            PermissionUtils.permission(PermissionConstants.LOCATION)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            // When the system asks for a rationale, the request is simply repeated
                            // without any extra explanation to the user.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Only the first granted permission name is logged, although the whole
                            // location group may have been granted.
                            LogUtils.i("给权限了=" + permissionsGranted.get(0));
                            initmap();//注意：必须有定位权限就启动地图
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // On denial, initmap never runs, so no location client exists and the
                            // driver position keeps its defaults.
                            ToastUtils.showShort("您拒绝了我的访问，请自行到设置应用下开启权限");
                            for (int i = 0; i < permissionsDenied.size(); i++) {
                                LogUtils.i("权限拒绝=" + i + ";" + permissionsDenied.get(i));
                            }
                        }
                    })
                    .request();
        } else {
            LogUtils.i("定位权限有了");
            initmap();//注意：必须有定位权限就启动地图
        }
    }

    //初始化地图
    public void initmap() {
        MyLocationStyle myLocationStyle;
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        // 3600000 ms is one hour. As the comment notes, it has no effect in the once-location mode
        // that getLocation sets up.
        myLocationStyle.interval(3600000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        // 开启地图定位
        aMap.setMyLocationEnabled(true);
        //定位监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.i("定位有回调，aMapLocation=" + aMapLocation);
                if (aMapLocation != null) {
                    // Error code 0 means the fix is usable. Only then are the address and
                    // coordinates copied into the driver fields that the rel_dh navigation reads.
                    if (aMapLocation.getErrorCode() == 0) {
                        //获取地址信息
                        String address = aMapLocation.getAddress();
                        LogUtils.i("地址:" + address + "坐标" + aMapLocation.getLatitude() + "，" + aMapLocation.getLongitude());
                        ToastUtils.showLong("当前位置：" + address);
                        driveraddress=address;
                        driverlat=aMapLocation.getLatitude();
                        driverlon=aMapLocation.getLongitude();
                    } else {
                        //定位失败:记录错误信息
                        LogUtils.i("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                        // A failed fix leaves the previous driver position, or the defaults, in
                        // place; the error is only logged and shown as a toast.
                        ToastUtils.showLong("定位失败：" + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        //启动定位流程
        //初始化定位
        mLocationClient = new AMapLocationClient(GaoDeLocationActivity.this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // getLocation needs both mLocationClient and mLocationOption, so it has to run after both
        // have been created above.
        getLocation();
    }

    //截取手机号
    public String showPhone(String phone) {
        String shownPhone;
        // Only an 11-character number is cut, to its last four characters. For example,
        // 12345678901 becomes 8901; any other length is shown in full.
        if (phone.length() == 11) {
            shownPhone = phone.substring(7, 11);
        } else {
            shownPhone = phone;
        }
        return shownPhone;
    }

    //根据不同状态，设置底部
    public void setBottom(OrderResultBean.ResultBean resultBean) {
        // Clears the previous bottom panel before inflating a new one, so repeated selections or
        // refreshes do not stack panels.
        linAddBottom.removeAllViews();
        LogUtils.i("设置底部数据");
        int status=resultBean.getStatus();
        int arrive_time=resultBean.getArrive_time();
        LogUtils.i("开始设置底部数据");
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_button, null);
        linAddBottom.addView(view);
        FrameLayout fam_one = view.findViewById(R.id.fam_one);
        FrameLayout fam_two = view.findViewById(R.id.fam_two);
        FrameLayout fam_three = view.findViewById(R.id.fam_three);
        RelativeLayout rel_four = view.findViewById(R.id.rel_four);
        SlideRightViewDragHelper swipe_right1 = view.findViewById(R.id.swipe_right1);
        SlideRightViewDragHelper swipe_right2 = view.findViewById(R.id.swipe_right2);
        SlideRightViewDragHelper swipe_right3 = view.findViewById(R.id.swipe_right3);
        // Status 1 shows fam_one once arrive_time is above 0 and fam_two before that. Status 2
        // shows fam_three and status 3 shows rel_four. Any other status leaves the visibility as
        // inflated.
        switch (status){
            case 1:
                if (arrive_time>0){
                    fam_one.setVisibility(View.VISIBLE);
                    fam_two.setVisibility(View.GONE);
                    fam_three.setVisibility(View.GONE);
                    rel_four.setVisibility(View.GONE);
                }else {
                    fam_one.setVisibility(View.GONE);
                    fam_two.setVisibility(View.VISIBLE);
                    fam_three.setVisibility(View.GONE);
                    rel_four.setVisibility(View.GONE);
                }
                break;
            case 2:
                fam_one.setVisibility(View.GONE);
                fam_two.setVisibility(View.GONE);
                fam_three.setVisibility(View.VISIBLE);
                rel_four.setVisibility(View.GONE);
                break;
            case 3:
                fam_one.setVisibility(View.GONE);
                fam_two.setVisibility(View.GONE);
                fam_three.setVisibility(View.GONE);
                rel_four.setVisibility(View.VISIBLE);
                break;
        }

        // The parameter named resultBean hides the field, so the field is reached through this to
        // read the trip_no of the passenger at index.
        String tripNo= this.resultBean.getResult().get(index-1).getTrip_no();

        //滑动接单
        swipe_right1.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                LogUtils.i("swipe_right1");
                startUpdataType(AppUrl.startReceive,tripNo);
            }
        });
        //滑动司机到达
        swipe_right2.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                LogUtils.i("swipe_right2");
                startUpdataType(AppUrl.startArrive,tripNo);
            }
        });
        //结束订单
        swipe_right3.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                LogUtils.i("swipe_right3");
                startUpdataType(AppUrl.startFinish,tripNo);
            }
        });


    }


    //请求服务器更改订单状态，结束订单后跳转详情，否则刷新页面
    public void startUpdataType(String type,String tripNo) {
        Map<String, String> map = new HashMap<>();
        // The token comes from the login result held in AppContext, and each request identifies
        // the trip by trip_no.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("trip_no", tripNo);
        Call<ResponseBody> call;
        // type is the endpoint passed straight to sendPostUrlrequest; the same value later decides
        // what happens after success.
        call = AppContext.httpApi.sendPostUrlrequest(type, map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for non-2xx responses. In that case nothing is
                    // shown and the screen is not refreshed.
                    if (response.body() != null) {
                        String responsebody = response.body().string();//实际返回集合
                        // BaseUtils.serverCode decides from the response text whether the server
                        // accepted the change; on rejection, the server's message is shown as a
                        // toast.
                        if (BaseUtils.serverCode(responsebody)) {
                            LogUtils.i("startUpdataType ：" + responsebody);
                            LogUtils.i("startUpdataType sn=：" + tripNo);
                            // Finishing a trip opens the details screen with this trip number and
                            // the current resultMessage. Every other accepted change reloads the
                            // order here.
                            if (type.equals(AppUrl.startFinish)){
                                LogUtils.i("跳转到详情");
                                //跳转该页面
                                Intent intent = new Intent(GaoDeLocationActivity.this, OrderUnderwayMessageDetails.class);
                                intent.putExtra("trip_no",tripNo);
                                intent.putExtra("resultMessage", resultMessage);
                                startActivity(intent);
                            }else {
                                LogUtils.i("刷新页面");
                                // This refreshes with the activity's sn field from the intent, not
                                // with the method's tripNo parameter, which holds the trip_no.
                                startGetMessage(GaoDeLocationActivity.this.sn);
                            }

                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(responsebody));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showLong(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures only show the throwable's text; the order is not
                // refreshed.
                ToastUtils.showLong(t.toString());
            }
        });
    }


    //开始获取订单信息
    public void startGetMessage(String sn) {
        // The loading dialog is closed in both onResponse and onFailure, so every finished call
        // hides it.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        // Unlike the status update, this request sends the serial under the trip_sn key.
        map.put("trip_sn", sn);
        Call<ResponseBody> call;
        call = AppContext.httpApi.sendPostUrlrequest(AppUrl.startGettripSn, map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (response.body() != null) {
                        String responsebody = response.body().string();//实际返回集合
                        if (BaseUtils.serverCode(responsebody)) {
                            LogUtils.i("sn数据返回：" + responsebody);
                            // Storing the fresh response before getData means later navigation to
                            // the details screen forwards the refreshed data. getData then redraws
                            // using the unchanged index.
                            resultMessage = responsebody;
                            getData(resultMessage);
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(responsebody));
                        }
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed; the dialog is already
                    // closed and the screen keeps its old data.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure, the dialog is closed and the previous order data stays on screen
                // without any message.
                loadingDialog.close();
            }
        });
    }

}
