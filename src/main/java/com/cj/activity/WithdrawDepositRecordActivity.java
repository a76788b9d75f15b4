/*
 * Shows one month of wallet records in a paged list: the "type" intent extra "1" selects the bill
 * (income) view and any other value selects the withdrawal view. onCreate requests page 1 of the
 * current month. The load-more listener bumps page and requests the next one, and the month picker
 * clears the list, resets page to 1 and requests again. startGetMessage posts token, type, month
 * and page, then appends the returned rows to the list the adapter renders. On failure,
 * loadMoreFailed rolls the page counter back. Tapping a row opens a detail screen with that
 * record's trip number and type.
 */
package com.cj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.app.AppContext;
import com.cj.app.AppUrl;
import com.cj.bean.WalletBillBean;
import com.cj.cjcx_app.BaseActivity;
import com.cj.cjcx_app.R;
import com.cj.utils.BaseUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现记录
 * 或者账单记录
 */
public class WithdrawDepositRecordActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.recycle_record)
    RecyclerView recycleRecord;
    @BindView(R.id.tv_select_ok_time)
    TextView tvSelectOkTime;
    @BindView(R.id.lin_select_time)
    LinearLayout linSelectTime;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 1-based page counter: raised before each load-more request and lowered again by
     * loadMoreFailed when a later page fails, so it tracks the last page asked for.
     */
    public int page = 1;
    public Gson gson;
    /**
     * Read once from the intent and reused by requests and by the adapter to pick labels and the
     * money sign.
     */
    public String type;
    /**
     * Month sent to the server as "yyyy-MM", with the month always two digits.
     */
    public String month;
    /**
     * Backing data shared with the adapter: responses append to it and a month change clears it.
     */
    public List<WalletBillBean.ResultBean.DataBean> list;
    public Myadapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_record);
        ButterKnife.bind(this);
        // Builds pvMonth here because onViewClicked shows it directly and needs it ready before
        // any click.
        initTime();
        gson = new Gson();
        //获得布局对象LinearlayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleRecord.setLayoutManager(manager);
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            tvTitle.setText("我的账单");
        } else {
            tvTitle.setText("提现记录");
        }
        // The default is the current month, in the same yyyy-MM shape the picker produces later.
        month = new SimpleDateFormat("yyyy-MM").format(new Date());//当前年月
        startGetMessage(type, month, page + "");


        list = new ArrayList<>();
        myadapter = new Myadapter(R.layout.adapter_withdraw_deposit_record, list);
        recycleRecord.setAdapter(myadapter);
        //上拉加载更多
        myadapter.getLoadMoreModule().setAutoLoadMore(true);
        myadapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        myadapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // For example, with page 2 loaded, scrolling to the end makes page 3 and requests "3".
        myadapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            ++page;
            LogUtils.i("下拉加载更多 page=" + page);
            startGetMessage(type, month, page + "");
        });
    }

    @OnClick({R.id.lin_finish, R.id.lin_select_time, R.id.tv_select_ok_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.lin_select_time:
            // The time row and its label open the same month picker.
            case R.id.tv_select_ok_time:
                pvMonth.show();
                break;
        }
    }

    private TimePickerView pvMonth;

    //时间选择器
    public void initTime() {
        pvMonth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                tvSelectOkTime.setText(format.format(date));
                String y = new SimpleDateFormat("yyyy").format(date);//年
                String m = new SimpleDateFormat("MM").format(date);//月
                LogUtils.i("y=" + y);
                LogUtils.i("m=" + m);
                // The year and two-digit month joined by a hyphen give the same shape as the
                // yyyy-MM default.
                month = y + "-" + m;
                list.clear();
                myadapter.notifyDataSetChanged();
                page = 1;
                startGetMessage(type, month, page + "");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setOutSideCancelable(true)// 点击外部dismiss
                .isCyclic(true)// 是否循环滚动
                .setTitleColor(ContextCompat.getColor(this, R.color.color_EEC900))// 标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_EEC900))// 确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.color_EEC900))// 取消按钮文字颜色
                .setTitleBgColor(0xFF666666)// 标题背景颜色
                .setBgColor(0xFF333333)// 滚轮背景颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_EEC900))// 设置选中项的颜色
                .setLabel("年", "月", "日", "时", "分", "秒")// 年月日时分秒的label文字
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)// 是否显示为对话框样式
                .build();
    }


    /**
     * page arrives as a string, and the callback compares it with "1" to tell the first page from
     * later ones.
     */
    public void startGetMessage(String type, String month, String page) {
        loadingDialog.show();
        LogUtils.i("开始请求数据 type=" + type);
        LogUtils.i("开始请求数据 month=" + month);
        LogUtils.i("开始请求数据 page=" + page);
        Map<String, String> map = new HashMap<>();
        // Needs a completed login, since the token is read from the stored login result.
        map.put("token", AppContext.baseLogingResult.getResult().getToken());
        map.put("type", type);
        map.put("month", month);
        map.put("page", page);
        AppContext.httpApi.sendPostUrlrequest(AppUrl.startGetWalletJilu, map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loadingDialog.close();
                try {
                    // A null body is handled like a failed request.
                    if (response.body() != null) {
                        String string = response.body().string();
                        // BaseUtils.serverCode judges success from the body text; otherwise the
                        // server's error message is shown and the page rolled back.
                        if (BaseUtils.serverCode(string)) {
                            LogUtils.i("服务器返回的数据 ：" + string);
                            WalletBillBean walletBillBean = gson.fromJson(string, WalletBillBean.class);
                            if (type.equals("1")) {
                                tvTitle.setText("我的账单");
                                tvRecord.setText("收入：" + walletBillBean.getResult().getTotal_money() + "元");
                            } else {
                                tvTitle.setText("提现记录");
                                tvRecord.setText("已提现：" + walletBillBean.getResult().getTotal_money() + "元");
                            }
                            // A non-empty page is appended and load-more re-armed; an empty page
                            // ends load-more, and only on page 1 also shows a no-data toast.
                            if (walletBillBean.getResult().getData().size() != 0) {
                                list.addAll(walletBillBean.getResult().getData());
                                myadapter.notifyDataSetChanged();
                                myadapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                myadapter.getLoadMoreModule().loadMoreEnd();
                                if (page.equals("1")) {
                                    ToastUtils.showLong("暂无数据");
                                }
                            }
                        } else {
                            ToastUtils.showShort(BaseUtils.serverErrorMessage(string));
                            loadMoreFailed(page);
                        }
                    } else {
                        loadMoreFailed(page);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    loadMoreFailed(page);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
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
        // Page 1 is never rolled back, so page stays at 1 and the load-more state is left as it
        // was.
        if (!page.equals("1")) {
            this.page--;
            myadapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    /**
     * Renders one record per row; implementing LoadMoreModule is what gives getLoadMoreModule a
     * module to return.
     */
    public class Myadapter extends BaseQuickAdapter<WalletBillBean.ResultBean.DataBean, BaseViewHolder> implements LoadMoreModule {


        public Myadapter(int layoutResId, @Nullable List<WalletBillBean.ResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, WalletBillBean.ResultBean.DataBean record) {
            // The record's create_at value is turned into display text by BaseUtils.toTime.
            holder.setText(R.id.tv_tx_time, BaseUtils.toTime(record.getCreate_at()) + "");

            // Labels follow type: "1" shows a fare with a plus sign; other types show a withdrawal
            // with a minus sign.
            if (type.equals("1")) {
                tvTitle.setText("我的账单");
                holder.setText(R.id.tv_name, "车费");
                holder.setText(R.id.tv_tx_money, "+¥" + record.getMoney());
            } else {
                tvTitle.setText("提现记录");
                holder.setText(R.id.tv_name, "账户提现");
                holder.setText(R.id.tv_tx_money, "-¥" + record.getMoney());
            }

            LinearLayout lin_gotomessage = holder.getView(R.id.lin_gotomessage);
            // The listener is set on every bind so it captures the record currently shown in this
            // reused row.
            lin_gotomessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WithdrawDepositRecordActivity.this, WithdrawDepositMessage.class);
                    intent.putExtra("trip_no", record.getTrip_no() + "");
                    intent.putExtra("type", type + "");
                    startActivity(intent);
                }
            });
        }
    }
}
