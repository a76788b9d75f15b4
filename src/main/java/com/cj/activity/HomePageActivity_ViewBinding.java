/*
 * Finds the home screen's views under a root view, stores each one into the activity's field, and
 * sends taps on tv_rest, tv_drawout, lin_myevaluate and lin_tocenter to the activity's single
 * onViewClicked(View), which tells them apart by id. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content view must already be set. The four
 * clickable views are also held here so that unbind can remove their listeners after it has nulled
 * the activity fields. unbind may run only once.
 */
package com.cj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;
import com.cj.utils.LineBreakLayout;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here is how a repeated unbind is detected.
   */
  private HomePageActivity target;

  /**
   * Kept apart from target.tvRest because unbind nulls the activity field first and still needs
   * this view to remove its listener.
   */
  private View tvRestView;

  private View tvDrawoutView;

  private View linMyevaluateView;

  private View linTocenterView;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Lookups start at the decor view, so calling this before setContentView makes every required
    // lookup below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // RecyclerView. The quoted text names the field in that error.
    target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
    View view;
    // Fetched once as a plain View so that the same object can be cast into the field, remembered
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    // DebouncingOnClickListener ignores further clicks until the reset posted by the previous
    // click has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, so the activity has to
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawout, "field 'tvDrawout' and method 'onViewClicked'");
    target.tvDrawout = Utils.castView(view, R.id.tv_drawout, "field 'tvDrawout'", TextView.class);
    tvDrawoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myevaluate, "field 'linMyevaluate' and method 'onViewClicked'");
    target.linMyevaluate = Utils.castView(view, R.id.lin_myevaluate, "field 'linMyevaluate'", LinearLayout.class);
    linMyevaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tocenter, "field 'linTocenter' and method 'onViewClicked'");
    target.linTocenter = Utils.castView(view, R.id.lin_tocenter, "field 'linTocenter'", LinearLayout.class);
    linTocenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners. Like the others, each is required to be
    // present and of the named class.
    target.imgHand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'imgHand'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvStartaddress = Utils.findRequiredViewAsType(source, R.id.tv_startaddress, "field 'tvStartaddress'", TextView.class);
    target.tvEndaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tvEndaddress'", TextView.class);
    target.tvDayOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_order_number, "field 'tvDayOrderNumber'", TextView.class);
    target.tvDayPassenger = Utils.findRequiredViewAsType(source, R.id.tv_day_passenger, "field 'tvDayPassenger'", TextView.class);
    target.tvDayOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_order_money, "field 'tvDayOrderMoney'", TextView.class);
    target.tvEvaluateMynumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_mynumber, "field 'tvEvaluateMynumber'", TextView.class);
    target.tvEvaluateGrade = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_grade, "field 'tvEvaluateGrade'", TextView.class);
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.imgWangfan = Utils.findRequiredViewAsType(source, R.id.img_wangfan, "field 'imgWangfan'", ImageView.class);
    target.relHomepageAll = Utils.findRequiredViewAsType(source, R.id.rel_homepage_all, "field 'relHomepageAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if something
    // below throws.
    this.target = null;

    target.orderRecycle = null;
    target.tvRest = null;
    target.tvDrawout = null;
    target.linMyevaluate = null;
    target.linTocenter = null;
    target.imgHand = null;
    target.tvCarName = null;
    target.tvStartaddress = null;
    target.tvEndaddress = null;
    target.tvDayOrderNumber = null;
    target.tvDayPassenger = null;
    target.tvDayOrderMoney = null;
    target.tvEvaluateMynumber = null;
    target.tvEvaluateGrade = null;
    target.lineBreakLayout = null;
    target.imgWangfan = null;
    target.relHomepageAll = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // references the activity.
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvDrawoutView.setOnClickListener(null);
    tvDrawoutView = null;
    linMyevaluateView.setOnClickListener(null);
    linMyevaluateView = null;
    linTocenterView.setOnClickListener(null);
    linTocenterView = null;
  }
}
