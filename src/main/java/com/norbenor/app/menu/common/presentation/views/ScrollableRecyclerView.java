/*
 * Lets an optional gesture detector watch each touch before the list's normal dispatch, so
 * gestures are seen without blocking scrolling.
 */
package com.norbenor.app.menu.common.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableRecyclerView extends RecyclerView {

    public GestureDetectorCompat gestureDetector;

    public ScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.gestureDetector != null) {
            // The detector's result is ignored and super always runs, so the list keeps its own
            // touch handling.
            this.gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setGestureDetectorCompat(GestureDetectorCompat gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
