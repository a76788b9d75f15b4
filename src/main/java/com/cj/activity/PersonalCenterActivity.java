/*
 * Shows the profile screen. The avatar URL and display name arrive as the intent extras "pic" and
 * "name". The name goes straight into tvName, and Glide loads the picture into imgHand cropped to
 * a circle. ButterKnife.bind must run after setContentView so that the view fields exist before
 * onCreate uses them. One click handler serves four views: the back row closes the screen, and
 * each of the three rows starts another activity without passing any extras.
 */
package com.cj.activity;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;

/**
 * 个人中心：头像、昵称，进入我的订单、我的钱包、设置
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_hand)
    ImageView imgHand;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_myorder)
    RelativeLayout relMyorder;
    @BindView(R.id.rel_mywallet)
    RelativeLayout relMywallet;
    @BindView(R.id.rel_setting)
    RelativeLayout relSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        // Either extra may be absent, and getStringExtra then returns null. A null name shows
        // empty text, and a null pic makes Glide show the fallback drawable.
        String pic = getIntent().getStringExtra("pic");
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // One default drawable covers three cases: while the image loads, when the model is null
        // and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        Glide.with(this).load(pic).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options).into(imgHand);
    }

    @OnClick({R.id.lin_finish, R.id.rel_myorder, R.id.rel_mywallet, R.id.rel_setting})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the four ids listed in @OnClick are wired to
        // this method, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.rel_myorder:
                startActivity(new Intent(this, OrderActivity.class));
                break;
            case R.id.rel_mywallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.rel_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }
}
