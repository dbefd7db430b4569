/*
 * Binds the four text views and the root layout of a visitor-out row holder to the matching ids
 * under the source view, and nulls them on unbind. unbind clears its own target first, so a second
 * call throws IllegalStateException instead of running again.
 */
package com.belbevo.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.activities.R;

public class VisitorOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorOutAdapter.ViewHolder target;

  @UiThread
  public VisitorOutAdapter$ViewHolder_ViewBinding(VisitorOutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // The layout must hold a LinearLayout with this id. The adapter uses it both to hide rows and
    // to take taps.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorOutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_mobile = null;
    target.ll_main = null;
  }
}
