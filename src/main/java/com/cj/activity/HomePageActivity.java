/*
 * Shows the driver's home screen, switches between taking orders and resting, and shows pop-ups
 * for pushed order messages. onCreate binds the views, sets up the list, asks for permissions,
 * starts two services and the socket client. Each onResume fetches the home data with
 * startGetMessage and then shows any message waiting in AppContext.AppWebMessage. A good response
 * is parsed into mainResultBean, and setData draws it. The working state lives in carType and in
 * the AppContext flags that setData writes. The toggle button sends the opposite state with
 * startSetDiverType, and a good reply fetches the home data again, so the screen always follows
 * the server's state.
 */
package com.cj.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.DiverCarTypeBean;
import com.cj.bean.MainResultBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.service.DetectionService;
import com.cj.service.WebService;
import com.cj.utils.BaseUtils;
import com.cj.utils.CHwebSocketClient;
import com.cj.utils.LineBreakLayout;
import com.cj.utils.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */
public class HomePageActivity extends BaseActivity {
    @BindView(R.id.img_hand)
    ImageView imgHand;
    @BindView(R.id.img_wangfan)
    ImageView imgWangfan;
    @BindView(R.id.tv_startaddress)
    TextView tvStartaddress;
    @BindView(R.id.tv_endaddress)
    TextView tvEndaddress;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.tv_day_order_number)
    TextView tvDayOrderNumber;
    @BindView(R.id.tv_day_passenger)
    TextView tvDayPassenger;
    @BindView(R.id.tv_day_order_money)
    TextView tvDayOrderMoney;
    @BindView(R.id.tv_drawout)
    TextView tvDrawout;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.lin_tocenter)
    LinearLayout linTocenter;
    @BindView(R.id.tv_evaluate_mynumber)
    TextView tvEvaluateMynumber;
    @BindView(R.id.tv_evaluate_grade)
    TextView tvEvaluateGrade;
    @BindView(R.id.lin_myevaluate)
    LinearLayout linMyevaluate;
    @BindView(R.id.rel_homepage_all)
    RelativeLayout relHomepageAll;
    @BindView(R.id.order_recycle)
    RecyclerView orderRecycle;
    @BindView(R.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;

    /**
     * Created in onCreate after the views are bound; both network callbacks use it to parse
     * response bodies.
     */
    private Gson gson;
    /**
     * Set only in setData from the server's driving_status. The toggle button reads it to choose
     * which status to send, so before the first good load it sends 1 (start taking orders).
     */
    private Boolean carType = false;//true表示接单，false表示休息中
    /**
     * Stays null until the first good parse. If a later response fails to parse, the exception is
     * caught and this keeps its earlier value, so setData shows the earlier data again.
     */
    private MainResultBean mainResultBean = null;
    /**
     * Filled from the label layout each time initLael rebuilds the labels.
     */
    private List<String> selectedLables;
    /**
     * Copy of AppContext.AppWebMessage taken when getWebStockShowDialog last ran.
     */
    public String webMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        // Must run before init(), because init uses orderRecycle, which is null until ButterKnife
        // binds it.
        ButterKnife.bind(this);
        init();
        gson = new Gson();
        getNewpermission();
        // Both services are started each time this activity is created; startService on a running
        // service only delivers a new start intent.
        startService(new Intent(this, WebService.class));
        startService(new Intent(this, DetectionService.class));
        // Turns on LogUtils file output to AppConstant.WRITEMESSAGEPATH. getNewpermission sets
        // this again once storage access is granted.
        LogUtils.getConfig().setLog2FileSwitch(true).setDir(new File(AppConstant.WRITEMESSAGEPATH));
        CHwebSocketClient.initialize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is closed in both the response and the failure callback of the
        // request started next, or right away when no request is sent.
        loadingDialog.show();
        startGetMessage();
        // Runs on every resume, so a push message saved while this screen was hidden is shown when
        // the driver comes back.
        getWebStockShowDialog();
    }

    /**
     * Needs mainResultBean to be non-null with result, driver, line and today present; it is only
     * called after a good parse. It rebuilds the whole screen, the list adapter and the labels on
     * each call.
     */
    public void setData() {
        tvCarName.setText(mainResultBean.getResult().getDriver().getNickname());//昵称
        tvStartaddress.setText(mainResultBean.getResult().getDriver().getLine().getStart_city());
        tvEndaddress.setText(mainResultBean.getResult().getDriver().getLine().getDest_city());
        tvDayOrderNumber.setText(mainResultBean.getResult().getToday().getOrder() + "\n今日订单数");
        tvDayPassenger.setText(mainResultBean.getResult().getToday().getPassenger() + "\n今日乘客");
        tvDayOrderMoney.setText(mainResultBean.getResult().getToday().getIncome() + "\n今日收益");
        //接单和休息类型
        int type = mainResultBean.getResult().getDriver().getDriving_status();
        // Only status 0 means resting. Any other value, for example 1 or 2, sets carType to true.
        if (type == 0) {
            carType = false;//收车
        } else {
            carType = true;//出车
        }
        if (carType) {
            tvRest.setText("接单中");
            tvDrawout.setText("收车");
            orderRecycle.setVisibility(View.VISIBLE);
            linMyevaluate.setVisibility(View.GONE);
            // The shared flag stops a second socket start when the screen refreshes while already
            // taking orders. The resting branch does not clear it.
            if (!AppContext.webStockConnected) {
                AppContext.webStockConnected = true;
                CHwebSocketClient.init(true);
            }
            // Turns keep-alive pings on while taking orders and off while resting. The socket
            // client reads this shared flag.
            AppContext.startSendPingPong = true;
        } else {
            tvRest.setText("休息中");
            tvDrawout.setText("出车");
            orderRecycle.setVisibility(View.GONE);
            linMyevaluate.setVisibility(View.VISIBLE);
            AppContext.startSendPingPong = false;
        }
        // The default head image is shown while loading, when the URL is null and when loading
        // fails; CircleCrop makes the avatar round.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        Glide.with(this).load(mainResultBean.getResult().getDriver().getFace()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options).into(imgHand);
        List<MainResultBean.ResultBean.TripBean> trip = mainResultBean.getResult().getTrip();
        //adapter
        Myadapter myadapter = new Myadapter(R.layout.adapter_order, trip);
        orderRecycle.setAdapter(myadapter);
        // The "no orders" toast shows only while taking orders. While resting the list is hidden
        // anyway.
        if (carType) {
            if (trip.size() == 0) {
                ToastUtils.showLong("暂无订单");
            }
        }
        //标签
        initLael();
        tvEvaluateMynumber.setText("我的评价");
        tvEvaluateGrade.setText(mainResultBean.getResult().getDriver().getEvaluate() + "分");
    }

    /**
     * Each tag is a list whose first entry is the label text and whose second entry goes in
     * parentheses. For example, ["A","3"] becomes "A(3)". A tag with fewer than two entries would
     * throw IndexOutOfBoundsException.
     */
    private void initLael() {
        // The old labels are cleared first, because this runs on every refresh and would otherwise
        // add the labels again.
        lineBreakLayout.removeAllViews();
        List<String> labels = new ArrayList<>();
        List<List<String>> tags = mainResultBean.getResult().getDriver().getTags();
        for (int i = 0; i < tags.size(); i++) {
            List<String> strings = tags.get(i);
            labels.add(strings.get(0) + "(" + strings.get(1) + ")");
        }
        lineBreakLayout.setLables(labels, true);
        selectedLables = lineBreakLayout.getSelectedLables();
    }


    /**
     * Called once from onCreate. Calling it again would add another SpaceItemDecoration and double
     * the gap between items.
     */
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderRecycle.addItemDecoration(new SpaceItemDecoration(50));
        orderRecycle.setLayoutManager(manager);
    }

    @OnClick({R.id.tv_rest, R.id.tv_drawout, R.id.lin_tocenter, R.id.lin_myevaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rest:
                Intent intent = new Intent(this, AgreementActivity.class);
                break;
            case R.id.tv_drawout:
                // The opposite of the current state is sent: 0 to stop, 1 to start. The socket is
                // opened or closed at once, before the server replies; carType itself changes only
                // when the refreshed home data comes back.
                if (carType) {
                    startSetDiverType(0);//0是收车
                    CHwebSocketClient.init(false);
                } else {
                    startSetDiverType(1);//1是出车
                    CHwebSocketClient.init(true);
                }
                break;
            case R.id.lin_tocenter:
                Intent intent1 = new Intent(this, PersonalCenterActivity.class);
                // Before the first good load the center opens without "pic" and "name" extras.
                if (mainResultBean != null) {
                    intent1.putExtra("pic", mainResultBean.getResult().getDriver().getFace());
                    intent1.putExtra("name", mainResultBean.getResult().getDriver().getNickname());
                }
                startActivity(intent1);
                break;
            case R.id.lin_myevaluate:
                Intent intent2 = new Intent(this, EvaluateActivity.class);
                startActivity(intent2);
                break;
        }
    }

    //获取首页显示消息
    public void startGetMessage() {
        // Without a login result there is no token to send, so the dialog is closed here and no
        // request is made.
        if (AppContext.baseLogingResult == null) {
            loadingDialog.close();
            ToastUtils.showLong("获取数据异常");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startMainMessage, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                // Passes the HTTP status to BaseUtils.gotoLogin before the body is read, so that
                // helper can react to the status whatever the body holds.
                BaseUtils.gotoLogin(response.code(), HomePageActivity.this);
                try {
                    if (null != response.body()) {
                        // A ResponseBody can be read only once, so the text is kept in string and
                        // used for logging, the code check and parsing.
                        String string = response.body().string();
                        BaseUtils.logServerMessage(AppUrl.startMainMessage, string);
                        // BaseUtils.serverCode decides whether the JSON reports success. If not,
                        // the server's own error text is shown in a toast.
                        if (BaseUtils.serverCode(string)) {
                            LogUtils.i("首页数据返回：" + string);
                            try {
                                mainResultBean = gson.fromJson(string, MainResultBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // If parsing fails on the first load, mainResultBean is still null, so
                            // the content area is hidden instead of calling setData.
                            if (mainResultBean != null) {
                                setData();
                            } else {
                                ToastUtils.showLong("数据异常");
                                relHomepageAll.setVisibility(View.GONE);//数据异常，隐藏首页内容
                            }
                        } else {
                            LogUtils.i("？？？？=" + BaseUtils.serverErrorMessage(string));
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(string));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.close();
                ToastUtils.showLong(throwable.toString());
                BaseUtils.logServerErrorMessage(AppUrl.startMainMessage, throwable.toString());
            }
        });
    }

    //订单提醒
    public void showDialog(String number, String no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.order_dialog, null);
        TextView tvNumber = view.findViewById(R.id.tv_number_order);
        tvNumber.setText("您有" + number + "个新订单");
        TextView tvIamok = view.findViewById(R.id.tv_iamok);
        Dialog dialog = builder.create();
        dialog.show();
        // The dialog can be closed only through its button, so the driver has to acknowledge it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The builder has no view, so the custom layout is set on the dialog's window after
        // show(), and it replaces the default content.
        dialog.getWindow().setContentView(view);
        tvIamok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                LogUtils.i("no=" + no);
                Intent intent = new Intent(HomePageActivity.this, OrderUnderwayActivity.class);
                intent.putExtra("sn", no);
                startActivity(intent);
            }
        });
    }

    //接单被驳回提示框
    public void showRemoveDialog(String strMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.order_remove_dialog, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvIamok = view.findViewById(R.id.tv_iamok);
        tvMessage.setText(strMessage);
        tvIamok.setText("知道了");
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        tvIamok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //接单被驳回提示框
    public void showRemoveDialog(String strMessage, String yes, String trip_no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.order_remove_dialog, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvIamok = view.findViewById(R.id.tv_iamok);
        tvMessage.setText(strMessage);
        tvIamok.setText("知道了");
        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        tvIamok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //跳转操作界面
                Intent intent = new Intent(HomePageActivity.this, OrderUnderwayMessageDetails.class);
                intent.putExtra("trip_no", trip_no);
                startActivity(intent);
            }
        });
    }

    //司机端出车和收车
    public void startSetDiverType(int status) {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Unlike startGetMessage, this reads the login result without checking it for null first.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("status", status + "");
        AppContext.httpApi.sendPostUrlrequest(AppUrl.diverSetTypeMessage, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (null != response.body()) {
                        String string = response.body().string();
                        if (BaseUtils.serverCode(string)) {
                            LogUtils.i("设置出车和收车状态：" + string);
                            // The body is parsed only after serverCode has accepted it.
                            DiverCarTypeBean diverCarTypeBean = gson.fromJson(string, DiverCarTypeBean.class);
                            ToastUtils.showLong(diverCarTypeBean.getResult());
                            startGetMessage();
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(string));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.close();
                ToastUtils.showLong(throwable.toString());
            }
        });
    }

    //请求一系列的权限
    public void startGetPermissionConstants() {
        if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            LogUtils.i("相机权限");
            PermissionUtils.permission(PermissionConstants.STORAGE)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Reads the first granted entry; onGranted is only called with at
                            // least one permission.
                            LogUtils.i("给权限了=" + permissionsGranted.get(0));
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            ToastUtils.showShort("您拒绝了我的访问，请自行到设置应用下开启权限");
                            // Only the permissions in permissionsDenied are logged, with their
                            // index.
                            for (int i = 0; i < permissionsDenied.size(); i++) {
                                LogUtils.i("权限拒绝=" + i + ";" + permissionsDenied.get(i));
                            }
                        }
                    });
        } else {
            LogUtils.i("读写有了");
        }
    }

    //适配器
    public class Myadapter extends BaseQuickAdapter<MainResultBean.ResultBean.TripBean, BaseViewHolder> {

        public Myadapter(int layoutResId, List<MainResultBean.ResultBean.TripBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainResultBean.ResultBean.TripBean bean) {
            helper.setText(R.id.tv_time, bean.getStart_time());
            // City and address are joined with no space, for example "X" and "Y" become "XY".
            helper.setText(R.id.tv_start, bean.getStart_city() + bean.getStart_address());
            helper.setText(R.id.tv_end, bean.getDest_city() + bean.getDest_address());
            helper.setText(R.id.tv_personnumber, bean.getUser_num() + "人");
            helper.setText(R.id.tv_order_number, bean.getOrder_num() + "单");
            // The amount is shown as a yuan sign followed by the server's value as it is.
            helper.setText(R.id.tv_money, "￥" + bean.getTotal_money() + "");
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvTypeBg = helper.getView(R.id.tv_type_bg);
            tvType.setTextColor(getResources().getColor(R.color.order_underway));
            tvType.setText("执行中");
            tvType.setText("");
            //跳转
            LinearLayout linAllGoto = helper.getView(R.id.lin_all_goto);
            // Tapping anywhere on the row opens the running-order screen for that trip, with the
            // trip's sn as text.
            linAllGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转操作界面
                    Intent intent = new Intent(HomePageActivity.this, OrderUnderwayActivity.class);
                    intent.putExtra("sn", bean.getTrip_sn() + "");
                    startActivity(intent);
                }
            });
        }
    }

    //获取弹窗信息的显示
    public void getWebStockShowDialog() {
        webMessage = AppContext.AppWebMessage;
        // An empty string means no message is waiting.
        if (webMessage.length() != 0) {
            try {
                LogUtils.i("收到的消息=" + webMessage);
                JSONObject obj = new JSONObject(webMessage);
                String notify_type = obj.getString("notify_type");
                // "new" reports new orders: order_num is shown as the count and trip_sn becomes
                // the order opened by the button.
                if (notify_type.equals("new")) {
                    String notify_msg = obj.getString("notify_msg");
                    String trip_sn = obj.getString("trip_sn");
                    // getInt also takes a number sent as a string, for example "2", and throws
                    // JSONException if neither works, which skips the dialog.
                    int order_num = obj.getInt("order_num");
                    LogUtils.i("trip_sn=" + trip_sn);
                    showDialog(order_num + "", trip_sn + "");
                    AppContext.AppWebMessage = "";
                } else if (notify_type.equals("remove")) {
                    String notify_msg = obj.getString("notify_msg");
                    showRemoveDialog(notify_msg);
                    AppContext.AppWebMessage = "";
                } else if (notify_type.equals("reform")) {//订单有变更
                    String notify_msg = obj.getString("notify_msg");
                    showRemoveDialog(notify_msg);
                    AppContext.AppWebMessage = "";
                } else if (notify_type.equals("trip_finish")) {//行程结束
                    String notify_msg = obj.getString("notify_msg");
                    String trip_no = obj.getString("trip_no");
                    // A finished trip puts the trip number before the server text, for example
                    // trip_no "T1" and message "M" give "行程单号：T1;M".
                    showRemoveDialog("行程单号：" + trip_no + ";" + notify_msg);
                    AppContext.AppWebMessage = "";
                } else if (notify_type.equals("trip_cancel")) {//取消行程
                    String notify_msg = obj.getString("notify_msg");
                    showRemoveDialog(notify_msg);
                    AppContext.AppWebMessage = "";
                } else if (notify_type.equals("trip_cancel_designate")) {//取消指派订单
                    String notify_msg = obj.getString("notify_msg");
                    showRemoveDialog(notify_msg);
                    AppContext.AppWebMessage = "";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for four permissions at once through Acp. onGranted runs only when all four are
     * granted, and only then are file logging, the test file and the crash handler set up; if any
     * is refused, just a log line is written.
     */
    public void getNewpermission() {
        Acp.getInstance(this).
                request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_PHONE_STATE
                                        , Manifest.permission.SEND_SMS)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //全部给予了权限
                                LogUtils.i("有权限了");
                                LogUtils.getConfig().setLog2FileSwitch(true).setDir(new File(AppConstant.WRITEMESSAGEPATH));
                                // Makes sure that file exists under external storage and logs
                                // whether that worked. It needs the write permission that was just
                                // granted.
                                LogUtils.i("a=" + FileUtils.createOrExistsFile(Environment
                                        .getExternalStorageDirectory() + "/AAA/a.txt"));
                                // Sets up the crash handler so that each crash's details are
                                // written through BaseUtils.writeLog.
                                CrashUtils.init(new CrashUtils.OnCrashListener() {
                                    @Override
                                    public void onCrash(CrashUtils.CrashInfo crashInfo) {
                                        //写入
                                        BaseUtils.writeLog(crashInfo.toString());
                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                //供权限失败
                                LogUtils.i("拒绝了");
                            }
                        });
    }
}
