/*
 * Connects OrderActivity's bound fields and onViewClicked to a layout. Each required id is looked
 * up and cast into the activity field. The back button and the two tab views also get a debounced
 * listener forwarding to onViewClicked, and each of those views is kept. unbind nulls every field
 * assigned here and removes those three listeners, and it may be called only once.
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

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private OrderActivity target;

  /**
   * Stored only so unbind can detach this view's listener, as with the two fields below.
   */
  private View view7f0700c3;

  private View view7f0700dd;

  private View view7f0700de;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    view7f0700c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the tab texts are plain field bindings with no listener.
    target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
    target.tvWwc = Utils.findRequiredViewAsType(source, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    target.tvWwcBg = Utils.findRequiredViewAsType(source, R.id.tv_wwc_bg, "field 'tvWwcBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wwc, "field 'linWwc' and method 'onViewClicked'");
    target.linWwc = Utils.castView(view, R.id.lin_wwc, "field 'linWwc'", LinearLayout.class);
    view7f0700dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYwc = Utils.findRequiredViewAsType(source, R.id.tv_ywc, "field 'tvYwc'", TextView.class);
    target.tvYwcBg = Utils.findRequiredViewAsType(source, R.id.tv_ywc_bg, "field 'tvYwcBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ywc, "field 'linYwc' and method 'onViewClicked'");
    target.linYwc = Utils.castView(view, R.id.lin_ywc, "field 'linYwc'", LinearLayout.class);
    view7f0700de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linNoorder = Utils.findRequiredViewAsType(source, R.id.lin_noorder, "field 'linNoorder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Fails on a repeated call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.orderRecycle = null;
    target.tvWwc = null;
    target.tvWwcBg = null;
    target.linWwc = null;
    target.tvYwc = null;
    target.tvYwcBg = null;
    target.linYwc = null;
    target.linNoorder = null;

    // Detaching the listeners releases their hold on the activity.
    view7f0700c3.setOnClickListener(null);
    view7f0700c3 = null;
    view7f0700dd.setOnClickListener(null);
    view7f0700dd = null;
    view7f0700de.setOnClickListener(null);
    view7f0700de = null;
  }
}
