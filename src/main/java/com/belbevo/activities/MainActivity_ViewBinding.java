/*
 * Connects MainActivity's two bound fields to views. The constructors let the base binding run,
 * then look up nav_view and dl_main in the source view, which defaults to the window's decor view.
 * unbind nulls both fields and then unbinds the base.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.belbevo.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.dl_main = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dl_main'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_view = null;
    target.dl_main = null;

    super.unbind();
  }
}
