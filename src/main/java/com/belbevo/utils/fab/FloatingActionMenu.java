/*
 * Rebuilds its XML children into labelled rows at inflation, then shows or hides those rows from a
 * menu button it adds last. onFinishInflate must run before toggle, because it creates menuButton
 * and fills rows. toggle keeps opened in step with the rows' visibility and restarts any fade
 * already running, so rapid taps end in the state of the last tap.
 */
package com.belbevo.utils.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbevo.activities.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of FloatingActionButtons declared inside it in XML, each shown beside its label
 * (android:contentDescription), above a "+" button of its own that opens and closes the column.
 * Closed, only the "+" button shows.
 */
public class FloatingActionMenu extends LinearLayout {

    /**
     * Duration in milliseconds for both the row fade and the icon turn.
     */
    private static final int DURATION = 200;
    /**
     * Holds one wrapper row per declared button, in declaration order; the menu button is not
     * among them.
     */
    private final List<View> rows = new ArrayList<>();
    private FloatingActionButton menuButton;
    private boolean opened;
    private boolean iconAnimated = true;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are copied out first because removing them while walking getChildCount()
        // would shift the indices.
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++)
            buttons.add(getChildAt(i));
        // Each button must be detached from this layout before it can be added to a row, since a
        // view may have only one parent.
        removeAllViews();

        // Each button goes into a row with its label; a tap on the label counts as one on the button.
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (final View button : buttons) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, 0, 0, gap);
            // A button without a contentDescription gets no label and sits alone in its row.
            if (button.getContentDescription() != null) {
                TextView label = new TextView(getContext());
                label.setText(button.getContentDescription());
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.DKGRAY);
                label.setPadding(gap, gap / 2, gap, gap / 2);
                label.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        button.performClick();
                    }
                });
                // addView gives the label its LinearLayout params, which the next line casts to
                // set the right margin; before addView the label has none.
                row.addView(label);
                ((LayoutParams) label.getLayoutParams()).rightMargin = gap;
            }
            row.addView(button);
            row.setVisibility(GONE);
            addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            rows.add(row);
        }

        // Null attrs makes FloatingActionButton install its GradientDrawable circle, and the cast
        // on the next line relies on that drawable type.
        menuButton = new FloatingActionButton(getContext(), null);
        GradientDrawable circle = (GradientDrawable) menuButton.getBackground();
        circle.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setContentDescription("Menu");
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current state with animation on each tap.
                toggle(!opened, true);
            }
        });
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * With animated false the "+" icon does not turn when the menu opens.
     */
    public void setIconAnimated(boolean animated) {
        iconAnimated = animated;
    }

    public void close(boolean animate) {
        toggle(false, animate);
    }

    /**
     * Opening makes each row visible at alpha 0 and fades it in. Closing fades a visible row out
     * and hides it only when the fade ends. Without animation, both directions jump straight to
     * the end state.
     */
    private void toggle(boolean open, boolean animate) {
        opened = open;
        for (final View row : rows) {
            // Cancelling first stops a closing fade whose end action would otherwise hide a row
            // that has just been reopened; end actions do not run on cancel.
            row.animate().cancel();
            if (open) {
                row.setVisibility(VISIBLE);
                // With animate false, alpha starts at 1 and the duration is 0, so the row appears
                // at once.
                row.setAlpha(animate ? 0f : 1f);
                row.animate().alpha(1f).setDuration(animate ? DURATION : 0);
            } else if (animate && row.getVisibility() == VISIBLE) {
                row.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        row.setVisibility(GONE);
                    }
                });
            } else {
                row.setVisibility(GONE);
            }
        }
        // Opening turns the "+" icon 45 degrees; closing turns it back to 0.
        if (iconAnimated)
            menuButton.animate().rotation(open ? 45f : 0f).setDuration(animate ? DURATION : 0);
    }
}
