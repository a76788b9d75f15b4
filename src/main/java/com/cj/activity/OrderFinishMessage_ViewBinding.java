/*
 * Connects OrderFinishMessage's annotated fields to its layout. lin_finish and img_hand are found,
 * cast into the activity's fields, and given DebouncingOnClickListeners that call onViewClicked.
 * These two views are also kept so that unbind can detach their listeners. Every other field is a
 * required lookup with a type check and no listener. unbind nulls every field and both listeners,
 * and it can run only once.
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

public class OrderFinishMessage_ViewBinding implements Unbinder {
  private OrderFinishMessage target;

  private View view7f0700c3;

  private View view7f0700a1;

  public OrderFinishMessage_ViewBinding(OrderFinishMessage target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFinishMessage_ViewBinding(final OrderFinishMessage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if its id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    view7f0700c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that have no click
    // handler.
    target.imgFinishType = Utils.findRequiredViewAsType(source, R.id.img_finish_type, "field 'imgFinishType'", ImageView.class);
    // The avatar gets a click listener even though onViewClicked has no case for it, so a tap
    // reaches the handler and does nothing.
    view = Utils.findRequiredView(source, R.id.img_hand, "field 'imgHand' and method 'onViewClicked'");
    target.imgHand = Utils.castView(view, R.id.img_hand, "field 'imgHand'", ImageView.class);
    view7f0700a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text and container views are plain lookups that startInit fills after the
    // reply.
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
    target.linPayall = Utils.findRequiredViewAsType(source, R.id.lin_payall, "field 'linPayall'", LinearLayout.class);
    target.linPayok = Utils.findRequiredViewAsType(source, R.id.lin_payok, "field 'linPayok'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.imgPayok = Utils.findRequiredViewAsType(source, R.id.img_payok, "field 'imgPayok'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFinishMessage target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the activity keeps no references to views after unbinding.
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
    target.linPayall = null;
    target.linPayok = null;
    target.tvPayType = null;
    target.imgPayok = null;
    target.tvRemark = null;

    // Only the two views that got listeners are kept here, so only they are detached.
    view7f0700c3.setOnClickListener(null);
    view7f0700c3 = null;
    view7f0700a1.setOnClickListener(null);
    view7f0700a1 = null;
  }
}
