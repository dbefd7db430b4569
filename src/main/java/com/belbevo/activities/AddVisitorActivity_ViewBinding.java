/*
 * Binds the AddVisitorActivity layout to the activity's view fields and click handlers using
 * ButterKnife's helper routines, and undoes that binding on request. The constructor runs the base
 * binding first, then looks up each view by id under the given root, assigns it to the matching
 * field on the target, and for five views installs a debounced click listener that calls a target
 * method. It keeps the target and those five clickable views so unbind can null every field,
 * detach the listeners and then hand over to the base class; unbind may run only once, after
 * construction.
 */
package com.belbevo.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddVisitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; set to null by unbind and then used as the marker
   * that the bindings were already cleared.
   */
  private AddVisitorActivity target;

  /**
   * The five views below are the ones that got click listeners; they are kept here so unbind can
   * still reach them after the target's own fields have been nulled.
   */
  private View visitorImageClick;
  private View editImgClick;
  private View meetingNameClick;
  private View browseClick;
  private View addVisitorClick;

  /**
   * Uses the window's decor view as the search root, so every id looked up below may sit anywhere
   * in the activity's whole view tree.
   */
  @UiThread
  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    // The base binding runs first, so base class fields are set before any field of this screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used
    // only to build that error message. The one looked-up view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_visitorImage, "field 'iv_visitorImage' and method 'getImageVisitor'");
    // castView throws if the found view is not an ImageView, so a change of widget type in the
    // layout fails here at bind time rather than on later use.
    target.iv_visitorImage = Utils.castView(view, R.id.iv_visitorImage, "field 'iv_visitorImage'", ImageView.class);
    visitorImageClick = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls getImageVisitor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getImageVisitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editImg, "field 'iv_editImg' and method 'getImage'");
    target.iv_editImg = Utils.castView(view, R.id.iv_editImg, "field 'iv_editImg'", ImageView.class);
    editImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getImage();
      }
    });
    // Plain field bindings: findRequiredViewAsType does the lookup and the cast in one step and
    // throws on a missing id or a wrong widget type, just like the two-step form above.
    target.et_visitorname = Utils.findRequiredViewAsType(source, R.id.et_visitorName, "field 'et_visitorname'", EditText.class);
    target.et_visitorAdd = Utils.findRequiredViewAsType(source, R.id.et_visitorAdd, "field 'et_visitorAdd'", EditText.class);
    target.tv_purpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tv_purpose'", TextView.class);
    target.sp_purpose = Utils.findRequiredViewAsType(source, R.id.sp_purpose, "field 'sp_purpose'", Spinner.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.et_visitorRemark = Utils.findRequiredViewAsType(source, R.id.et_visitorRemark, "field 'et_visitorRemark'", EditText.class);
    target.tv_accompainedBy = Utils.findRequiredViewAsType(source, R.id.tv_accompainedBy, "field 'tv_accompainedBy'", TextView.class);
    target.et_accompainedBy = Utils.findRequiredViewAsType(source, R.id.et_accompainedBy, "field 'et_accompainedBy'", EditText.class);
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
    target.et_organization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'et_organization'", EditText.class);
    target.tv_haveAppoinment = Utils.findRequiredViewAsType(source, R.id.tv_haveAppoinment, "field 'tv_haveAppoinment'", TextView.class);
    target.switch_appointment = Utils.findRequiredViewAsType(source, R.id.switch_appointment, "field 'switch_appointment'", Switch.class);
    target.tv_meetingTo = Utils.findRequiredViewAsType(source, R.id.tv_meetingTo, "field 'tv_meetingTo'", TextView.class);
    // Tapping the meeting name calls openTeachersName; the TextView field and the listener share
    // the same looked-up view.
    view = Utils.findRequiredView(source, R.id.tv_meetingName, "field 'tv_meetingName' and method 'openTeachersName'");
    target.tv_meetingName = Utils.castView(view, R.id.tv_meetingName, "field 'tv_meetingName'", TextView.class);
    meetingNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openTeachersName();
      }
    });
    target.tv_idProof = Utils.findRequiredViewAsType(source, R.id.tv_idProof, "field 'tv_idProof'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_browse, "field 'tv_browse' and method 'getImageChoose'");
    target.tv_browse = Utils.castView(view, R.id.tv_browse, "field 'tv_browse'", TextView.class);
    browseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getImageChoose();
      }
    });
    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_studentName = Utils.findRequiredViewAsType(source, R.id.tv_studentName, "field 'tv_studentName'", TextView.class);
    target.tv_classSection = Utils.findRequiredViewAsType(source, R.id.tv_classSection, "field 'tv_classSection'", TextView.class);
    // addVisitor is the submit action; debouncing keeps a fast double tap from calling it twice.
    view = Utils.findRequiredView(source, R.id.btn_addVisitor, "field 'btn_addVisitor' and method 'addVisitor'");
    target.btn_addVisitor = Utils.castView(view, R.id.btn_addVisitor, "field 'btn_addVisitor'", Button.class);
    addVisitorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addVisitor();
      }
    });
    target.ll_organization = Utils.findRequiredViewAsType(source, R.id.ll_organization, "field 'll_organization'", LinearLayout.class);
    target.ll_studentNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_studentNameLayout, "field 'll_studentNameLayout'", LinearLayout.class);
  }

  /**
   * Nulls the stored target first, so a second call hits the exception instead of dereferencing
   * click views that were already cleared.
   */
  @Override
  public void unbind() {
    AddVisitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so no view is kept alive
    // through these fields once the screen is gone.
    target.iv_visitorImage = null;
    target.iv_editImg = null;
    target.et_visitorname = null;
    target.et_visitorAdd = null;
    target.tv_purpose = null;
    target.sp_purpose = null;
    target.tv_remark = null;
    target.et_visitorRemark = null;
    target.tv_accompainedBy = null;
    target.et_accompainedBy = null;
    target.tv_organization = null;
    target.et_organization = null;
    target.tv_haveAppoinment = null;
    target.switch_appointment = null;
    target.tv_meetingTo = null;
    target.tv_meetingName = null;
    target.tv_idProof = null;
    target.tv_browse = null;
    target.tv_filename = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_studentName = null;
    target.tv_classSection = null;
    target.btn_addVisitor = null;
    target.ll_organization = null;
    target.ll_studentNameLayout = null;

    // Listeners are removed through the retained views because the target fields are already null;
    // each listener holds the activity, so detaching it also drops that reference.
    visitorImageClick.setOnClickListener(null);
    visitorImageClick = null;
    editImgClick.setOnClickListener(null);
    editImgClick = null;
    meetingNameClick.setOnClickListener(null);
    meetingNameClick = null;
    browseClick.setOnClickListener(null);
    browseClick = null;
    addVisitorClick.setOnClickListener(null);
    addVisitorClick = null;

    // The base class is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
