/*
 * A popup that lists six fixed car categories in a vertical RecyclerView. Tapping one copies its
 * text into the TextView passed to the constructor and dismisses the popup held in
 * Authentication2Activity.carTypePopup. OrderFinishBean serves here only as a holder for each
 * label's text.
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

/**
 * <b>功能描述：</b>选择汽车型号类型<br>
 */
public class SelectCarTypePopup extends BasePopupWindow {
    /**
     * The target view that receives the chosen label; the inner adapter reads it on every click.
     */
    public TextView textView;
    public RecyclerView myrecycle;
    public Context context;
    public SelectCarTypePopup(Context context, TextView textView) {
        super(context);
        this.textView = textView;
        this.context = context;
        // The lookup runs in the constructor after super(context), so it relies on the superclass
        // having inflated pop_car_type from onCreateContentView by then.
        myrecycle=this.findViewById(R.id.myrecycle);
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        myrecycle.setLayoutManager(linearLayoutManager);
        //铺数据
        List<OrderFinishBean>  lists =new ArrayList<>();
        OrderFinishBean bean1=new OrderFinishBean();
        bean1.setMessage("紧凑型车");
        lists.add(bean1);
        OrderFinishBean bean2=new OrderFinishBean();
        bean2.setMessage("中型车");
        lists.add(bean2);
        OrderFinishBean bean3=new OrderFinishBean();
        bean3.setMessage("中大型车");
        lists.add(bean3);
        OrderFinishBean bean4=new OrderFinishBean();
        bean4.setMessage("SUV");
        lists.add(bean4);
        OrderFinishBean bean5=new OrderFinishBean();
        bean5.setMessage("小型车");
        lists.add(bean5);
        OrderFinishBean bean6=new OrderFinishBean();
        bean6.setMessage("MPV");
        lists.add(bean6);
        Myadapter mycartypeadapter = new Myadapter(R.layout.pop_item,lists);
        myrecycle.setAdapter(mycartypeadapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_car_type);
    }

    /**
     * A non-static inner class, so its click handlers can reach the outer textView.
     */
    public class Myadapter extends BaseQuickAdapter<OrderFinishBean, BaseViewHolder> {
        public Myadapter(int layoutResId, List<OrderFinishBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderFinishBean item) {
            TextView tv_message=helper.getView(R.id.tv_message);
            // convert runs on each bind, so reused rows get a new click listener that always
            // refers to the item currently shown.
            tv_message.setText(item.getMessage());
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText(item.getMessage());
                    // Dismisses whatever popup the static field
                    // Authentication2Activity.carTypePopup holds, so that field has to be
                    // set before an item is tapped.
                    Authentication2Activity.carTypePopup.dismiss();
                }
            });
        }
    }
}
