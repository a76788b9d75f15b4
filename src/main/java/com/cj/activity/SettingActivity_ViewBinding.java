/*
 * Connects SettingActivity's @BindView fields and its @OnClick method to the views of its window.
 * The constructor looks up each of the twelve ids, casts the view to the field's type and stores
 * it on the target. It then installs a debouncing click listener that passes the tap to
 * target.onViewClicked. Each view is also kept in a private field, so that unbind can later detach
 * the listener and drop both sides of the link. ButterKnife.bind(this) in SettingActivity's
 * onCreate reaches this class, so the layout must already be set at that point.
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
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each *ClickView field holds the view that got a listener, which is the same object stored in
   * the matching target field, so unbind can remove that listener.
   */
  private View linFinishClickView;
  private View relMymessageClickView;
  private View relOrderClickView;
  private View voiceClickView;
  private View relMoneyClickView;
  private View tvCacheClickView;
  private View linCacheClickView;
  private View relSettingClickView;
  private View tvVersionClickView;
  private View linVersioncodeClickView;
  private View relServiceClickView;
  private View tvFinishLoginClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found. Called before setContentView, it would find none of the ids and the first lookup would
   * throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All twelve blocks follow one pattern, and their order does not matter. A missing id or a wrong
   * view type throws here, so a layout mismatch shows up when binding runs rather than on first
   * use.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description text goes into
    // that error message, naming the field and the method affected.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout before assigning it, and throws with the
    // field description if it is not.
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice, for example opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mymessage, "field 'relMymessage' and method 'onViewClicked'");
    target.relMymessage = Utils.castView(view, R.id.rel_mymessage, "field 'relMymessage'", RelativeLayout.class);
    relMymessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_order, "field 'relOrder' and method 'onViewClicked'");
    target.relOrder = Utils.castView(view, R.id.rel_order, "field 'relOrder'", RelativeLayout.class);
    relOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The switch also gets this click listener. onViewClicked has no case for R.id.voice, so
    // toggling is handled only by the checked-change listener that setVoice adds.
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", SwitchButton.class);
    voiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_money, "field 'relMoney' and method 'onViewClicked'");
    target.relMoney = Utils.castView(view, R.id.rel_money, "field 'relMoney'", RelativeLayout.class);
    relMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvCache and linCache both lead here, and both open the clear-cache dialog in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
    target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
    tvCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cache, "field 'linCache' and method 'onViewClicked'");
    target.linCache = Utils.castView(view, R.id.lin_cache, "field 'linCache'", LinearLayout.class);
    linCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onViewClicked'");
    target.relSetting = Utils.castView(view, R.id.rel_setting, "field 'relSetting'", RelativeLayout.class);
    relSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_versioncode, "field 'linVersioncode' and method 'onViewClicked'");
    target.linVersioncode = Utils.castView(view, R.id.lin_versioncode, "field 'linVersioncode'", LinearLayout.class);
    linVersioncodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service, "field 'relService' and method 'onViewClicked'");
    target.relService = Utils.castView(view, R.id.rel_service, "field 'relService'", RelativeLayout.class);
    relServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_login, "field 'tvFinishLogin' and method 'onViewClicked'");
    target.tvFinishLogin = Utils.castView(view, R.id.tv_finish_login, "field 'tvFinishLogin'", TextView.class);
    tvFinishLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the target's view fields, then removes every click
   * listener so the views no longer reach the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the steps below, so the instance counts as unbound even if a
    // later step throws.
    this.target = null;

    target.linFinish = null;
    target.relMymessage = null;
    target.relOrder = null;
    target.voice = null;
    target.relMoney = null;
    target.tvCache = null;
    target.linCache = null;
    target.relSetting = null;
    target.tvVersion = null;
    target.linVersioncode = null;
    target.relService = null;
    target.tvFinishLogin = null;

    // Setting the listener to null is what releases the captured target, since nulling the field
    // alone would leave the view holding the listener.
    linFinishClickView.setOnClickListener(null);
    linFinishClickView = null;
    relMymessageClickView.setOnClickListener(null);
    relMymessageClickView = null;
    relOrderClickView.setOnClickListener(null);
    relOrderClickView = null;
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    relMoneyClickView.setOnClickListener(null);
    relMoneyClickView = null;
    tvCacheClickView.setOnClickListener(null);
    tvCacheClickView = null;
    linCacheClickView.setOnClickListener(null);
    linCacheClickView = null;
    relSettingClickView.setOnClickListener(null);
    relSettingClickView = null;
    tvVersionClickView.setOnClickListener(null);
    tvVersionClickView = null;
    linVersioncodeClickView.setOnClickListener(null);
    linVersioncodeClickView = null;
    relServiceClickView.setOnClickListener(null);
    relServiceClickView = null;
    tvFinishLoginClickView.setOnClickListener(null);
    tvFinishLoginClickView = null;
  }
}
