/*
 * ButterKnife binding for MainActivity. It looks up four views by id and assigns them into the
 * activity's fields, and routes clicks on login and agreement to onViewClicked. Clicking views are
 * kept in fields so unbind can detach their listeners and clear every reference; a second unbind
 * throws.
 */
package com.cj.cjcx_app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvLogin;

  private View viewTvAgreement;

  /**
   * Uses the window's decor view as the search root for the ids.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not an EditText, so layout and field types must
    // stay in step.
    target.edMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'edMobile'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // Kept only so unbind can remove the click listener from this exact view.
    viewTvLogin = view;
    // Debounced, so a second click arriving before the first is handled is dropped. This keeps
    // startLogin from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran; calling it again fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edMobile = null;
    target.edPassword = null;
    target.tvLogin = null;
    target.tvAgreement = null;

    // Listeners are cleared so the views no longer hold the inner classes, which refer to the old
    // target.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
