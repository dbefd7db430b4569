/*
 * Binds a visitor-type cell holder's background layout and its two text views to the matching ids
 * under the source view, and nulls them again on unbind. The target is cleared first, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.belbevo.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.activities.R;

public class VisitorTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitorTypeAdapter.ViewHolder target;

  @UiThread
  public VisitorTypeAdapter$ViewHolder_ViewBinding(VisitorTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout must have a RelativeLayout under rl_visitorType. A missing or differently typed
    // view makes binding fail.
    target.rl_visitorType = Utils.findRequiredViewAsType(source, R.id.rl_visitorType, "field 'rl_visitorType'", RelativeLayout.class);
    target.tvVisitorType = Utils.findRequiredViewAsType(source, R.id.tvVisitorType, "field 'tvVisitorType'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tvSingle, "field 'tvSingle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_visitorType = null;
    target.tvVisitorType = null;
    target.tvSingle = null;
  }
}
