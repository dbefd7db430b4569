/*
 * Declares callback interfaces for item select and deselect, select or unselect with the previous
 * position, success with a next item or failure, and dialog OK or cancel. Item and position
 * arguments are Object, so implementers cast them to whatever the caller passes.
 */
package com.belbevo.utils;

import android.content.DialogInterface;

public class Listeners {

    public interface SelectListener {
        public void onItemSelect(Object item);
        public void onItemDeselectClick(Object item);
    }

    public interface ItemClickListener {
        public void onSelect(Object position, Object prev_position);

        public void onUnSelect(Object position, Object prev_position);
    }

    public interface CommonListener {
        public void onSuccess(Object currentItem, Object nextItem);
        public void onFailure(Object currentItem);
    }

    public interface DialogListener{
        public void onOkClick(DialogInterface dialog);
        public void onCancelClick(DialogInterface dialog);
    }

}
