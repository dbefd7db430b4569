/*
 * Connects SchoolCodeActivity's label, code field and proceed button to their fields, and routes
 * button clicks to proceed. Unbinding clears those fields, removes the button's listener and then
 * delegates to the base binding.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SchoolCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolCodeActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field is nulled.
   */
  private View btnProceedView;

  @UiThread
  public SchoolCodeActivity_ViewBinding(SchoolCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCodeActivity_ViewBinding(final SchoolCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_textSchoolCode = Utils.findRequiredViewAsType(source, R.id.tv_textSchoolCode, "field 'tv_textSchoolCode'", TextView.class);
    target.etSchoolCode = Utils.findRequiredViewAsType(source, R.id.etSchoolCode, "field 'etSchoolCode'", EditText.class);
    // A missing view makes the lookup throw, with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'proceed'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    btnProceedView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a quick double tap does not call
    // proceed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceed();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolCodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_textSchoolCode = null;
    target.etSchoolCode = null;
    target.btnProceed = null;

    btnProceedView.setOnClickListener(null);
    btnProceedView = null;

    super.unbind();
  }
}
