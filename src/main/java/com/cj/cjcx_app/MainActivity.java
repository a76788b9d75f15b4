/*
 * Login screen. On start it restores a saved login reply into AppContext.baseLogingResult and
 * skips ahead. Otherwise it posts mobile and password, stores the whole raw reply on success, and
 * routes to the home or auth page. Both paths end in startToHome, which picks the page from a
 * stored boolean and finishes this activity. ButterKnife binds the views and click handler through
 * MainActivity_ViewBinding.
 */
package com.cj.cjcx_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.activity.AgreementActivity;
import com.cj.activity.HomePageActivity;
import com.cj.activity.HomePageAuthenticationActivity;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.LoginResultBean;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页（启动页）。已保存登录信息时直接进入首页或认证页。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.ed_mobile)
    EditText edMobile;//手机号
    @BindView(R.id.ed_password)
    EditText edPassword;//密码
    @BindView(R.id.tv_login)
    TextView tvLogin;//登录
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;//用户协议

    /**
     * One Gson instance, shared by the saved-login restore and the fresh-login parse.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        gson = new Gson();
        // A stored login (cleared to "" by logout and by a 403) skips the form.
        String loginMessage = SPUtils.getInstance().getString(AppConstant.LOGINMESSAGE);
        // The length check also treats an empty stored value as "not logged in".
        if (loginMessage.length() != 0) {
            LogUtils.i("已登录，直接进入");
            // Set before startToHome so the next page can read the token and user from AppContext.
            AppContext.baseLogingResult = gson.fromJson(loginMessage, LoginResultBean.class);
            startToHome();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startLogin();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    //登录
    public void startLogin() {
        // Input is trimmed, so whitespace-only fields count as empty and are rejected below.
        String mobile = edMobile.getText().toString().trim();
        String password = edPassword.getText().toString().trim();
        if (mobile.length() == 0) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (password.length() == 0) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        // Shown only after both checks pass. Each callback path below closes it first.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // The request is asynchronous; the result arrives in onResponse or onFailure on the
        // Retrofit callback executor.
        AppContext.httpApi.sendPostUrlrequest(AppUrl.login, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    // A null body closes the dialog and shows nothing else.
                    if (response.body() != null) {
                        // The body can be read only once, so the text is kept for the check, the
                        // store and the parse.
                        String string = response.body().string();
                        // BaseUtils.serverCode decides success from the raw text. Failures log the
                        // text and toast the server's message.
                        if (BaseUtils.serverCode(string)) {
                            // The reply holds the token, so only the driver id is logged.
                            SPUtils.getInstance().put(AppConstant.LOGINMESSAGE, string);
                            AppContext.baseLogingResult = gson.fromJson(string, LoginResultBean.class);
                            LogUtils.i("登录成功，司机id=" + AppContext.baseLogingResult.getResult().getUser().getId());
                            startToHome();
                        } else {
                            BaseUtils.logServerMessage(AppUrl.login, string);
                            ToastUtils.showLong(BaseUtils.serverErrorMessage(string));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                loadingDialog.close();
                // Network failures show the raw throwable text to the user as well as logging it.
                ToastUtils.showLong(throwable.toString());
                BaseUtils.logServerErrorMessage(AppUrl.login, throwable.toString());
            }
        });
    }

    //认证通过进首页，否则进认证页
    public void startToHome() {
        // A boolean never stored reads as false, so the auth page is the default route.
        if (SPUtils.getInstance().getBoolean(AppConstant.AUTHENTICATIONTYPE)) {
            startActivity(new Intent(this, HomePageActivity.class));
        } else {
            startActivity(new Intent(this, HomePageAuthenticationActivity.class));
        }
        // Finishing removes the login screen from the back stack, so Back from the next page does
        // not return here.
        finish();
    }
}
