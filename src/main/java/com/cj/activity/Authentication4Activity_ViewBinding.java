/*
 * Connects an Authentication4Activity to its layout. Each id is looked up under a source view,
 * checked against the field's type and stored in the activity's field. Clicks on the finish row
 * and on the next text both go to the activity's onViewClicked. The two clickable views are also
 * kept here so unbind can detach their listeners after clearing every field.
 */
package com.cj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class Authentication4Activity_ViewBinding implements Unbinder {
  private Authentication4Activity target;

  private View linFinishView;

  private View tvNextView;

  public Authentication4Activity_ViewBinding(Authentication4Activity target) {
    // Without an explicit source, the whole window's decor view is searched, so the ids may sit
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication4Activity_ViewBinding(final Authentication4Activity target, View source) {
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
    target.imgSfz = Utils.findRequiredViewAsType(source, R.id.img_sfz, "field 'imgSfz'", ImageView.class);
    target.imgClxx = Utils.findRequiredViewAsType(source, R.id.img_clxx, "field 'imgClxx'", ImageView.class);
    target.imgWfz = Utils.findRequiredViewAsType(source, R.id.img_wfz, "field 'imgWfz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Authentication4Activity target = this.target;
    // The target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.imgSfz = null;
    target.imgClxx = null;
    target.imgWfz = null;
    target.tvNext = null;

    // Listeners are removed as well, because each one holds the activity through the captured
    // target.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
