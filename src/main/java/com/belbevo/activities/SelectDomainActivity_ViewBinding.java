/*
 * Finds SelectDomainActivity's logo, label, spinner and Go button, assigns them to its fields and
 * sends Go clicks to setBtnGo. unbind reverses this: it nulls each field, removes the button's
 * listener and calls the base binding's unbind.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectDomainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectDomainActivity target;

  /**
   * Holds the Go button as a plain View only so its listener can be removed.
   */
  private View btnGoView;

  @UiThread
  public SelectDomainActivity_ViewBinding(SelectDomainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDomainActivity_ViewBinding(final SelectDomainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.schoolLogo, "field 'schoolLogo'", ImageView.class);
    target.textSelectDomain = Utils.findRequiredViewAsType(source, R.id.textSelectDomain, "field 'textSelectDomain'", TextView.class);
    target.spinnerDomains = Utils.findRequiredViewAsType(source, R.id.spinnerDomains, "field 'spinnerDomains'", Spinner.class);
    // The lookup by id throws if the view is absent, and the message names both the field and the
    // handler bound to it.
    view = Utils.findRequiredView(source, R.id.btnGo, "field 'btnGo' and method 'setBtnGo'");
    target.btnGo = Utils.castView(view, R.id.btnGo, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnGo();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDomainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw instead of touching fields that are
    // already null.
    this.target = null;

    target.schoolLogo = null;
    target.textSelectDomain = null;
    target.spinnerDomains = null;
    target.btnGo = null;

    btnGoView.setOnClickListener(null);
    btnGoView = null;

    super.unbind();
  }
}
