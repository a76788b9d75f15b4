/*
 * Shows the user's orders in a paged list with two tabs, unfinished (type 1) and finished (type
 * 2). onCreate binds the views, selects tab 1 and sends the first request. A tab click resets page
 * to 1, clears the shared list and requests again, and the adapter's load-more listener asks for
 * the next page of the current tab. startGetMessage posts the token, a server type string and the
 * page number; on success it appends the results to the list backing the adapter, and on failure
 * it rolls the page counter back. The adapter reads the activity's type field when binding each
 * row, so a row's status and the detail screen it opens follow the selected tab.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.MyOrderListBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.cj.utils.SpaceItemDecoration;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.order_recycle)
    RecyclerView orderRecycle;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.tv_wwc_bg)
    TextView tvWwcBg;
    @BindView(R.id.lin_wwc)
    LinearLayout linWwc;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;
    @BindView(R.id.tv_ywc_bg)
    TextView tvYwcBg;
    @BindView(R.id.lin_ywc)
    LinearLayout linYwc;
    @BindView(R.id.lin_noorder)
    LinearLayout linNoorder;
    /**
     * Number of the last page requested; it is raised before a load-more request and lowered again
     * by loadMoreFailed if that request fails.
     */
    public int page = 1;
    public Gson gson;
    /**
     * Besides choosing the server type string, this drives the tab colours and each row's status
     * text and click target.
     */
    public int type = 1;//1 未完成 2已完成
    /**
     * Backing data of myadapter; responses append to it and tab switches clear it.
     */
    public List<MyOrderListBean.ResultBean> list;
    public Myadapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        orderRecycle.addItemDecoration(new SpaceItemDecoration(50));
        orderRecycle.setLayoutManager(linearLayoutManager);
        gson = new Gson();
        showview(type);
        // Tab 1 is requested with an empty server type; tab 2 uses "finish".
        startGetMessage("", page + "");

        //recyclr adapter initial
        list = new ArrayList<>();
        myadapter = new Myadapter(R.layout.adapter_order, list);
        orderRecycle.setAdapter(myadapter);
        // Auto load-more fires when the user scrolls to the end. Because not-full-page loading is
        // disabled, a first page shorter than the screen does not trigger it.
        myadapter.getLoadMoreModule().setAutoLoadMore(true);
        myadapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        myadapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        myadapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.i("出发下载更多");
                if (type == 1) {
                    // The counter is advanced before the call so the string sent is the next page;
                    // after page 1 it sends "2".
                    page++;
                    LogUtils.i("触发下载更多 page=" + page);
                    startGetMessage("", page + "");
                } else if (type == 2) {
                    page++;
                    startGetMessage("finish", page + "");
                }
            }
        });
    }

    @OnClick({R.id.lin_finish, R.id.lin_wwc, R.id.lin_ywc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_wwc:
                // type and page are reset before the list is cleared, so the request and any rows
                // bound afterwards use the new tab. Clearing and notifying before the request
                // keeps the old tab's rows out of the new results.
                type = 1;
                page = 1;
                showview(type);
                list.clear();
                myadapter.notifyDataSetChanged();
                startGetMessage("", page + "");
                break;
            case R.id.lin_ywc:
                type = 2;
                page = 1;
                showview(type);
                list.clear();
                myadapter.notifyDataSetChanged();
                startGetMessage("finish", page + "");
                break;
        }
    }

    /**
     * Highlights the chosen tab with orange text and an orange underline and resets the other to
     * black text on white; any other value changes nothing.
     */
    public void showview(int type) {
        switch (type) {
            case 1:
                tvWwc.setTextColor(getResources().getColor(R.color.orange));
                tvWwcBg.setBackgroundResource(R.color.orange);
                tvYwc.setTextColor(getResources().getColor(R.color.black));
                tvYwcBg.setBackgroundResource(R.color.white);
                break;
            case 2:
                tvYwc.setTextColor(getResources().getColor(R.color.orange));
                tvYwcBg.setBackgroundResource(R.color.orange);
                tvWwc.setTextColor(getResources().getColor(R.color.black));
                tvWwcBg.setBackgroundResource(R.color.white);
                break;
        }
    }

    /**
     * The type and page parameters are strings sent as form values. Inside this method and its
     * callback they hide the fields of the same name, so page here is the request's page, not the
     * current counter.
     */
    public void startGetMessage(String type, String page) {
        loadingDialog.show();
        LogUtils.i("type=" + type);
        LogUtils.i("page=" + page);
        Map<String, String> map = new HashMap<>();
        // Reads the token from the stored login result, which must exist before this activity
        // runs.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("type", type);
        map.put("page", page);
        Call<ResponseBody> responseBodyCall = AppContext.httpApi.sendPostUrlrequest(AppUrl.startMyOrder, map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                // Called with the HTTP status for every response, before the body is examined.
                BaseUtils.gotoLogin(response.code(), OrderActivity.this);
                try {
                    if (response.body() == null) {
                        loadMoreFailed(page);
                        return;
                    }
                    String responseStr = response.body().string();
                    // BaseUtils.serverCode decides from the body text whether the server reported
                    // success; otherwise its error message is shown and the page is rolled back.
                    if (BaseUtils.serverCode(responseStr)) {
                        LogUtils.i("type=" + type);
                        LogUtils.i("服务器订单数据 ：" + responseStr);
                        MyOrderListBean orderListBean = gson.fromJson(responseStr, MyOrderListBean.class);
                        if (orderListBean == null) {
                            ToastUtils.showLong("数据异常");
                            return;
                        }
                        // A non-empty page is appended and the loader is reset for the next
                        // scroll. An empty page marks the end, so no more pages are requested for
                        // this tab.
                        if (orderListBean.getResult().size() != 0) {
                            list.addAll(orderListBean.getResult());
                            myadapter.notifyDataSetChanged();
                            myadapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            myadapter.getLoadMoreModule().loadMoreEnd();
                        }
                        // The empty-order placeholder is decided only from the first page; a later
                        // empty page just ends loading and leaves the list visible.
                        if (page.equals("1")) {
                            if (orderListBean.getResult().size() != 0) {
                                showOrder(true);
                            } else {
                                showOrder(false);
                            }
                        }
                    } else {
                        ToastUtils.showShort(BaseUtils.serverErrorMessage(responseStr));
                        loadMoreFailed(page);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    loadMoreFailed(page);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The dialog is closed on both the response and the failure path, so it does not
                // stay up after a request ends.
                loadingDialog.close();
                ToastUtils.showLong(t.toString());
                loadMoreFailed(page);
            }
        });

    }

    /**
     * A later page that failed is asked for again at the next scroll to the end.
     */
    private void loadMoreFailed(String page) {
        // Page "1" is left alone, since the counter is already 1. For a failed "3", the counter
        // goes back to 2 and the loader is reset, so the next scroll to the end sends "3" again.
        if (!page.equals("1")) {
            this.page--;
            myadapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * true shows the list and hides the placeholder; false does the opposite.
     */
    public void showOrder(boolean flag) {
        if (flag) {
            linNoorder.setVisibility(View.GONE);
            orderRecycle.setVisibility(View.VISIBLE);
        } else {
            linNoorder.setVisibility(View.VISIBLE);
            orderRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * Implementing LoadMoreModule is what gives this BaseQuickAdapter the getLoadMoreModule used
     * by the activity.
     */
    public class Myadapter extends BaseQuickAdapter<MyOrderListBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

        public Myadapter(int layoutResId, List<MyOrderListBean.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MyOrderListBean.ResultBean orderBean) {
            baseViewHolder.setText(R.id.tv_time, orderBean.getStart_time());
            baseViewHolder.setText(R.id.tv_start, orderBean.getStart_city() + orderBean.getStart_address());
            baseViewHolder.setText(R.id.tv_end, orderBean.getDest_city() + orderBean.getDest_address());
            baseViewHolder.setText(R.id.tv_personnumber, orderBean.getUser_num() + "人");
            baseViewHolder.setText(R.id.tv_order_number, orderBean.getOrder_num() + "单");
            baseViewHolder.setText(R.id.tv_money, "￥" + orderBean.getTotal_money());

            TextView tvtype = baseViewHolder.getView(R.id.tv_type);
            TextView tvtypeBg = baseViewHolder.getView(R.id.tv_type_bg);
            // The status comes from the activity's current type, not from the order, so all rows
            // on screen show the same status.
            if (type == 1) {
                tvtype.setTextColor(getResources().getColor(R.color.order_underway));
                tvtypeBg.setBackgroundResource(R.color.order_underway);
                tvtype.setText("执行中");
            } else if (type == 2) {
                tvtype.setTextColor(getResources().getColor(R.color.order_ok));
                tvtypeBg.setBackgroundResource(R.color.order_ok);
                tvtype.setText("已完成");
            }

            LinearLayout linRightTomessage = baseViewHolder.getView(R.id.lin_right_tomessage);
            LinearLayout linAllGoto = baseViewHolder.getView(R.id.lin_all_goto);
            // The listener is set again on every bind, replacing the one from the row's previous
            // order, so a recycled row opens the order it now shows.
            linAllGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //订单信息
                    if (type == 1) {
                        //进入执行中订单详情
                        Intent intent = new Intent(OrderActivity.this, OrderUnderwayActivity.class);
                        // The detail screen receives the trip serial number under the key "sn".
                        intent.putExtra("sn", orderBean.getTrip_sn());
                        startActivity(intent);
                    } else if (type == 2) {
                        //进入已完成订单详情
                        Intent intent = new Intent(OrderActivity.this, OrderFinishDetailsActivity.class);
                        intent.putExtra("sn", orderBean.getTrip_sn());
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
