/*
 * Binds the tvText view of a teacher-list row holder and clears it again. The constructor finds
 * the required TextView by id inside the source view and stores it in the holder. unbind nulls
 * that field and throws if it runs a second time, because the stored target is already null.
 */
package com.belbevo.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddVisitorActivity$TeacherNameAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddVisitorActivity.TeacherNameAdapter.ViewHolder target;

    @UiThread
    public AddVisitorActivity$TeacherNameAdapter$ViewHolder_ViewBinding(AddVisitorActivity.TeacherNameAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVisitorActivity.TeacherNameAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
