/*
 * Binds WithdrawDepositMessage's back row and four text views from its layout. Only the back row
 * is clickable, so only its view is kept here and only its listener is removed in unbind. The four
 * text fields are found by typed lookup, which throws if an id is missing or the view is of
 * another type. unbind may run once; a second call throws.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class WithdrawDepositMessage_ViewBinding implements Unbinder {
  private WithdrawDepositMessage target;

  private View linFinishView;

  public WithdrawDepositMessage_ViewBinding(WithdrawDepositMessage target) {
    // Uses the decor view as the search root, which means the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositMessage_ViewBinding(final WithdrawDepositMessage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // Debounced, so a quick double tap still calls onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTripNo = Utils.findRequiredViewAsType(source, R.id.tv_trip_no, "field 'tvTripNo'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDepositMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTripNo = null;

    // Only the back row had a listener, so it is the only listener to detach.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
