/*
 * Connects MessageActivity's view fields and its single click handler to the views of a layout.
 * The constructor looks up each required id and casts the view into the activity's field. For the
 * four clickable views it also keeps the view and attaches a debounced listener that forwards to
 * onViewClicked. unbind nulls every field written here and detaches those four listeners. The
 * constructor needs the layout already set on the activity, and unbind may be called only once.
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

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three view fields
   * play the same role for their own views.
   */
  private View view7f0700c3;

  private View view7f0700c1;

  private View view7f0700a1;

  private View view7f070131;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised if the id
    // is absent or, in castView, if the view has another type.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    view7f0700c3 = view;
    // All four clickable views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_compile, "field 'linCompile' and method 'onViewClicked'");
    target.linCompile = Utils.castView(view, R.id.lin_compile, "field 'linCompile'", LinearLayout.class);
    view7f0700c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hand, "field 'imgHand' and method 'onViewClicked'");
    target.imgHand = Utils.castView(view, R.id.img_hand, "field 'imgHand'", ImageView.class);
    view7f0700a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored and get no listener, so no view field is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.imgAuthentication = Utils.findRequiredViewAsType(source, R.id.img_authentication, "field 'imgAuthentication'", ImageView.class);
    target.relAuthentication = Utils.findRequiredViewAsType(source, R.id.rel_authentication, "field 'relAuthentication'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_grade, "field 'relGrade' and method 'onViewClicked'");
    target.relGrade = Utils.castView(view, R.id.rel_grade, "field 'relGrade'", RelativeLayout.class);
    view7f070131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target null and fails here rather than touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.linCompile = null;
    target.imgHand = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvGrade = null;
    target.tvAuthentication = null;
    target.imgAuthentication = null;
    target.relAuthentication = null;
    target.relGrade = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view7f0700c3.setOnClickListener(null);
    view7f0700c3 = null;
    view7f0700c1.setOnClickListener(null);
    view7f0700c1 = null;
    view7f0700a1.setOnClickListener(null);
    view7f0700a1 = null;
    view7f070131.setOnClickListener(null);
    view7f070131 = null;
  }
}
