/*
 * Binds IntroduceActivity's lin_finish into its field and calls the activity's no-argument
 * onViewClicked on each debounced tap. unbind nulls the field, then removes the listener through
 * the separately kept view reference, and throws if it is called a second time.
 */
package com.cj.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  private View linFinishView;

  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameters, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the guard above.
    this.target = null;

    target.linFinish = null;

    linFinishView.setOnClickListener(null);
    linFinishView = null;
  }
}
