/*
 * A static screen that shows the introduce layout and closes itself when lin_finish is tapped.
 */
package com.cj.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;

public class IntroduceActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        //初始化View注解
        ButterKnife.bind(this);
    }


    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        // Returns to whichever screen opened this one.
        finish();
    }
}
