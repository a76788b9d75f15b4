/*
 * Connects a CompileMessageActivity to its layout. The finish row, save row, avatar image and name
 * field are each looked up under the source view, checked against the field's type and stored in
 * the activity. A click on any of the four goes to onViewClicked. The four views are also kept
 * here so unbind can remove their listeners after clearing the fields.
 */
package com.cj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cj.cjcx_app.R;

public class CompileMessageActivity_ViewBinding implements Unbinder {
  private CompileMessageActivity target;

  private View linFinishView;

  private View linSaveView;

  private View imgHandView;

  private View edMynameView;

  public CompileMessageActivity_ViewBinding(CompileMessageActivity target) {
    // By default the ids are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompileMessageActivity_ViewBinding(final CompileMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_finish, "field 'linFinish' and method 'onViewClicked'");
    target.linFinish = Utils.castView(view, R.id.lin_finish, "field 'linFinish'", LinearLayout.class);
    linFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save, "field 'linSave' and method 'onViewClicked'");
    target.linSave = Utils.castView(view, R.id.lin_save, "field 'linSave'", LinearLayout.class);
    linSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hand, "field 'imgHand' and method 'onViewClicked'");
    target.imgHand = Utils.castView(view, R.id.img_hand, "field 'imgHand'", ImageView.class);
    imgHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_myname, "field 'edMyname' and method 'onViewClicked'");
    target.edMyname = Utils.castView(view, R.id.ed_myname, "field 'edMyname'", EditText.class);
    edMynameView = view;
    // The edit text gets a click listener too, because onViewClicked lists its id even though no
    // case handles it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompileMessageActivity target = this.target;
    // unbind works only once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFinish = null;
    target.linSave = null;
    target.imgHand = null;
    target.edMyname = null;

    // Removing the listeners means these views no longer hold the activity through the captured
    // target.
    linFinishView.setOnClickListener(null);
    linFinishView = null;
    linSaveView.setOnClickListener(null);
    linSaveView = null;
    imgHandView.setOnClickListener(null);
    imgHandView = null;
    edMynameView.setOnClickListener(null);
    edMynameView = null;
  }
}
