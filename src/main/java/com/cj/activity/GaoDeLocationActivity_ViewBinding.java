/*
 * Connects an activity's layout to the fields of GaoDeLocationActivity, and sends clicks on eleven
 * views to the activity's single onViewClicked(View) method. The constructor does all lookups and
 * wiring at once, and unbind() later reverses it. For each clickable view the code keeps a private
 * reference so unbind can detach its listener. The intended order is to construct once after the
 * layout is in place and then call unbind at most once, because a second call throws.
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

import com.amap.api.maps.MapView;
import com.cj.cjcx_app.R;

/**
 * Each clickable view gets its own View field here in addition to the activity field, because
 * unbind nulls the activity fields before it detaches the listeners.
 */
public class GaoDeLocationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being populated. unbind sets it to null, and that null value also marks the
   * binding as already cleared.
   */
  private GaoDeLocationActivity target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on the map view. The other *View fields
   * below do the same job for their views.
   */
  private View gaodemapView;

  private View linStartNavigationView;

  private View linFinishOrderWaitView;

  private View linTomapView;

  private View linHandOneView;

  private View linHandTwoView;

  private View linHandThreeView;

  private View linHandFourView;

  private View relDhView;

  private View relPhoneView;

  private View linGotonextView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup in the other constructor fails.
   */
  public GaoDeLocationActivity_ViewBinding(GaoDeLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the activity's fields in layout-id order. A Butter Knife required lookup throws if the
   * id is missing from source or the view has the wrong type, so the layout must contain every id
   * used here.
   */
  public GaoDeLocationActivity_ViewBinding(final GaoDeLocationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first, then cast into the activity field, then saved
    // in the matching private field.
    View view;
    // The description string only appears in the exception message when the view is missing. The
    // matching castView call then checks the type against MapView.
    view = Utils.findRequiredView(source, R.id.gaodemap, "field 'gaodemap' and method 'onViewClicked'");
    target.gaodemap = Utils.castView(view, R.id.gaodemap, "field 'gaodemap'", MapView.class);
    gaodemapView = view;
    // A DebouncingOnClickListener ignores clicks that arrive too quickly after an accepted one, so
    // fast repeated taps on the same views do not call onViewClicked several times. The anonymous
    // class captures the final target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method, so onViewClicked has to
        // tell the views apart itself, for example by checking p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_navigation, "field 'linStartNavigation' and method 'onViewClicked'");
    target.linStartNavigation = Utils.castView(view, R.id.lin_start_navigation, "field 'linStartNavigation'", LinearLayout.class);
    linStartNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_finish_order_wait, "field 'linFinishOrderWait' and method 'onViewClicked'");
    target.linFinishOrderWait = Utils.castView(view, R.id.lin_finish_order_wait, "field 'linFinishOrderWait'", LinearLayout.class);
    linFinishOrderWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tomap, "field 'linTomap' and method 'onViewClicked'");
    target.linTomap = Utils.castView(view, R.id.lin_tomap, "field 'linTomap'", LinearLayout.class);
    linTomapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not stored locally,
    // because unbind has no listener to remove from them.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", RelativeLayout.class);
    target.imgHandOne = Utils.findRequiredViewAsType(source, R.id.img_hand_one, "field 'imgHandOne'", ImageView.class);
    target.tvHandOne = Utils.findRequiredViewAsType(source, R.id.tv_hand_one, "field 'tvHandOne'", TextView.class);
    target.tvBgOne = Utils.findRequiredViewAsType(source, R.id.tv_bg_one, "field 'tvBgOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_hand_one, "field 'linHandOne' and method 'onViewClicked'");
    target.linHandOne = Utils.castView(view, R.id.lin_hand_one, "field 'linHandOne'", LinearLayout.class);
    linHandOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHandTwo = Utils.findRequiredViewAsType(source, R.id.img_hand_two, "field 'imgHandTwo'", ImageView.class);
    target.tvHandTwo = Utils.findRequiredViewAsType(source, R.id.tv_hand_two, "field 'tvHandTwo'", TextView.class);
    target.tvBgTwo = Utils.findRequiredViewAsType(source, R.id.tv_bg_two, "field 'tvBgTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_hand_two, "field 'linHandTwo' and method 'onViewClicked'");
    target.linHandTwo = Utils.castView(view, R.id.lin_hand_two, "field 'linHandTwo'", LinearLayout.class);
    linHandTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHandThree = Utils.findRequiredViewAsType(source, R.id.img_hand_three, "field 'imgHandThree'", ImageView.class);
    target.tvHandThree = Utils.findRequiredViewAsType(source, R.id.tv_hand_three, "field 'tvHandThree'", TextView.class);
    target.tvBgThree = Utils.findRequiredViewAsType(source, R.id.tv_bg_three, "field 'tvBgThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_hand_three, "field 'linHandThree' and method 'onViewClicked'");
    target.linHandThree = Utils.castView(view, R.id.lin_hand_three, "field 'linHandThree'", LinearLayout.class);
    linHandThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHandFour = Utils.findRequiredViewAsType(source, R.id.img_hand_four, "field 'imgHandFour'", ImageView.class);
    target.tvHandFour = Utils.findRequiredViewAsType(source, R.id.tv_hand_four, "field 'tvHandFour'", TextView.class);
    target.tvBgFour = Utils.findRequiredViewAsType(source, R.id.tv_bg_four, "field 'tvBgFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_hand_four, "field 'linHandFour' and method 'onViewClicked'");
    target.linHandFour = Utils.castView(view, R.id.lin_hand_four, "field 'linHandFour'", LinearLayout.class);
    linHandFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a display-only view bound between the four hand groups and the next clickable
    // layout. It gets no listener and no private field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_dh, "field 'relDh' and method 'onViewClicked'");
    target.relDh = Utils.castView(view, R.id.rel_dh, "field 'relDh'", RelativeLayout.class);
    relDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_phone, "field 'relPhone' and method 'onViewClicked'");
    target.relPhone = Utils.castView(view, R.id.rel_phone, "field 'relPhone'", RelativeLayout.class);
    relPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike relDh and relPhone just above, this layout is bound without a click listener, so
    // tapping it never reaches onViewClicked.
    target.relWx = Utils.findRequiredViewAsType(source, R.id.rel_wx, "field 'relWx'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvPersonnumber = Utils.findRequiredViewAsType(source, R.id.tv_personnumber, "field 'tvPersonnumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gotonext, "field 'linGotonext' and method 'onViewClicked'");
    target.linGotonext = Utils.castView(view, R.id.lin_gotonext, "field 'linGotonext'", LinearLayout.class);
    linGotonextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAddBottom = Utils.findRequiredViewAsType(source, R.id.lin_add_bottom, "field 'linAddBottom'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Called when the activity no longer needs its views. It drops the activity's view references
   * and detaches every listener set in the constructor.
   */
  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work. A second call
    // therefore finds null and throws instead of dereferencing the null private View fields.
    GaoDeLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of a hierarchy that is no longer
    // in use. Code in the activity that runs after unbind will see null in all of these fields.
    target.gaodemap = null;
    target.linStartNavigation = null;
    target.linFinishOrderWait = null;
    target.linTomap = null;
    target.linTop = null;
    target.imgHandOne = null;
    target.tvHandOne = null;
    target.tvBgOne = null;
    target.linHandOne = null;
    target.imgHandTwo = null;
    target.tvHandTwo = null;
    target.tvBgTwo = null;
    target.linHandTwo = null;
    target.imgHandThree = null;
    target.tvHandThree = null;
    target.tvBgThree = null;
    target.linHandThree = null;
    target.imgHandFour = null;
    target.tvHandFour = null;
    target.tvBgFour = null;
    target.linHandFour = null;
    target.tvTime = null;
    target.relDh = null;
    target.relPhone = null;
    target.relWx = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvPersonnumber = null;
    target.tvMoney = null;
    target.linGotonext = null;
    target.linAddBottom = null;
    target.tvRemark = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. After that, the private reference is dropped. A click arriving after unbind
    // therefore does nothing, instead of reaching an activity whose fields are null.
    gaodemapView.setOnClickListener(null);
    gaodemapView = null;
    linStartNavigationView.setOnClickListener(null);
    linStartNavigationView = null;
    linFinishOrderWaitView.setOnClickListener(null);
    linFinishOrderWaitView = null;
    linTomapView.setOnClickListener(null);
    linTomapView = null;
    linHandOneView.setOnClickListener(null);
    linHandOneView = null;
    linHandTwoView.setOnClickListener(null);
    linHandTwoView = null;
    linHandThreeView.setOnClickListener(null);
    linHandThreeView = null;
    linHandFourView.setOnClickListener(null);
    linHandFourView = null;
    relDhView.setOnClickListener(null);
    relDhView = null;
    relPhoneView.setOnClickListener(null);
    relPhoneView = null;
    // This is the last of the eleven pairs, one for each clickable view stored in the constructor.
    // Any new clickable binding needs both a field assignment and a listener removal here.
    linGotonextView.setOnClickListener(null);
    linGotonextView = null;
  }
}
