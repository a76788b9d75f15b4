/*
 * Connects an EvaluateActivity to its layout. The label layout, grade and count texts, header row
 * and all five star images are looked up under the source view, checked against their field types
 * and stored in the activity. Only the finish row and the first star image get click listeners,
 * both calling onViewClicked. These two views are kept here so unbind can detach them.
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
import com.cj.utils.LineBreakLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View linFinishView;

  private View img1View;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without a source, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click binding are found and cast in one step.
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'img5'", ImageView.class);
    target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
    target.linTopview = Utils.findRequiredViewAsType(source, R.id.lin_topview, "field 'linTopview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A nulled target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineBreakLayout = null;
    target.linFinish = null;
    target.tvGrade = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.tvEvaluateNumber = null;
    target.linTopview = null;

    // Only the two views that were given listeners are detached; the rest just lose their field
    // references.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    img1View.setOnClickListener(null);
    img1View = null;
  }
}
