/*
 * Binds seven WalletActivity views by id, starting from the decor view or from a given root. Five
 * of them (lin_finish, lin_cz, rel_myorder, rel_withdrawdeposit, rel_wx) get debounced listeners
 * that all call the same onViewClicked. tv_money and tv_openid are only looked up. Each clickable
 * view is also stored here so unbind can detach its listener after nulling the activity's fields.
 * A missing or wrongly typed id throws during construction, and a second unbind throws.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind reads it and then clears it before doing anything else.
   */
  private WalletActivity target;

  private View linFinishView;

  private View linCzView;

  private View relMyorderView;

  private View relWithdrawdepositView;

  private View relWxView;

  /**
   * Searches the decor view, so WalletActivity must have set its content view before this runs.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same three steps. It is found and cast into the activity
    // field, remembered here, and given a listener that forwards the clicked view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only view, so it is fetched with a typed lookup and not remembered.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cz, "field 'linCz' and method 'onViewClicked'");
    target.linCz = Utils.castView(view, R.id.lin_cz, "field 'linCz'", LinearLayout.class);
    linCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_myorder, "field 'relMyorder' and method 'onViewClicked'");
    target.relMyorder = Utils.castView(view, R.id.rel_myorder, "field 'relMyorder'", RelativeLayout.class);
    relMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_withdrawdeposit, "field 'relWithdrawdeposit' and method 'onViewClicked'");
    target.relWithdrawdeposit = Utils.castView(view, R.id.rel_withdrawdeposit, "field 'relWithdrawdeposit'", RelativeLayout.class);
    relWithdrawdepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_wx, "field 'relWx' and method 'onViewClicked'");
    target.relWx = Utils.castView(view, R.id.rel_wx, "field 'relWx'", RelativeLayout.class);
    relWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenid = Utils.findRequiredViewAsType(source, R.id.tv_openid, "field 'tvOpenid'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Guards against a double unbind, which would otherwise null the fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.tvMoney = null;
    target.linCz = null;
    target.relMyorder = null;
    target.relWithdrawdeposit = null;
    target.relWx = null;
    target.tvOpenid = null;

    // Listeners come off the remembered views, so no view keeps the anonymous listener that
    // captured the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    linCzView.setOnClickListener(null);
    linCzView = null;
    relMyorderView.setOnClickListener(null);
    relMyorderView = null;
    relWithdrawdepositView.setOnClickListener(null);
    relWithdrawdepositView = null;
    relWxView.setOnClickListener(null);
    relWxView = null;
  }
}
