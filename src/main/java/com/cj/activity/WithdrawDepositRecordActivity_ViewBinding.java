/*
 * Connects WithdrawDepositRecordActivity to its layout: it finds six views by id, stores them in
 * the activity's fields, and sends clicks on the finish row, the time label and the time row to
 * onViewClicked. unbind reverses this by nulling the fields and removing the three click
 * listeners, and it may run only once.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class WithdrawDepositRecordActivity_ViewBinding implements Unbinder {
  private WithdrawDepositRecordActivity target;

  private View linFinishView;

  private View tvSelectOkTimeView;

  private View linSelectTimeView;

  public WithdrawDepositRecordActivity_ViewBinding(WithdrawDepositRecordActivity target) {
    // The window's decor view is the root every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositRecordActivity_ViewBinding(final WithdrawDepositRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleRecord = Utils.findRequiredViewAsType(source, R.id.recycle_record, "field 'recycleRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_ok_time, "field 'tvSelectOkTime' and method 'onViewClicked'");
    target.tvSelectOkTime = Utils.castView(view, R.id.tv_select_ok_time, "field 'tvSelectOkTime'", TextView.class);
    tvSelectOkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_select_time, "field 'linSelectTime' and method 'onViewClicked'");
    target.linSelectTime = Utils.castView(view, R.id.lin_select_time, "field 'linSelectTime'", LinearLayout.class);
    linSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositRecordActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.recycleRecord = null;
    target.tvSelectOkTime = null;
    target.linSelectTime = null;
    target.tvRecord = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the activity through them.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    tvSelectOkTimeView.setOnClickListener(null);
    tvSelectOkTimeView = null;
    linSelectTimeView.setOnClickListener(null);
    linSelectTimeView = null;
  }
}
