/*
 * Lets the driver request a withdrawal. onCreate shows the balance passed in the "Balance" extra.
 * A tap on tv_withdraw reads the trimmed amount, shows a prompt if it is empty, and otherwise
 * posts token and money to the withdraw URL through the shared HttpApi. On a success code the
 * reply's "result" text is shown and the screen closes; on any other code the server's error
 * message is shown and the screen stays open. A loading dialog covers the request and is closed in
 * both callbacks.
 */
package com.cj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.DiverCarTypeBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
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
 * 提现：显示可提现余额，输入金额后提交提现
 */
public class WithdrawDepositActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Created in onCreate before any request can be sent, because startWithdraw's callback uses it
     * to parse the reply.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        ButterKnife.bind(this);
        gson = new Gson();
        // If the extra is missing, the label shows the text "null", because string concatenation
        // renders a null reference that way.
        String balance = getIntent().getStringExtra("Balance");
        tvBalance.setText("可提现余额：" + balance + "元");
    }

    @OnClick({R.id.lin_finish, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.tv_withdraw:
                // Only an empty field is rejected and the text is never parsed. For example, "
                // 12.5 " is sent as "12.5", and non-numeric text is sent unchanged.
                String money = etMoney.getText().toString().trim();
                if (money.length() == 0) {
                    ToastUtils.showLong("请输入提现金额");
                } else {
                    startWithdraw(money);
                }
                break;
        }
    }

    //提交提现
    public void startWithdraw(String money) {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // Requires a completed login, because baseLogingResult and its result are dereferenced
        // here.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("money", money);
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startWithdraw, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    if (response.body() != null) {
                        // body().string() reads the whole reply and can be consumed only once. The
                        // text is therefore kept in a local for logging, the code check and
                        // parsing.
                        String string = response.body().string();
                        BaseUtils.logServerMessage(AppUrl.startWithdraw, string);
                        if (BaseUtils.serverCode(string)) {
                            LogUtils.i("提现返回 ：" + string);
                            // The reply has the form {"code":200,"result":"..."}, so the bean
                            // exposes the server's message as its result.
                            DiverCarTypeBean bean = gson.fromJson(string, DiverCarTypeBean.class);
                            ToastUtils.showLong(bean.getResult());
                            // Closing only on success keeps the entered amount on screen after a
                            // rejected request.
                            finish();
                        } else {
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
                // A transport or call failure shows the throwable text to the user and also logs
                // it against the withdraw URL.
                ToastUtils.showLong(throwable.toString());
                BaseUtils.logServerErrorMessage(AppUrl.startWithdraw, throwable.toString());
            }
        });
    }
}
