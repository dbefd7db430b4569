/*
 * Binds GatePassActivity's views by id under the given root and routes tvBack clicks to
 * onBackClick through a debouncing listener. unbind clears every field and the back listener, and
 * may be called only once.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GatePassActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GatePassActivity target;

  private View backView;

  @UiThread
  public GatePassActivity_ViewBinding(GatePassActivity target) {
    // Searches from the decor view so that any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatePassActivity_ViewBinding(final GatePassActivity target, View source) {
    // The BaseActivity bindings are set up first. A missing id or a view of the wrong class makes
    // Utils throw, naming the quoted field.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBackClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.wv_paas = Utils.findRequiredViewAsType(source, R.id.wv_paas, "field 'wv_paas'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    GatePassActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvBack = null;
    target.wv_paas = null;
    target.recyclerView = null;
    target.tv_noData = null;

    // Removing the listener drops its reference to the activity before backView is forgotten.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
