/*
 * CoordinatorLayout behavior for a ConstraintLayout child holding a user-info view; it grows or
 * shrinks that view as a nested vertical scroll overscrolls. onMeasureChild records the parent's
 * width. onStartNestedScroll accepts only vertical scrolls and looks up the view once.
 * onNestedScroll hands the unconsumed vertical distance to resizeUserInfo, which changes the
 * view's size and shifts the scrolling target's top padding by the same amount.
 */
package com.norbenor.app.menu.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.norbenor.game.common.presentation.ui.views.users.UserInfoView;

import sources.app.client.menu.R;

public class ResizingUserInfoViewBehavior extends CoordinatorLayout.Behavior {

    /**
     * Bounds the resize range in resizeUserInfo; it is set on each measure pass.
     */
    public int parentWidth;
    /**
     * Found on the first accepted vertical scroll and kept for later resizes.
     */
    public UserInfoView userInfoView;

    public ResizingUserInfoViewBehavior() {
        super();
    }

    public ResizingUserInfoViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ConstraintLayout userInfoBarContainer = (ConstraintLayout) child;
        parentWidth = parent.getMeasuredWidth();
        // Returning false lets CoordinatorLayout measure the child in its usual way; the call only
        // records the width.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, @ViewCompat.ScrollAxis int axes, @ViewCompat.NestedScrollType int type) {
        ConstraintLayout userInfoBarContainer = (ConstraintLayout) child;
        return acceptVerticalScroll(userInfoBarContainer, axes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @ViewCompat.NestedScrollType int type) {
        ConstraintLayout userInfoBarContainer = (ConstraintLayout) child;
        // Only the distance the scrolling view could not consume is used, so resizing happens at
        // the scroll's ends.
        resizeUserInfo(target, dyUnconsumed);
    }

    public void resizeUserInfo(View target, int dyUnconsumed) {
        ViewGroup.LayoutParams layoutParams = userInfoView.getLayoutParams();
        int currentHeight = layoutParams.height;
        // Unconsumed distance is subtracted: a dyUnconsumed of -20 on a height of 400 gives 420,
        // and +20 gives 380.
        int newSize = currentHeight + (-1 * dyUnconsumed);
        // The new height must lie above a third of the parent width and at most the full width;
        // with parentWidth 900 that is 301 to 900, and a step outside the range is dropped whole.
        if (newSize > parentWidth / 3 && newSize <= parentWidth) {
            layoutParams.height = newSize;
            // Width follows height at a fixed ratio; a height of 591 gives a width of (int)(591 /
            // 1.182) = 500.
            layoutParams.width = (int) (newSize / 1.182);
            userInfoView.setLayoutParams(layoutParams);
            // The target's top padding changes by the same amount as the height, so its content
            // moves with the resized view.
            target.setPadding(
                    target.getPaddingLeft(),
                    target.getPaddingTop() + (-1 * dyUnconsumed),
                    target.getPaddingRight(),
                    target.getPaddingBottom());
        }
    }

    public boolean acceptVerticalScroll(ConstraintLayout userInfoBarContainer, int nestedScrollAxes) {
        // Only scrolls with the vertical axis bit set are accepted; horizontal scrolls never reach
        // onNestedScroll.
        boolean onStartNestedScroll_ = (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        if (onStartNestedScroll_ && userInfoView == null) {
            userInfoView = userInfoBarContainer.findViewById(R.id.userInfoBar_view);
        }
        return onStartNestedScroll_;
    }
}
