/*
 * Connects an Authentication3Activity to its layout. Six views are looked up by id and cast into
 * the activity's fields, and three of them also get a debounced click listener that forwards to
 * onViewClicked. The clickable views are kept here so unbind can remove their listeners after
 * nulling the activity's fields; unbind may be called only once.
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

public class Authentication3Activity_ViewBinding implements Unbinder {
  private Authentication3Activity target;

  private View linFinishView;
  private View imgNoSinView;
  private View tvNextView;

  public Authentication3Activity_ViewBinding(Authentication3Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication3Activity_ViewBinding(final Authentication3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has the wrong type.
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
    // Besides being bound, this image triggers the capture: its taps reach onViewClicked, which
    // starts the camera with cropping.
    view = Utils.findRequiredView(source, R.id.img_no_sin, "field 'imgNoSin' and method 'onViewClicked'");
    target.imgNoSin = Utils.castView(view, R.id.img_no_sin, "field 'imgNoSin'", ImageView.class);
    imgNoSinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    Authentication3Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.imgSfz = null;
    target.imgClxx = null;
    target.imgWfz = null;
    target.imgNoSin = null;
    target.tvNext = null;

    // Removing the listeners releases the activity reference that each inner listener holds.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    imgNoSinView.setOnClickListener(null);
    imgNoSinView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
