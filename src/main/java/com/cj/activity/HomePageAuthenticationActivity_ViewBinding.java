/*
 * Binds the unverified home screen's six views from a root view into the activity's fields, and
 * routes taps on lin_tocenter and tv_authentication to onViewClicked(View), which picks the action
 * by id. Both clickable views are also kept here so that unbind can remove their listeners after
 * nulling the activity fields. unbind works once and throws on a second call.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class HomePageAuthenticationActivity_ViewBinding implements Unbinder {
  private HomePageAuthenticationActivity target;

  private View linTocenterView;

  private View tvAuthenticationView;

  public HomePageAuthenticationActivity_ViewBinding(HomePageAuthenticationActivity target) {
    // Lookups start at the decor view, which is why the activity sets its content view before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageAuthenticationActivity_ViewBinding(final HomePageAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_tocenter, "field 'linTocenter' and method 'onViewClicked'");
    target.linTocenter = Utils.castView(view, R.id.lin_tocenter, "field 'linTocenter'", LinearLayout.class);
    linTocenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleNone = Utils.findRequiredViewAsType(source, R.id.tv_title_none, "field 'tvTitleNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onViewClicked'");
    target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    tvAuthenticationView = view;
    // setOnClickListener also makes the view clickable. This runs during onCreate, before any
    // response arrives, so the activity's later setClickable(false) is not undone by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeMessage = Utils.findRequiredViewAsType(source, R.id.tv_type_message, "field 'tvTypeMessage'", TextView.class);
    target.tvTypeMessageBottom = Utils.findRequiredViewAsType(source, R.id.tv_type_message_bottom, "field 'tvTypeMessageBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageAuthenticationActivity target = this.target;
    // A second unbind throws rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTocenter = null;
    target.tvTitleNone = null;
    target.tvAuthentication = null;
    target.tvType = null;
    target.tvTypeMessage = null;
    target.tvTypeMessageBottom = null;

    // Dropping the listeners releases the anonymous classes, which hold the activity.
    linTocenterView.setOnClickListener(null);
    linTocenterView = null;
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
  }
}
