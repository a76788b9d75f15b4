/*
 * Connects Authentication1Activity's views and clicks to the activity. The constructor finds each
 * view in the given root, casts it into the activity's field, and routes clicks on the back area,
 * both card images and the next button to onViewClicked through a debouncing listener. unbind
 * undoes this once, nulling every bound field and removing the listeners from the four views it
 * kept.
 */
package com.cj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class Authentication1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private Authentication1Activity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0700c3;

  private View view7f0700a7;

  private View view7f0700a6;

  private View view7f0701b0;

  public Authentication1Activity_ViewBinding(Authentication1Activity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has built the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Authentication1Activity_ViewBinding(final Authentication1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    view7f0700c3 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSfz = Utils.findRequiredViewAsType(source, R.id.img_sfz, "field 'imgSfz'", ImageView.class);
    target.imgClxx = Utils.findRequiredViewAsType(source, R.id.img_clxx, "field 'imgClxx'", ImageView.class);
    target.imgWfz = Utils.findRequiredViewAsType(source, R.id.img_wfz, "field 'imgWfz'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCarnumber = Utils.findRequiredViewAsType(source, R.id.ed_carnumber, "field 'edCarnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_idcard_z, "field 'imgIdcardZ' and method 'onViewClicked'");
    target.imgIdcardZ = Utils.castView(view, R.id.img_idcard_z, "field 'imgIdcardZ'", ImageView.class);
    view7f0700a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_idcard_f, "field 'imgIdcardF' and method 'onViewClicked'");
    target.imgIdcardF = Utils.castView(view, R.id.img_idcard_f, "field 'imgIdcardF'", ImageView.class);
    view7f0700a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0701b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Authentication1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.imgSfz = null;
    target.imgClxx = null;
    target.imgWfz = null;
    target.edName = null;
    target.edCarnumber = null;
    target.imgIdcardZ = null;
    target.imgIdcardF = null;
    target.tvNext = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0700c3.setOnClickListener(null);
    view7f0700c3 = null;
    view7f0700a7.setOnClickListener(null);
    view7f0700a7 = null;
    view7f0700a6.setOnClickListener(null);
    view7f0700a6 = null;
    view7f0701b0.setOnClickListener(null);
    view7f0701b0 = null;
  }
}
