/*
 * Connects PersonalCenterActivity's annotated fields to the views in its layout and routes clicks
 * to its onViewClicked. The constructor looks up each id under the source view and throws if one
 * is missing or of the wrong type. It keeps a private reference to every clickable view so that
 * unbind can later remove their listeners. unbind clears the activity's fields and those
 * listeners, and it may be called only once.
 */
package com.cj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value is what marks the bindings as cleared.
   */
  private PersonalCenterActivity target;

  /**
   * Kept alongside target.linFinish so unbind can still reach the view to detach its listener
   * after that field has been nulled.
   */
  private View linFinishView;

  private View relMyorderView;

  private View relMywalletView;

  private View relSettingView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself. A
    // quick double tap on a row therefore calls onViewClicked once and starts one activity, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgHand and tvName take no clicks, so a typed lookup is enough and no view reference is
    // stored for them.
    target.imgHand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'imgHand'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_myorder, "field 'relMyorder' and method 'onViewClicked'");
    target.relMyorder = Utils.castView(view, R.id.rel_myorder, "field 'relMyorder'", RelativeLayout.class);
    relMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mywallet, "field 'relMywallet' and method 'onViewClicked'");
    target.relMywallet = Utils.castView(view, R.id.rel_mywallet, "field 'relMywallet'", RelativeLayout.class);
    relMywalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onViewClicked'");
    target.relSetting = Utils.castView(view, R.id.rel_setting, "field 'relSetting'", RelativeLayout.class);
    relSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second call fails here instead of touching the fields of an activity whose bindings are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.imgHand = null;
    target.tvName = null;
    target.relMyorder = null;
    target.relMywallet = null;
    target.relSetting = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // Removing them also releases the anonymous listeners, which hold the activity.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    relMyorderView.setOnClickListener(null);
    relMyorderView = null;
    relMywalletView.setOnClickListener(null);
    relMywalletView = null;
    relSettingView.setOnClickListener(null);
    relSettingView = null;
  }
}
