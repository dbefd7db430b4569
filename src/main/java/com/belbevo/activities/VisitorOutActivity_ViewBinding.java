/*
 * Connects VisitorOutActivity's view fields and its two click handlers to views in its layout, and
 * undoes this on unbind. The one-argument constructor uses the window's decor view as the root.
 * The two-argument constructor looks up each id and throws with the quoted field description if a
 * view is missing or of the wrong type. unbind clears every field and listener and can run only
 * once per binding.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisitorOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitorOutActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View tvBackClickView;
  private View btnSubmitClickView;

  @UiThread
  public VisitorOutActivity_ViewBinding(VisitorOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorOutActivity_ViewBinding(final VisitorOutActivity target, View source) {
    // The superclass binds BaseActivity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBackClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap on Back calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    // Submit uses the same debounce, so one rapid double tap runs the OTP filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", EditText.class);
    target.srl_swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srl_swipeToRefresh, "field 'srl_swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitorOutActivity target = this.target;
    // Binding a second time needs a new instance, because target is set to null here and a
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvBack = null;
    target.recyclerView = null;
    target.tv_noData = null;
    target.btnSubmit = null;
    target.etOtp = null;
    target.srl_swipeToRefresh = null;

    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;

    // The superclass clears its own bindings after this class has released its fields and
    // listeners.
    super.unbind();
  }
}
