/*
 * Wallet screen that shows the user's balance and whether a WeChat account is linked, fetched from
 * the server each time the screen resumes. startGetMessage posts the login token, parses the reply
 * into a WalletBean and passes it to setInit, which fills the labels and the Balance and wxBound
 * fields. onViewClicked reads those fields: the balance goes to the withdrawal screen, and wxBound
 * decides between a toast and opening the WeChat mini program through gotoWachat. weChatAuthLogin
 * fetches the WeChat profile through UMShareAPI and only logs the unionid and shows it in a toast.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppConstant;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.WalletBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {



    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.lin_cz)
    LinearLayout linCz;
    @BindView(R.id.rel_myorder)
    RelativeLayout relMyorder;
    @BindView(R.id.rel_withdrawdeposit)
    RelativeLayout relWithdrawdeposit;
    @BindView(R.id.rel_wx)
    RelativeLayout relWx;
    @BindView(R.id.tv_openid)
    TextView tvOpenid;
 /**
  * Created in onCreate and used in the response callback, which runs after onResume, so it is set
  * by the time it is read.
  */
 private  Gson gson;

    /**
     * Balance as text from the last reply. It stays null until the first successful fetch, and
     * until then the withdrawal screen gets a null extra.
     */
    private  String Balance;
    /**
     * Stays false until setInit sees a non-empty openid, so the link action remains available
     * while the first fetch is pending.
     */
    private  Boolean wxBound=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        gson=new Gson();


    }

    /**
     * Fetching here rather than in onCreate refreshes the balance and link state whenever the
     * screen comes back to the foreground, for example after the withdrawal screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startGetMessage();
    }

    @OnClick({R.id.lin_finish, R.id.lin_cz, R.id.rel_myorder, R.id.rel_withdrawdeposit,R.id.rel_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_cz:

                Intent intent = new Intent(this, WithdrawDepositActivity.class);
                intent.putExtra("Balance",Balance);
                startActivity(intent);
                break;
            case R.id.rel_myorder:
                Intent intent2 = new Intent(this, WithdrawDepositRecordActivity.class);
                // type "1" opens the record list from this row, and type "2" opens it from the
                // withdrawal row. The record screen decides what each value means.
                intent2.putExtra("type","1");
                startActivity(intent2);

                break;
            case R.id.rel_withdrawdeposit:
                Intent intent1 = new Intent(this, WithdrawDepositRecordActivity.class);
                intent1.putExtra("type","2");
                startActivity(intent1);
                break;
            case R.id.rel_wx:
                if(wxBound)
                {
                    ToastUtils.showLong("您已经绑定完成！");
                }else
                {
                    gotoWachat();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the loading dialog until either callback closes it. AppContext.baseLogingResult must
     * already be set, because the token is read from it before the request is sent.
     */
    public void startGetMessage() {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        Call<ResponseBody> walletCall = AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetWallet, map);
        // Retrofit runs these callbacks on the main thread, so they can update views and the
        // dialog directly.
        walletCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();


                try {
                    // A null body skips the rest, so apart from closing the dialog the user sees
                    // nothing. string() reads the body once, so mMessage is the only copy.
                    if (response.body() != null) {
                        String mMessage = response.body().string();
                        // BaseUtils.serverCode decides success from the reply text. On failure,
                        // the message taken out by serverErrorMessage is shown in a toast instead.
                        if (BaseUtils.serverCode(mMessage)) {
                            LogUtils.i("我的钱包 服务器返回 ："+mMessage);
                           WalletBean bean=gson.fromJson(mMessage,WalletBean.class);

                            setInit(bean);
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(mMessage));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.close();
                // Network failures and request failures are shown as the raw text of the
                // throwable.
                ToastUtils.showLong(t.toString());
            }
        });
    }
    public void setInit(WalletBean bean)
    {
        tvMoney.setText(bean.getResult().getBalance());
          Balance=bean.getResult().getBalance();
        // Any non-empty openid counts as linked, and an empty one counts as not linked.
        if(bean.getResult().getOpenid().length()!=0)
        {
            tvOpenid.setText("已绑定");

            wxBound=true;
        }else
        {
            tvOpenid.setText("未绑定");
            wxBound=false;
        }
    }

    //跳转微信小程序授权登陆
    public void gotoWachat()
    {

        final IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.APPID);

        final String pagePath=  AppConstant.APPpath;

        // Adds the user's id as the driverId query parameter, so user id 42 gives APPpath followed
        // by ?driverId=42.
        String path = pagePath+"?driverId="+ AppContext.baseLogingResult.getResult().getUser().getId();   // 带参数的路径

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        // userName picks the mini program to open, and the release type selects its published
        // build.
        req.userName = AppConstant.APPUSERNAME;
        req.path = path;
       req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        api.sendReq(req);

    }
    //原生授权登陆
    public void weChatAuthLogin() {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //通过map中的key值拿到unionId
                String unionId = data.get("unionid");
                // The unionid is read from the profile map under the key "unionid". If that key is
                // absent, the log line and the toast show null.
                LogUtils.i("unionid=" + unionId);
                ToastUtils.showLong("unionid=" + unionId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                //授权出错的回调
                LogUtils.i("报错了："+throwable.toString());
                ToastUtils.showLong("报错了："+throwable.toString());

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                //授权取消的回调
            }
        };

        // Starts the profile fetch, and its results arrive in umAuthListener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }
}
