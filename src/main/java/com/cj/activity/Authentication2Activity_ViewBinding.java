/*
 * Connects an Authentication2Activity to the views in its window. Each required view is looked up
 * by id, cast to the type of the matching activity field and assigned into that field. Eight of
 * these views also get a debounced click listener that forwards every tap to the activity's single
 * onViewClicked method. Those eight are kept in private fields so unbind can later detach their
 * listeners. The constructor must run after the activity's layout is set, and unbind may be called
 * only once; after it, the activity's bound fields are null.
 */
package com.cj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class Authentication2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Authentication2Activity target;

  /**
   * Each of these holds a clicked view only so unbind can remove its listener; views bound without
   * a click handler need no such field.
   */
  private View linFinishView;
  private View relSelectCarNumberView;
  private View relSelectCarTypeView;
  private View imgXszZView;
  private View imgXszFView;
  private View imgJszZView;
  private View imgJszFView;
  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so views are found only after the activity
   * has called setContentView.
   */
  public Authentication2Activity_ViewBinding(Authentication2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Authentication2Activity_ViewBinding(final Authentication2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string goes into that error message; castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // The debouncing listener drops a repeat tap that arrives before it resets, so a fast double
    // tap reaches onViewClicked once; the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_car_number, "field 'relSelectCarNumber' and method 'onViewClicked'");
    target.relSelectCarNumber = Utils.castView(view, R.id.rel_select_car_number, "field 'relSelectCarNumber'", RelativeLayout.class);
    relSelectCarNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_car_type, "field 'relSelectCarType' and method 'onViewClicked'");
    target.relSelectCarType = Utils.castView(view, R.id.rel_select_car_type, "field 'relSelectCarType'", RelativeLayout.class);
    relSelectCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so a single typed lookup is enough and no reference is kept here
    // for unbind.
    target.imgSfz = Utils.findRequiredViewAsType(source, R.id.img_sfz, "field 'imgSfz'", ImageView.class);
    target.imgClxx = Utils.findRequiredViewAsType(source, R.id.img_clxx, "field 'imgClxx'", ImageView.class);
    target.imgWfz = Utils.findRequiredViewAsType(source, R.id.img_wfz, "field 'imgWfz'", ImageView.class);
    target.edCarNumber = Utils.findRequiredViewAsType(source, R.id.ed_car_number, "field 'edCarNumber'", EditText.class);
    target.tvSelectCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_car_number, "field 'tvSelectCarNumber'", TextView.class);
    target.tvSelectCarType = Utils.findRequiredViewAsType(source, R.id.tv_select_car_type, "field 'tvSelectCarType'", TextView.class);
    target.edCarBrand = Utils.findRequiredViewAsType(source, R.id.ed_car_brand, "field 'edCarBrand'", EditText.class);
    target.edCarName = Utils.findRequiredViewAsType(source, R.id.ed_car_name, "field 'edCarName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_xsz_z, "field 'imgXszZ' and method 'onViewClicked'");
    target.imgXszZ = Utils.castView(view, R.id.img_xsz_z, "field 'imgXszZ'", ImageView.class);
    imgXszZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xsz_f, "field 'imgXszF' and method 'onViewClicked'");
    target.imgXszF = Utils.castView(view, R.id.img_xsz_f, "field 'imgXszF'", ImageView.class);
    imgXszFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jsz_z, "field 'imgJszZ' and method 'onViewClicked'");
    target.imgJszZ = Utils.castView(view, R.id.img_jsz_z, "field 'imgJszZ'", ImageView.class);
    imgJszZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jsz_f, "field 'imgJszF' and method 'onViewClicked'");
    target.imgJszF = Utils.castView(view, R.id.img_jsz_f, "field 'imgJszF'", ImageView.class);
    imgJszFView = view;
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
    // Bound after the clickable views, but order does not matter for plain fields; it only has to
    // exist in the layout like the others.
    target.edCarColor = Utils.findRequiredViewAsType(source, R.id.ed_car_color, "field 'edCarColor'", EditText.class);
  }

  /**
   * Clears target first, so a repeated call fails with IllegalStateException instead of touching
   * fields that are already null.
   */
  @Override
  public void unbind() {
    Authentication2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still uses these fields gets a NullPointerException.
    target.linFinish = null;
    target.relSelectCarNumber = null;
    target.relSelectCarType = null;
    target.imgSfz = null;
    target.imgClxx = null;
    target.imgWfz = null;
    target.edCarNumber = null;
    target.tvSelectCarNumber = null;
    target.tvSelectCarType = null;
    target.edCarBrand = null;
    target.edCarName = null;
    target.imgXszZ = null;
    target.imgXszF = null;
    target.imgJszZ = null;
    target.imgJszF = null;
    target.tvNext = null;
    target.edCarColor = null;

    // Removing each listener drops the inner class's reference to the activity, so a view that
    // outlives the activity cannot call back into it.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    relSelectCarNumberView.setOnClickListener(null);
    relSelectCarNumberView = null;
    relSelectCarTypeView.setOnClickListener(null);
    relSelectCarTypeView = null;
    imgXszZView.setOnClickListener(null);
    imgXszZView = null;
    imgXszFView.setOnClickListener(null);
    imgXszFView = null;
    imgJszZView.setOnClickListener(null);
    imgJszZView = null;
    imgJszFView.setOnClickListener(null);
    imgJszFView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
