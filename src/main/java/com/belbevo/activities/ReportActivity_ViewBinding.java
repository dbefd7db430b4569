/*
 * Binds ReportActivity's layout views into its fields with ButterKnife lookups and wires the back
 * text view's click to onBackClick. The constructor resolves every view from a source view and
 * keeps the clickable one separately. unbind nulls the activity's fields and that held view, then
 * passes on to the base binding.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so a null here marks bindings that were already
   * released.
   */
  private ReportActivity target;

  private View tvBackView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // With no source given, the window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // Fetched as a plain View first because both the typed field and the click listener need it.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBackClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.llTables = Utils.findRequiredViewAsType(source, R.id.llTables, "field 'llTables'", LinearLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.tlColumns = Utils.findRequiredViewAsType(source, R.id.tlColumns, "field 'tlColumns'", TableLayout.class);
    target.tlRow = Utils.findRequiredViewAsType(source, R.id.tlRow, "field 'tlRow'", TableLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvBack = null;
    target.llTables = null;
    target.tv_noData = null;
    target.tlColumns = null;
    target.tlRow = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    super.unbind();
  }
}
