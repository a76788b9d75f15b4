/*
 * Binds WithdrawDepositActivity's four view fields from its layout. Clicks on lin_finish and
 * tv_withdraw go through debounced listeners to onViewClicked. tvBalance and etMoney are used only
 * for display and input, so they are only looked up. unbind may run once; it nulls the fields and
 * removes both listeners through the two saved views.
 */
package com.cj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View linFinishView;

  private View tvWithdrawView;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Starts the lookup at the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // The debounced listener makes a quick double tap on tv_withdraw call onViewClicked once, so
    // only one withdraw request is posted, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // A second call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.tvWithdraw = null;

    linFinishView.setOnClickListener(null);
    linFinishView = null;
    // Removing the listener releases the anonymous class that captured the activity.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
