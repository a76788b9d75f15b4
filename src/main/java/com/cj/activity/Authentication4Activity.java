/*
 * Shown after the step 3 submission succeeds. Opening it records progress 4 in shared preferences,
 * and a tap on either lin_finish or tv_next records 5, opens HomePageAuthenticationActivity and
 * closes this screen.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.cj.app.AppConstant;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;

public class Authentication4Activity extends BaseActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_sfz)
    ImageView imgSfz;
    @BindView(R.id.img_clxx)
    ImageView imgClxx;
    @BindView(R.id.img_wfz)
    ImageView imgWfz;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication4);
        ButterKnife.bind(this);
        SPUtils.getInstance().put(AppConstant.AUTHENTICATIONSCHEDULE, 4);
    }
    @OnClick({R.id.lin_finish, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same branch, so the two views behave the same.
            case R.id.tv_next:
            case R.id.lin_finish:
                // Saved before the next screen starts, so the stored progress is already 5 when it
                // opens.
                SPUtils.getInstance().put(AppConstant.AUTHENTICATIONSCHEDULE, 5);
                startActivity(new Intent(this, HomePageAuthenticationActivity.class));
                finish();
                break;
        }
    }
}
