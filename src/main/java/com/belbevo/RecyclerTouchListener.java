/*
 * Feeds every touch event a RecyclerView sees to a GestureDetector, then finds the row under the
 * event's coordinates and calls the listener with that row's adapter position. Taps are reported
 * from the intercept path. Long presses fire from the detector's own delayed callback. After a
 * long press the detector does not report the finishing up event as a tap, so one gesture never
 * yields both a click and a long click.
 */
package com.belbevo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belbevo.fragment.HomeFragment;

/**
 * Reports a tap or a long press on a RecyclerView row, with the row's adapter position, to a
 * HomeFragment.ClickListener. Touches outside any row are ignored.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final HomeFragment.ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final HomeFragment.ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the up event ending a
                // tap as handled, which is the flag onInterceptTouchEvent checks.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // NO_POSITION means the view has no adapter position, for example while it is
                // being removed, so such views are skipped.
                if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes to the detector, so it can tell a tap from a long press or a scroll.
        boolean tapped = gestureDetector.onTouchEvent(e);
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (tapped && child != null && rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Never claiming the gesture lets the RecyclerView keep scrolling and lets rows receive
        // their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
