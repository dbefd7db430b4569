/*
 * Gives the button a white, grey-outlined oval as its default background unless the XML tag sets
 * one.
 */
package com.belbevo.utils.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * A round image button for a FloatingActionMenu. The icon is android:src, and the menu shows
 * android:contentDescription as the button's label. Without an android:background it is drawn on
 * a white circle.
 */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only an android:background written on the tag itself counts. With null attrs, as
        // FloatingActionMenu passes for its own button, the circle is always created.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            // The stroke width is 1 in pixels, not dp, so the outline gets thinner relative to the
            // button on denser screens.
            circle.setStroke(1, Color.LTGRAY);
            setBackground(circle);
        }
    }
}
