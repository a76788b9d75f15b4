/*
 * Connects OrderUnderwayActivity's annotated fields to its layout and sends clicks on the three
 * bound containers to onViewClicked. The constructor looks up each required view by id, casts it
 * into the target field, and keeps the clickable views so that unbind can detach their listeners.
 * unbind then clears every field and may run only once.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class OrderUnderwayActivity_ViewBinding implements Unbinder {
  private OrderUnderwayActivity target;

  private View linFinishOrderWaitView;

  private View linTomapView;

  private View linTopView;

  /**
   * Searches from the window's decor view, so setContentView must already have run, as it does in
   * onCreate.
   */
  public OrderUnderwayActivity_ViewBinding(OrderUnderwayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderUnderwayActivity_ViewBinding(final OrderUnderwayActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.lin_finish_order_wait, "field 'linFinishOrderWait' and method 'onViewClicked'");
    target.linFinishOrderWait = Utils.castView(view, R.id.lin_finish_order_wait, "field 'linFinishOrderWait'", LinearLayout.class);
    linFinishOrderWaitView = view;
    // The debouncing listener filters repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tomap, "field 'linTomap' and method 'onViewClicked'");
    target.linTomap = Utils.castView(view, R.id.lin_tomap, "field 'linTomap'", LinearLayout.class);
    linTomapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_top, "field 'linTop' and method 'onViewClicked'");
    target.linTop = Utils.castView(view, R.id.lin_top, "field 'linTop'", RelativeLayout.class);
    linTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list needs no listener, so only its field is set.
    target.underwayrecycle = Utils.findRequiredViewAsType(source, R.id.underwayrecycle, "field 'underwayrecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderUnderwayActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinishOrderWait = null;
    target.linTomap = null;
    target.linTop = null;
    target.underwayrecycle = null;

    linFinishOrderWaitView.setOnClickListener(null);
    linFinishOrderWaitView = null;
    linTomapView.setOnClickListener(null);
    linTomapView = null;
    linTopView.setOnClickListener(null);
    linTopView = null;
  }
}
