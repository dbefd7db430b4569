/*
 * Binds the five text views of a gate-pass row holder to the views with matching ids under the
 * given source view, and clears them again on unbind. The constructor fills the fields once.
 * unbind nulls its own target first, so a second call throws IllegalStateException instead of
 * clearing again.
 */
package com.belbevo.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.activities.R;

public class GatePassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GatePassAdapter.ViewHolder target;

  @UiThread
  public GatePassAdapter$ViewHolder_ViewBinding(GatePassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Binding fails when no view has this id in the source or the view found is not a TextView;
    // the quoted text names the field in that error.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_gatepass = Utils.findRequiredViewAsType(source, R.id.tv_gatepass, "field 'tv_gatepass'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatePassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_gatepass = null;
    target.tv_mobile = null;
  }
}
