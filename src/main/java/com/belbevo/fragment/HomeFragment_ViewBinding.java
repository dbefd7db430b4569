/*
 * Connects a HomeFragment to the views of its inflated layout and routes taps on some of those
 * views to the fragment's handler methods; unbind reverses all of it. The constructor fills each
 * fragment field by resource ID from the source view. Lookups marked required throw if the view is
 * missing, while optional ones leave the field null. Every view that gets a click listener is also
 * kept in a private field here, so that unbind can detach the listener later. unbind may run only
 * once per binding.
 */
package com.belbevo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevo.activities.R;
import com.belbevo.utils.fab.FloatingActionButton;
import com.belbevo.utils.fab.FloatingActionMenu;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is what marks
   * the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove the listener. It is always non-null after construction because the
   * tvBack lookup is required.
   */
  private View tvBackView;

  /**
   * This field and the five below stay null when their view is absent from the layout, which is
   * why unbind null-checks them.
   */
  private View fabReportView;

  private View fabViewPrintPassView;

  private View fabVisitorOutView;

  private View tvReportView;

  private View tvViewPrintPassView;

  private View tvVisitorOutView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tvBack is missing. The description names both the field and the click method so
    // the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onBackPress'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onBackPress is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    // Optional lookups return null instead of throwing, so code that reads app_bar, toolbar,
    // tvTitle or fab_menu must check them for null.
    target.app_bar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Required lookups throw if the ID is absent or the view is not of the given class.
    target.ivSchoolLogo = Utils.findRequiredViewAsType(source, R.id.ivSchoolLogo, "field 'ivSchoolLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvVisitorAppBy = Utils.findRequiredViewAsType(source, R.id.tvVisitorAppBy, "field 'tvVisitorAppBy'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.fab_menu = Utils.findOptionalViewAsType(source, R.id.fab_menu, "field 'fab_menu'", FloatingActionMenu.class);
    // findViewById may return null here, and castView passes null through. The fragment field is
    // then null and no listener is attached.
    view = source.findViewById(R.id.fab_report);
    target.fab_report = Utils.castView(view, R.id.fab_report, "field 'fab_report'", FloatingActionButton.class);
    if (view != null) {
      fabReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.getReport();
        }
      });
    }
    view = source.findViewById(R.id.fab_view_print_pass);
    target.fab_view_print_pass = Utils.castView(view, R.id.fab_view_print_pass, "field 'fab_view_print_pass'", FloatingActionButton.class);
    if (view != null) {
      fabViewPrintPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.getPass();
        }
      });
    }
    view = source.findViewById(R.id.fab_visitor_out);
    target.fab_visitor_out = Utils.castView(view, R.id.fab_visitor_out, "field 'fab_visitor_out'", FloatingActionButton.class);
    if (view != null) {
      fabVisitorOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.getVisitorOut();
        }
      });
    }
    // The TextView labels beside the buttons have their own handlers. For example, tapping
    // tvReport calls viewReport while fab_report calls getReport.
    view = source.findViewById(R.id.tvReport);
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    if (view != null) {
      tvReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.viewReport();
        }
      });
    }
    view = source.findViewById(R.id.tvViewPrintPass);
    target.tvViewPrintPass = Utils.castView(view, R.id.tvViewPrintPass, "field 'tvViewPrintPass'", TextView.class);
    if (view != null) {
      tvViewPrintPassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.viewPrintGatePass();
        }
      });
    }
    view = source.findViewById(R.id.tvVisitorOut);
    target.tvVisitorOut = Utils.castView(view, R.id.tvVisitorOut, "field 'tvVisitorOut'", TextView.class);
    if (view != null) {
      tvVisitorOutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.viewVisitorOut();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any work, so a second unbind
    // call hits the null check and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to views that belong to a layout
    // that may already be destroyed.
    target.tvBack = null;
    target.app_bar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivSchoolLogo = null;
    target.tvSchoolName = null;
    target.tvVisitorAppBy = null;
    target.recyclerView = null;
    target.tv_noData = null;
    target.etMobile = null;
    target.fab_menu = null;
    target.fab_report = null;
    target.fab_view_print_pass = null;
    target.fab_visitor_out = null;
    target.tvReport = null;
    target.tvViewPrintPass = null;
    target.tvVisitorOut = null;

    // No null check is needed here because the required tvBack lookup guarantees this field was
    // set.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    // Optional views were only stored when found, so each one is checked before its listener is
    // removed.
    if (fabReportView != null) {
      fabReportView.setOnClickListener(null);
      fabReportView = null;
    }
    if (fabViewPrintPassView != null) {
      fabViewPrintPassView.setOnClickListener(null);
      fabViewPrintPassView = null;
    }
    if (fabVisitorOutView != null) {
      fabVisitorOutView.setOnClickListener(null);
      fabVisitorOutView = null;
    }
    if (tvReportView != null) {
      tvReportView.setOnClickListener(null);
      tvReportView = null;
    }
    if (tvViewPrintPassView != null) {
      tvViewPrintPassView.setOnClickListener(null);
      tvViewPrintPassView = null;
    }
    if (tvVisitorOutView != null) {
      tvVisitorOutView.setOnClickListener(null);
      tvVisitorOutView = null;
    }
  }
}
