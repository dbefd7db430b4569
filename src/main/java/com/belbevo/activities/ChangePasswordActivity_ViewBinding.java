/*
 * Connects ChangePasswordActivity to its layout. The constructor finds every required view under
 * source, casts it to the declared widget type and writes it into the activity's package-visible
 * fields. It then wires the back and submit views to onBack and onSubmit through debouncing click
 * listeners. unbind undoes all of this and may run only once.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    // The BaseActivity fields are bound first. If an id is missing or a view has the wrong class,
    // Utils throws, and the quoted field and method names appear in the message.
    super(target, source);

    this.target = target;

    View view;
    target.tv_currentPass = Utils.findRequiredViewAsType(source, R.id.tv_currentPass, "field 'tv_currentPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    backView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap does not
    // call onBack or onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_NewPassword = Utils.findRequiredViewAsType(source, R.id.tv_NewPassword, "field 'tv_NewPassword'", TextView.class);
    target.tv_ConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_ConfirmPassword, "field 'tv_ConfirmPassword'", TextView.class);
    target.et_current_password = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'et_current_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target doubles as the bound flag. It is set to null before anything else, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_currentPass = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tv_NewPassword = null;
    target.tv_ConfirmPassword = null;
    target.et_current_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.btnSubmit = null;
    target.cb_show_password = null;

    // backView and submitView are kept only so their listeners can be removed here, which releases
    // the listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
