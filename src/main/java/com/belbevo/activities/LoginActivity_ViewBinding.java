/*
 * Connects LoginActivity's annotated fields to views found under a source view, and wires clicks
 * on the login button, branch link and school code link to Login, changeBranch and
 * changeSchoolCode. Each lookup throws if the view is missing or of the wrong type. unbind
 * reverses this: it nulls every field, detaches the three click listeners, and then hands on to
 * the parent binding.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Holds the clicked view so that unbind can remove its listener.
   */
  private View view2131230764;

  private View view2131231029;

  private View view2131231030;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_textName = Utils.findRequiredViewAsType(source, R.id.tv_textName, "field 'tv_textName'", TextView.class);
    target.tv_textPassword = Utils.findRequiredViewAsType(source, R.id.tv_textPassword, "field 'tv_textPassword'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_userPassword = Utils.findRequiredViewAsType(source, R.id.et_userPassword, "field 'et_userPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'Login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131230764 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled, so
    // one tap sends only one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeBranch, "field 'tvChangeBranch' and method 'changeBranch'");
    target.tvChangeBranch = Utils.castView(view, R.id.tvChangeBranch, "field 'tvChangeBranch'", TextView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBranch();
      }
    });
    target.ivSchoolLogo = Utils.findRequiredViewAsType(source, R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvChangeSchoolCode, "field 'tvChangeSchoolCode' and method 'changeSchoolCode'");
    target.tvChangeSchoolCode = Utils.castView(view, R.id.tvChangeSchoolCode, "field 'tvChangeSchoolCode'", TextView.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSchoolCode();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_textName = null;
    target.tv_textPassword = null;
    target.et_userName = null;
    target.et_userPassword = null;
    target.btnLogin = null;
    target.tvChangeBranch = null;
    target.ivSchoolLogo = null;
    target.tvChangeSchoolCode = null;
    target.llMain = null;

    // Listeners are removed before the references are cleared, so the views stop calling into the
    // activity.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
