/*
 * Connects OrderWaitActivity's four view fields to views found by id under a root view, and sends
 * clicks on tv_startorder and lin_finish_order_wait to onViewClicked. A missing id or a wrong view
 * type fails at bind time. unbind clears the fields and both listeners, and throws if it is called
 * a second time.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class OrderWaitActivity_ViewBinding implements Unbinder {
  private OrderWaitActivity target;

  private View tvStartorderView;
  private View linFinishOrderWaitView;

  @UiThread
  public OrderWaitActivity_ViewBinding(OrderWaitActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWaitActivity_ViewBinding(final OrderWaitActivity target, View source) {
    this.target = target;

    View view;
    target.linTomap = Utils.findRequiredViewAsType(source, R.id.lin_tomap, "field 'linTomap'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_startorder, "field 'tvStartorder' and method 'onViewClicked'");
    target.tvStartorder = Utils.castView(view, R.id.tv_startorder, "field 'tvStartorder'", TextView.class);
    tvStartorderView = view;
    // Clicks are debounced, so a double tap opens OrderUnderwayActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_finish_order_wait, "field 'linFinishOrderWait' and method 'onViewClicked'");
    target.linFinishOrderWait = Utils.castView(view, R.id.lin_finish_order_wait, "field 'linFinishOrderWait'", LinearLayout.class);
    linFinishOrderWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTomap = null;
    target.recycle = null;
    target.tvStartorder = null;
    target.linFinishOrderWait = null;

    // The listeners capture target, so they are removed so that the views no longer keep the
    // activity alive.
    tvStartorderView.setOnClickListener(null);
    tvStartorderView = null;
    linFinishOrderWaitView.setOnClickListener(null);
    linFinishOrderWaitView = null;
  }
}
