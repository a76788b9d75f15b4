/*
 * Connects Authentication0Activity's lin_finish and tv_next views to its linFinish and tvNext
 * fields, and routes taps on either view to the single onViewClicked(View) handler. The views are
 * kept in fields so unbind can detach their listeners and null every reference.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class Authentication0Activity_ViewBinding implements Unbinder {
  private Authentication0Activity target;

  private View viewLinFinish;

  private View viewTvNext;

  public Authentication0Activity_ViewBinding(Authentication0Activity target) {
    // Finds the views from the decor view, so setContentView must come first or findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication0Activity_ViewBinding(final Authentication0Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    viewLinFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The same local is reused for the second view once the first listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Authentication0Activity target = this.target;
    // The guard makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.tvNext = null;

    // Removing the listeners releases their references to the activity.
    viewLinFinish.setOnClickListener(null);
    viewLinFinish = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
