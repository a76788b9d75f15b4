/*
 * Connects OrderFinishDetailsActivity's annotated fields to its layout. The constructor finds
 * lin_finish and recycle, casts them into the activity's fields, and routes clicks on both through
 * DebouncingOnClickListener to onViewClicked. Both views are also kept here so that unbind can
 * detach their listeners.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class OrderFinishDetailsActivity_ViewBinding implements Unbinder {
  private OrderFinishDetailsActivity target;

  private View view7f0700c3;

  private View view7f070128;

  public OrderFinishDetailsActivity_ViewBinding(OrderFinishDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFinishDetailsActivity_ViewBinding(final OrderFinishDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field description if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    view7f0700c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle, "field 'recycle' and method 'onViewClicked'");
    target.recycle = Utils.castView(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view7f070128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFinishDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.recycle = null;

    // The listeners are detached so the views no longer hold callbacks into the closed activity.
    view7f0700c3.setOnClickListener(null);
    view7f0700c3 = null;
    view7f070128.setOnClickListener(null);
    view7f070128 = null;
  }
}
