/*
 * Shows the agreement layout and closes itself when the lin_finish view is tapped.
 */
package com.cj.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView, because the view lookup searches the layout that
        // call inflates.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        finish();
    }
}
