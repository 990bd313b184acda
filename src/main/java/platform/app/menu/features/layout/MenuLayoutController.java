package platform.app.menu.features.layout;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.transition.TransitionManager;

import platform.animation.result.AnimationResultListener;

/**
 * The menu's layout on a phone: the guideline parts the info bar from the container; a swipe up
 * collapses the info bar (the container takes the screen), a swipe down expands it.
 */
public class MenuLayoutController extends GestureDetector.SimpleOnGestureListener {
    private static final float EXPANDED = 0.25f;
    private static final float COLLAPSED = 0.1f;
    public final Guideline guideline;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout container;
    public boolean interactionEnabled = true;

    public MenuLayoutController(Guideline guideline, ConstraintLayout constraintLayout, FrameLayout container) {
        this.guideline = guideline;
        this.constraintLayout = constraintLayout;
        this.container = container;
    }

    public AnimationResultListener collapse(int duration) {
        return move(COLLAPSED);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!interactionEnabled) {
            return false;
        }
        move(velocityY < 0 ? COLLAPSED : EXPANDED);
        return true;
    }

    private AnimationResultListener move(float percent) {
        TransitionManager.beginDelayedTransition(constraintLayout);
        guideline.setGuidelinePercent(percent);
        return null;
    }
}
