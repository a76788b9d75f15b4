/*
 * Connects OrderUnderwayMessageDetails's view fields to views found by id under a root view, and
 * sends clicks on six of them to its onViewClicked. The root is either a view passed in or the
 * activity window's decor view. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time with a message naming the field. unbind reverses the work: it clears the
 * fields, removes the six listeners and refuses to run twice.
 */
package com.cj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class OrderUnderwayMessageDetails_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private OrderUnderwayMessageDetails target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View linFinishView;
  private View imgHandView;
  private View tvJxjdView;
  private View tvScView;
  private View tvRemindView;
  private View tvNextpersonView;

  @UiThread
  public OrderUnderwayMessageDetails_ViewBinding(OrderUnderwayMessageDetails target) {
    // Uses the decor view as the root, so every id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUnderwayMessageDetails_ViewBinding(final OrderUnderwayMessageDetails target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first taken as plain View to attach the listener, then cast to the
    // field's type, so one lookup serves both jobs.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.imgFinishType = Utils.findRequiredViewAsType(source, R.id.img_finish_type, "field 'imgFinishType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_hand, "field 'imgHand' and method 'onViewClicked'");
    target.imgHand = Utils.castView(view, R.id.img_hand, "field 'imgHand'", ImageView.class);
    imgHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMessageOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_message_order_money, "field 'tvMessageOrderMoney'", TextView.class);
    target.tvMessageOrderDiscountsMoney = Utils.findRequiredViewAsType(source, R.id.tv_message_order_discounts_money, "field 'tvMessageOrderDiscountsMoney'", TextView.class);
    target.tvMessageOrderMustMoney = Utils.findRequiredViewAsType(source, R.id.tv_message_order_must_money, "field 'tvMessageOrderMustMoney'", TextView.class);
    target.tvMessageOrderServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_message_order_service_charge, "field 'tvMessageOrderServiceCharge'", TextView.class);
    target.linPayok = Utils.findRequiredViewAsType(source, R.id.lin_payok, "field 'linPayok'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jxjd, "field 'tvJxjd' and method 'onViewClicked'");
    target.tvJxjd = Utils.castView(view, R.id.tv_jxjd, "field 'tvJxjd'", TextView.class);
    tvJxjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", TextView.class);
    tvScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPayno = Utils.findRequiredViewAsType(source, R.id.lin_payno, "field 'linPayno'", LinearLayout.class);
    target.linFinishMoney = Utils.findRequiredViewAsType(source, R.id.lin_finish_money, "field 'linFinishMoney'", LinearLayout.class);
    target.imgPaytype = Utils.findRequiredViewAsType(source, R.id.img_paytype, "field 'imgPaytype'", ImageView.class);
    target.tvPaytypeMessage = Utils.findRequiredViewAsType(source, R.id.tv_paytype_message, "field 'tvPaytypeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nextperson, "field 'tvNextperson' and method 'onViewClicked'");
    target.tvNextperson = Utils.castView(view, R.id.tv_nextperson, "field 'tvNextperson'", TextView.class);
    tvNextpersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUnderwayMessageDetails target = this.target;
    // A second unbind throws here instead of clearing fields on an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.linFinish = null;
    target.imgFinishType = null;
    target.imgHand = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvPerson = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvMoney = null;
    target.tvMessageOrderMoney = null;
    target.tvMessageOrderDiscountsMoney = null;
    target.tvMessageOrderMustMoney = null;
    target.tvMessageOrderServiceCharge = null;
    target.linPayok = null;
    target.tvJxjd = null;
    target.tvSc = null;
    target.relBottom = null;
    target.tvRemind = null;
    target.linPayno = null;
    target.linFinishMoney = null;
    target.imgPaytype = null;
    target.tvPaytypeMessage = null;
    target.tvNextperson = null;
    target.tvRemark = null;

    // The listeners are removed because each one captures target; otherwise the views would keep
    // the activity alive through them.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    imgHandView.setOnClickListener(null);
    imgHandView = null;
    tvJxjdView.setOnClickListener(null);
    tvJxjdView = null;
    tvScView.setOnClickListener(null);
    tvScView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
    tvNextpersonView.setOnClickListener(null);
    tvNextpersonView = null;
  }
}
