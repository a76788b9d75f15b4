/*
 * Shows a popup with three fixed seat-count labels in a vertical list. Tapping a label copies its
 * text into the TextView passed to the constructor and closes the popup. Each label is carried in
 * the message field of an OrderFinishBean, and the inner adapter binds each bean to a row and its
 * click handler.
 */
package com.cj.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.activity.Authentication2Activity;
import com.cj.bean.OrderFinishBean;
import com.cj.cjcx_app.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectSeatNumberPopup extends BasePopupWindow {
    public Context context;
    public RecyclerView myrecycle;
    /**
     * The caller's TextView that receives the chosen label, written from the adapter's click
     * handler.
     */
    public TextView textView;

    public SelectSeatNumberPopup(Context context, TextView textView) {
        super(context);
        this.textView = textView;
        this.context = context;
        myrecycle = findViewById(R.id.myrecycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        myrecycle.setLayoutManager(layoutManager);
        // The labels appear top to bottom in the order they are added here.
        ArrayList<OrderFinishBean> list = new ArrayList<>();
        OrderFinishBean orderFinishBean = new OrderFinishBean();
        orderFinishBean.setMessage("5座");
        list.add(orderFinishBean);
        OrderFinishBean orderFinishBean2 = new OrderFinishBean();
        orderFinishBean2.setMessage("6座");
        list.add(orderFinishBean2);
        OrderFinishBean orderFinishBean3 = new OrderFinishBean();
        orderFinishBean3.setMessage("7座");
        list.add(orderFinishBean3);
        Myadapter myadapter = new Myadapter(R.layout.pop_item, list);
        myrecycle.setAdapter(myadapter);
    }

    @Override
    public View onCreateContentView() {
        // This layout must contain the RecyclerView with id myrecycle that the constructor looks
        // up.
        return createPopupById(R.layout.pop_seatnumber);
    }

    /**
     * Inner, not static, so the click handler can reach the enclosing popup's textView.
     */
    public class Myadapter extends BaseQuickAdapter<OrderFinishBean, BaseViewHolder> {
        public Myadapter(int layoutResId, List<OrderFinishBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderFinishBean item) {
            TextView myview;
            myview = helper.getView(R.id.tv_message);
            myview.setText(item.getMessage());
            // The listener is replaced on every bind and captures the item being bound, so a
            // recycled row reports its current label.
            myview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText(item.getMessage());
                    // Closing goes through Authentication2Activity.seatNumberPopup, so that field must
                    // refer to the popup currently shown.
                    Authentication2Activity.seatNumberPopup.dismiss();
                }
            });
        }
    }
}
