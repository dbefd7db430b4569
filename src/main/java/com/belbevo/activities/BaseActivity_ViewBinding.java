/*
 * Looks up BaseActivity's toolbar in the given root view and writes it into the activity's field,
 * and unbind clears it again. A binding can be unbound only once: target is nulled on the first
 * call, so a second call throws.
 */
package com.belbevo.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds BaseActivity's toolbar. Every activity's binding extends this one and calls it first, so
 * the toolbar is bound wherever the layout has one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    // Kept so unbind can clear the same activity's fields later without being handed the activity
    // again.
    this.target = target;

    // Optional: layouts without a toolbar leave the field null, and initialize() skips it.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Subclasses release their own fields first and then call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
