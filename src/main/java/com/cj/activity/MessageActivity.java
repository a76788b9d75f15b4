/*
 * Driver profile screen. It fills its texts and authentication badge, loads a round avatar with
 * Glide, and opens the edit screen or the evaluation screen from its buttons, while the back row
 * closes it.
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

public class MessageActivity extends BaseActivity {
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.lin_compile)
    LinearLayout linCompile;
    @BindView(R.id.rel_grade)
    RelativeLayout relGrade;
    @BindView(R.id.rel_authentication)
    RelativeLayout relAuthentication;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_authentication)
    ImageView imgAuthentication;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.img_hand)
    ImageView imgHand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        tvAuthentication.setText("已认证");
        tvAuthentication.setTextColor(this.getResources().getColor(R.color.rz_message_g));
        imgAuthentication.setBackgroundResource(R.drawable.message_g);

        tvAuthentication.setText("未认证");
        tvAuthentication.setTextColor(this.getResources().getColor(R.color.rz_message_h));
        imgAuthentication.setBackgroundResource(R.drawable.message_h);
        tvPhone.setText("138****0000");
        tvName.setText("司机001");

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.morenhand)
                .fallback(R.drawable.morenhand)
                .error(R.drawable.morenhand);
        // The circle crop is applied first and the shared options second. morenhand is shown while
        // loading, when the model is null and when loading fails.
        Glide.with(this).load("http://img3.imgtn.bdimg.com/it/u=3783009352,3504826671&fm=26&gp=0.jpg").apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into(imgHand);
    }

    /**
     * The binding dispatches all four ids to this one method, so the branch is picked by the
     * tapped view's id.
     */
    @OnClick({R.id.lin_finish, R.id.lin_compile, R.id.rel_grade, R.id.rel_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_compile:
                startActivity(new Intent(MessageActivity.this, CompileMessageActivity.class));
                break;
            case R.id.rel_grade:
                startActivity(new Intent(MessageActivity.this, EvaluateActivity.class));
                break;
            case R.id.rel_authentication:
                break;
        }
    }
}
