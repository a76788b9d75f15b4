/*
 * Shows a vertical list of eight sample orders built in memory, with times "时间：0" through "时间：7",
 * each bound into tv_time by the inner adapter. No data is loaded from a server. The back view
 * closes the screen, and tv_startorder opens OrderUnderwayActivity on top of this one.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.bean.OrderBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderWaitActivity extends BaseActivity {


    @BindView(R.id.lin_tomap)
    LinearLayout linTomap;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_startorder)
    TextView tvStartorder;
    @BindView(R.id.lin_finish_order_wait)
    LinearLayout linFinishOrderWait;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderwait);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle.addItemDecoration(new SpaceItemDecoration(50));
        recycle.setLayoutManager(linearLayoutManager);

        List<OrderBean> list = new ArrayList<>();
        // Only the time is set on each OrderBean; the other fields keep their defaults.
        for (int i = 0; i < 8; i++) {
            OrderBean orderBean = new OrderBean();
            orderBean.setTime("时间：" + i);
            list.add(orderBean);
        }
        Myadapter myadapter = new Myadapter(R.layout.adapter_order_wait, list);

        recycle.setAdapter(myadapter);


    }

    @OnClick({R.id.lin_finish_order_wait, R.id.tv_startorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish_order_wait:
                finish();
                break;
            case R.id.tv_startorder:
                // This screen is not finished, so Back from OrderUnderwayActivity returns here.
                Intent intent = new Intent(OrderWaitActivity.this, OrderUnderwayActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * An inner class, so each adapter holds a reference to its activity.
     */
    public class Myadapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

        public Myadapter(int layoutResId, @Nullable List<OrderBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {

            TextView time = helper.getView(R.id.tv_time);
            time.setText(item.getTime());
            // The listener is empty, so a tap on the time does nothing, although the view is still
            // made clickable.
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }
}
