/*
 * Home screen for a driver who is not yet verified. On every resume it posts the login token to
 * the main-message URL and reads the driver's is_auth value: 1 moves on to HomePageActivity, 2
 * shows the pending state, and 3 lists the failed review steps. On failure the steps are written
 * as 1 (card), 2 (car) and 3 (crime) into the shared AppContext.authenticationAgainlist, and the
 * AUTHENTIAGAIN preference is set. The authentication button reads both of these later to choose
 * which screen to reopen; without the flag it starts from Authentication0Activity. The phone
 * permission is requested once, at creation.
 */
package com.cj.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.MainResultNoneBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 主页 未认证
 * */
public class HomePageAuthenticationActivity extends BaseActivity {
    @BindView(R.id.lin_tocenter)
    LinearLayout linTocenter;
    @BindView(R.id.tv_title_none)
    TextView tvTitleNone;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_message)
    TextView tvTypeMessage;
    @BindView(R.id.tv_type_message_bottom)
    TextView tvTypeMessageBottom;

    /**
     * Created in onCreate, which runs before the first onResume request, so the response handler
     * always has a parser.
     */
    private Gson gson;
    /**
     * Holds the latest parsed response and is replaced on every resume.
     */
    private MainResultNoneBean mainResultBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_homepage_noauthentication);
        /*加载控件*/
        ButterKnife.bind(this);
        /*加载json解析*/
        gson = new Gson();
        /*请求获取权限*/
        startGetPermissionConstants();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a review completed while the driver was on
        // another screen is picked up without restarting.
        startGetMessage();
    }

    @OnClick({R.id.tv_authentication, R.id.lin_tocenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_authentication:
                // With the re-authentication flag set, the lowest entry of authenticationAgainlist
                // picks the screen: 1 card, 2 car, 3 crime. An empty list or any other value makes
                // the click do nothing.
                if (SPUtils.getInstance().getBoolean(AppConstant.AUTHENTIAGAIN)) {
                    //需要再次认证
                    if (AppContext.authenticationAgainlist.size() != 0) {
                        int step = BaseUtils.getMin(AppContext.authenticationAgainlist);
                        switch (step) {
                            case 1:
                                startActivity(new Intent(HomePageAuthenticationActivity.this, Authentication1Activity.class));
                                break;
                            case 2:
                                startActivity(new Intent(HomePageAuthenticationActivity.this, Authentication2Activity.class));
                                break;
                            case 3:
                                startActivity(new Intent(HomePageAuthenticationActivity.this, Authentication3Activity.class));
                                break;

                        }
                    }
                } else {
                    //需要从第一条开始认证
                    startActivity(new Intent(HomePageAuthenticationActivity.this, Authentication0Activity.class));
                }
                break;
            case R.id.lin_tocenter:
                // The center screen is never opened from here. The driver is only told to verify
                // first.
                ToastUtils.showLong("请先认证");
                break;
        }
    }


    public void startGetMessage() {
        Map<String, String> params = new HashMap<>();
        // Needs AppContext.baseLogingResult and its result to be present, meaning login has
        // completed. Otherwise this line throws before any request is sent.
        params.put("token", AppContext.baseLogingResult.getResult().getToken());
        // The request runs in the background. On Android, Retrofit delivers the callbacks on the
        // main thread, which lets the handlers below change views directly.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startMainMessage, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Closed in both callbacks, so the dialog goes away whatever the outcome.
                loadingDialog.close();
                try {
                    // Retrofit leaves the body null for non-success HTTP statuses. In that case
                    // nothing happens beyond closing the dialog.
                    if (response.body() != null) {
                        // The body can be read only once, so this single string feeds both the
                        // Gson parse and the manual JSONObject walk below.
                        String json = response.body().string();
                        if (BaseUtils.serverCode(json)) {
                            LogUtils.i("未认证页面，获取认证状态 ，数据返回：" + json);
                            mainResultBean = gson.fromJson(json, MainResultNoneBean.class);
                            // Gson returns null for an empty string, and that case is treated as
                            // still waiting for review.
                            if (mainResultBean == null) {
                                ToastUtils.showLong("请等待客服认证");
                            } else {
                                //认证通过
                                if (mainResultBean.getResult().getDriver().getIs_auth() == 1) {
                                    // Records the verified state in preferences. finish then
                                    // removes this screen so that Back does not return to it.
                                    SPUtils.getInstance().put(AppConstant.AUTHENTICATIONTYPE, true);
                                    Intent intent2 = new Intent(HomePageAuthenticationActivity.this, HomePageActivity.class);
                                    startActivity(intent2);
                                    finish();
                                }
                                //等待审核
                                else if (mainResultBean.getResult().getDriver().getIs_auth() == 2) {
                                    tvTypeMessageBottom.setText("- 审核中 -");
                                    tvType.setText("- 审核中 -");
                                    tvTypeMessage.setText("您的认证正在加急审核中，请耐心等待");
                                    // While the review is pending the button is dead, so the
                                    // driver cannot restart the flow.
                                    tvAuthentication.setClickable(false);
                                }
                                //认证失败
                                else if (mainResultBean.getResult().getDriver().getIs_auth() == 3) {
                                    // A review that was pending made the button dead; a failed one
                                    // lets the driver start the redo.
                                    tvAuthentication.setClickable(true);
                                    try {
                                        // Each level is read as a string and parsed again to reach
                                        // the audit object. For example, with audit {"car":"x"}
                                        // the list becomes [2] and the message becomes 车辆信息失败：x.
                                        // If any level is missing, the JSONException skips
                                        // everything below, so the list, preferences and texts
                                        // keep their earlier values.
                                        String result = new JSONObject(json).getString("result");
                                        String driver = new JSONObject(result).getString("driver");
                                        String audit = new JSONObject(driver).getString("audit");
                                        JSONObject jsonObject = new JSONObject(audit);
                                        Iterator<String> iterator = jsonObject.keys();
                                        // Messages for several failed steps are joined with no
                                        // separator, in the order the iterator yields the keys.
                                        String type_message = "";
                                        // Only this review's failed steps are kept; steps of an
                                        // earlier failure or refresh are dropped.
                                        AppContext.authenticationAgainlist.clear();
                                        // Keys other than card, car and crime are logged but
                                        // neither listed nor shown.
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            String value = jsonObject.getString(key);
                                            LogUtils.i("key=" + key + "；value=" + value);
                                            if (key.equals("card")) {
                                                type_message = type_message + "身份信息失败：" + value;
                                                //有认证失败 就把他添加到集合中去
                                                AppContext.authenticationAgainlist.add(1);
                                            } else if (key.equals("car")) {
                                                type_message = type_message + "车辆信息失败：" + value;
                                                AppContext.authenticationAgainlist.add(2);
                                            } else if (key.equals("crime")) {
                                                type_message = type_message + "无犯罪证明信息失败：" + value;
                                                AppContext.authenticationAgainlist.add(3);
                                            }
                                        }
                                        // If audit holds none of the three keys, the list stays
                                        // empty while AUTHENTIAGAIN is still set. A tap on the
                                        // button then does nothing.
                                        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONTYPE, false);
                                        SPUtils.getInstance().put(AppConstant.AUTHENTIAGAIN, true);
                                        tvTypeMessageBottom.setText("- 审核失败 -");
                                        tvType.setText("- 审核失败 -");
                                        tvTypeMessage.setText(type_message);
                                        // Only logs the rebuilt list.
                                        for (int j = 0; j < AppContext.authenticationAgainlist.size(); j++) {
                                            LogUtils.i("有=" + AppContext.authenticationAgainlist.get(j));
                                        }
                                        ToastUtils.showLong("认证失败 " + type_message);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        } else {
                            // When BaseUtils.serverCode rejects the reply, the server's error text
                            // is shown and the screen is left unchanged.
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(json));
                        }
                    }
                } catch (IOException e) {
                    // Covers a failure while reading the body stream.
                    e.printStackTrace();
                    ToastUtils.showLong(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                // On a network failure the throwable's text is shown and the screen keeps its
                // previous state.
                ToastUtils.showLong(t.toString());
            }
        });
    }

    /*
     * 获取权限*/
    public void startGetPermissionConstants() {
        // When the PHONE group is already granted, nothing is requested.
        boolean phone_permission = PermissionUtils.isGranted(PermissionConstants.PHONE);
        if (!phone_permission) {
            LogUtils.i("手机权限");
            PermissionUtils.permission(PermissionConstants.PHONE)
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // again(true) continues the system request after the rationale step
                            // without showing the user anything first.
                            shouldRequest.again(true);
                        }
                    }).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    LogUtils.i("给权限了=" + permissionsGranted.get(0));
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Only a toast is shown. The screen keeps working without the permission.
                    ToastUtils.showShort("您拒绝了我的访问，请自行到设置应用下开启权限");
                    for (int i = 0; i < permissionsDenied.size(); i++) {
                        LogUtils.i("权限拒绝=" + i + ";" + permissionsDenied.get(i));
                    }
                }
            }).request();
        } else {
            LogUtils.i("定位权限有了");
        }

    }
}
