/*
 * Text bubble that shows and hides a phrase beside an anchor view with a fade, a turn around the Y
 * axis and a slide. showPhrase and hidePhrase wrap each change in a step on a TransitionQueue
 * whose readiness lambda needs an anchor and a seen anchor layout; onLayout resolves the anchor
 * from anchorId and onAnchorLaidOut marks the layout done. A step calls animateShowPhrase or
 * animateHidePhrase, which place the bubble from computeCoordinates, and the package's listener
 * classes clear inAnimation and complete the step's task. The animating flag records whether a
 * phrase is up, so a repeated show, or a hide with nothing shown, ends its listener at once.
 */
package com.norbenor.app.game.presentation.ui.views.users.phrase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norbenor.game.common.presentation.ui.views.AutoResizeTextView;

import base.app.animation.builder.AnimatorBuilder;
import base.app.animation.result.AnimationResultListener;
import base.app.animation.tracking.manager.AnimatorManager;
import base.app.game.resources.R;

import shared.game.common.phrase.PhraseBinding;
import shared.game.common.phrase.PhraseHost;
import shared.game.common.phrase.PhrasePosition;
import shared.game.common.phrase.transition.TransitionQueue;
import shared.game.common.phrase.transition.steps.TransitionStep;

public class PhraseView extends AutoResizeTextView implements PhraseHost, PhraseBinding {

    /**
     * Tint for the bubble drawable; the setter rebuilds the background, a direct write to the
     * field does not.
     */
    public int colorBackground = Color.BLUE;
    // 0 animates from the left side, any other value from the right side
    public int animationDirection = 1;
    /**
     * Milliseconds for each show and hide animation, and the wait ScheduleHideListener uses when
     * more steps are queued; 250 without attributes, 1000 when attributes are given but omit it.
     */
    public int animationDuration = 250;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Id of a view in the parent that becomes the anchor on the first layout where no anchor is
     * set.
     */
    public int anchorId = View.NO_ID;
    public View anchorView;
    /**
     * True from the start of a show until the start of the next hide, not only while an animator
     * runs.
     */
    public boolean animating = false;
    public TransitionQueue transitionQueue;
    /**
     * Set once the anchor's first global layout has been seen; with a non-null anchor it makes the
     * queue's readiness lambda true.
     */
    public boolean layoutDone;
    public AnimatorManager animatorTracker;
    public PhrasePosition firstPosition;
    /**
     * Raised by showPhrase and hidePhrase when they enqueue, lowered by the listener classes when
     * an animation ends.
     */
    public boolean inAnimation;
    /**
     * Kept in one final field so the instance removed later is the same one that was added.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onAnchorLaidOut;

    public PhraseView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
        if (!isInEditMode()) {
            loadAttributes(null);
        }
        if (!isInEditMode()) {
            readAttributes(null);
        }
        initialize();
    }

    public PhraseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            readAttributes(attrs);
        }
        initialize();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PhraseView);
            try {
                colorBackground = ta.getColor(R.styleable.PhraseView_phraseView_colorBackground, Color.BLUE);
                // A missing duration attribute defaults to 1000 here, not to the field's 250.
                animationDuration = ta.getInteger(R.styleable.PhraseView_phraseView_animationDuration, 1000);
                animationDirection = ta.getInteger(R.styleable.PhraseView_phraseView_animationDirection, 1);
                anchorId = ta.getResourceId(R.styleable.PhraseView_phraseView_anchorId, View.NO_ID);
            } finally {
                // Recycled in finally so the typed array is released even if a read throws.
                ta.recycle();
            }
        }
    }

    /**
     * Reverse of createShowAnimation: fades 1 to 0, slides from the visible point back to the gone
     * point and turns away 90 degrees, negative when direction is 0. The set is tracked so
     * onDetachedFromWindow can cancel it.
     */
    public Animator createHideAnimation(Coordinates coordinates) {
        final AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.duration = animationDuration;
        builder.interpolator = interpolator;
        builder.alpha(1f, 0f)
                .translateY("coordinates", coordinates.visiblePhraseY, coordinates.gonePhraseY);
        if (animationDirection == 0) {
            builder.rotateY(0f, -90f)
                    .translateX("coordinates", coordinates.visiblePhraseXLeft, coordinates.gonePhraseX);
        } else {
            builder.rotateY(0f, 90f)
                    .translateX("coordinates", coordinates.visiblePhraseXRight, coordinates.gonePhraseX);
        }
        final AnimatorSet animatorSet = builder.build().toAnimatorSet();
        animatorTracker.track(animatorSet);
        return animatorSet;
    }

    /**
     * Fades 0 to 1 and moves from the gone point to the visible point on the side chosen by
     * animationDirection, turning from -90 or 90 degrees to 0; every part shares the duration and
     * interpolator read now.
     */
    public Animator createShowAnimation(Coordinates coordinates) {
        final AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.duration = animationDuration;
        builder.interpolator = interpolator;
        builder.alpha(0f, 1f)
                .translateY("coordinates", coordinates.gonePhraseY, coordinates.visiblePhraseY);
        if (animationDirection == 0) {
            builder.rotateY(-90f, 0f)
                    .translateX("coordinates", coordinates.gonePhraseX, coordinates.visiblePhraseXLeft);
        } else {
            builder.rotateY(90f, 0f)
                    .translateX("coordinates", coordinates.gonePhraseX, coordinates.visiblePhraseXRight);
        }
        final AnimatorSet animatorSet = builder.build().toAnimatorSet();
        animatorTracker.track(animatorSet);
        return animatorSet;
    }

    // Positions are relative to the game navigation container.
    public PhraseView.Coordinates computeCoordinates(View anchor) {
        // Example: anchor at window (300, 500), container at (0, 100), anchor 200 by 120, bubble
        // 240 by 80, offset 20. Position becomes (300, 400); gone X 300, right X 300+200-20=480,
        // left X 300-240+20=80, gone Y (240-80)/2+400=480, visible Y 60+400-80/2.2≈423.6. Measured
        // sizes are read, so the anchor must already be measured.
        final int anchorWidth = anchor.getMeasuredWidth();
        final int anchorHeight = anchor.getMeasuredHeight();
        final int phraseViewHeight = getResources().getDimensionPixelOffset(R.dimen.phraseView_height);
        final int phraseViewWidth = getResources().getDimensionPixelOffset(R.dimen.phraseView_width);
        final int phraseViewOffsetFromUserInfo = getResources().getDimensionPixelOffset(R.dimen.phraseView_offsetFromUserInfo);
        // The container is found from the anchor's root view and used without a null check, so it
        // must be in that hierarchy.
        final View gameLayout = anchor.getRootView().findViewById(R.id.gameNavigation_container);
        final int[] gameLayoutLocation = new int[2];
        gameLayout.getLocationInWindow(gameLayoutLocation);
        final int[] position = new int[2];
        anchor.getLocationInWindow(position);
        // Subtracting the container's window location turns window coordinates into offsets from
        // the container's origin.
        position[0] = position[0] - gameLayoutLocation[0];
        position[1] = position[1] - gameLayoutLocation[1];
        // Arguments follow the constructor order: gone X, visible right X, visible left X, gone Y,
        // visible Y.
        return new PhraseView.Coordinates(position[0],
                position[0] + anchorWidth - phraseViewOffsetFromUserInfo,
                position[0] - phraseViewWidth + phraseViewOffsetFromUserInfo,
                (phraseViewWidth - phraseViewHeight) / 2.0f + position[1],
                anchorHeight / 2.0f + position[1] - phraseViewHeight / 2.2f);
    }

    /**
     * Shared by both constructors. The readiness lambda reads anchorView and layoutDone each time
     * it runs, so later changes to either are seen without a new queue; firstPosition is keyed on
     * this view's hashCode.
     */
    public final void initialize() {
        transitionQueue = new TransitionQueue<>(() -> anchorView != null && layoutDone, null);
        animatorTracker = new AnimatorManager();
        firstPosition = new PhrasePosition(hashCode());
        updateBackground();
        updatePadding();
    }

    /**
     * The anchor must be non-null, as its tree observer is used at once; the listener removes
     * itself in onAnchorLaidOut after one callback.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
        updateBackground();
    }

    public int getAnimationDirection() {
        return animationDirection;
    }

    /**
     * Also swaps the padding sides; animations already built keep the side they were built with.
     */
    public void setAnimationDirection(int animationDirection) {
        this.animationDirection = animationDirection;
        updatePadding();
    }

    /**
     * Takes effect for animations built afterwards and for the wait in ScheduleHideListener.
     */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * Returns null and enqueues nothing when the same text is already visible. Otherwise it makes
     * the view visible now, enqueues a step and asks the queue to process; the returned listener
     * is the one handed to the show animation.
     */
    public AnimationResultListener showPhrase(String phrase, boolean animated) {
        String lastPhrase = getText().toString();
        if (lastPhrase.equals(phrase) && getVisibility() == View.VISIBLE) {
            return null;
        }

        setInAnimation(true);
        AnimationResultListener resultListener = new AnimationResultListener();
        // Set outside the step, so a hidePhrase called before the step runs does not take its GONE
        // early return.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        TransitionStep step = (task, ignored) -> {
            // an already shown phrase is hidden first, then the new one is shown
            if (!TextUtils.isEmpty(getText().toString())) {
                // The previous phrase is still set only while it is up, since a hide clears the
                // text; ShowAfterHideListener starts the new show once that hide ends.
                animateHidePhrase(new ShowAfterHideListener(this, phrase, resultListener, animated), animated);
            } else {
                animateShowPhrase(phrase, resultListener, animated);
            }
            // Clears inAnimation and decides when the queue task completes.
            resultListener.addListener(new ScheduleHideListener(this, task));
        };
        transitionQueue.steps.add(step);
        transitionQueue.process(true);
        return resultListener;
    }

    /**
     * Returns null when already GONE; otherwise enqueues a step that hides, and through
     * HideCompleteListener then sets GONE and completes the task.
     */
    public AnimationResultListener hidePhrase(boolean animate) {
        if (getVisibility() == View.GONE) {
            return null;
        }

        setInAnimation(true);
        AnimationResultListener resultListener = new AnimationResultListener();
        TransitionStep step = (task, ignored) -> {
            resultListener.addListener(new HideCompleteListener(this, task));
            animateHidePhrase(resultListener, animate);
        };
        transitionQueue.steps.add(step);
        transitionQueue.process(true);
        return resultListener;
    }

    @Override
    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    @Override
    public boolean isInAnimation() {
        return inAnimation;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Static entry that ShowAfterHideListener uses to start a show on a given view.
     */
    public static void showPhraseFor(PhraseView phraseView, String phrase, AnimatorListenerAdapter resultListener, boolean animate) {
        phraseView.animateShowPhrase(phrase, resultListener, animate);
    }

    @SuppressLint("Range")
    public final void animateShowPhrase(String phrase, AnimatorListenerAdapter animatorListener, boolean animate) {
        // A show while a phrase is up leaves the view as it is and ends the listener at once with
        // a null animator, so listeners must accept null.
        if (animating) {
            animatorListener.onAnimationEnd(null);
            return;
        }
        // Set before the animation starts, so the flag already reads shown while it runs.
        animating = true;
        setText(phrase);
        // Coordinates are computed from the anchor at this moment, so anchorView must be set;
        // applyCoordinates is passed together with the show factory.
        h.l.b.e.h0.l_2.p3(animate, computeCoordinates(anchorView), this::createShowAnimation, this::applyCoordinates, animatorListener);
    }

    @SuppressLint("Range")
    public final void animateHidePhrase(AnimatorListenerAdapter animatorListener, boolean animate) {
        // Hiding with nothing shown ends the listener at once, as the show path does.
        if (!animating) {
            animatorListener.onAnimationEnd(null);
            return;
        }
        animating = false;
        // A no-op takes the place of applyCoordinates here; the extra listener clears the text on
        // end, so the next showPhrase step takes the direct show path.
        h.l.b.e.h0.l_2.p3(animate, computeCoordinates(anchorView), this::createHideAnimation, coordinates -> {
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                setText(null);
            }
        }, animatorListener);
    }

    /**
     * Places the view at the visible point on the side given by animationDirection, with no
     * animation.
     */
    public void applyCoordinates(PhraseView.Coordinates coordinates) {
        setY(coordinates.visiblePhraseY);
        if (animationDirection == 0) {
            setX(coordinates.visiblePhraseXLeft);
        } else {
            setX(coordinates.visiblePhraseXRight);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels every tracked animator and the queue, then unregisters from the anchor and drops
        // the reference to it.
        animatorTracker.cancelAll();
        transitionQueue.cancel();
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            anchorView = null;
        }
    }

    /**
     * Puts the from-user-info padding on the side facing the anchor: right when the bubble sits to
     * its left (direction 0), left otherwise.
     */
    public final void updatePadding() {
        final int paddingFromUserInfo = getContext().getResources().getDimensionPixelOffset(R.dimen.phraseView_padding_fromUserInfo);
        final int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.phraseView_padding);

        if (animationDirection == 0) {
            setPadding(padding, 0, paddingFromUserInfo, 0);
        } else {
            setPadding(paddingFromUserInfo, 0, padding, 0);
        }
    }

    /**
     * Stacks the oval shadow under a copy of the phrase bubble tinted with colorBackground in
     * SCREEN mode; if the bubble drawable is missing, the top layer is null.
     */
    public final void updateBackground() {
        Drawable shadow = ContextCompat.getDrawable(getContext(), R.drawable.drawable_oval_shadow);
        PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
        Drawable phraseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.drawable_phrase);
        Drawable phrase;
        if (phraseDrawable == null) {
            phrase = null;
        } else {
            // tinted copy of the phrase bubble
            phrase = DrawableCompat.wrap(phraseDrawable);
            DrawableCompat.setTint(phrase, colorBackground);
            if (mode != null) {
                DrawableCompat.setTintMode(phrase, mode);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadow, phrase});
        int offsetFromUserInfo = getResources().getDimensionPixelOffset(R.dimen.phraseView_shadowOffset);
        // Insets the shadow layer at top and right by the shadow offset, so it sits lower and
        // further left than the bubble layer.
        layerDrawable.setLayerInset(0, 0, offsetFromUserInfo, offsetFromUserInfo, 0);
        setBackground(layerDrawable);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The anchor is looked up once in the parent, which must be a ViewGroup holding a view
        // with anchorId; the queue's onLayout runs on every pass.
        if (anchorView == null && anchorId != View.NO_ID) {
            setAnchorView(((ViewGroup) getParent()).findViewById(anchorId));
        }
        transitionQueue.onLayout();
    }

    /**
     * Positions in the game container's space: the gone pair is the anchor's left edge and a Y
     * derived from the bubble size, the visible X values are resting points left or right of the
     * anchor.
     */
    public static class Coordinates {

        public float gonePhraseX;
        public float visiblePhraseXRight;
        public float visiblePhraseXLeft;
        public float gonePhraseY;
        public float visiblePhraseY;

        public Coordinates(float gonePhraseX, float visiblePhraseXRight, float visiblePhraseXLeft, float gonePhraseY, float visiblePhraseY) {
            this.gonePhraseX = gonePhraseX;
            this.visiblePhraseXRight = visiblePhraseXRight;
            this.visiblePhraseXLeft = visiblePhraseXLeft;
            this.gonePhraseY = gonePhraseY;
            this.visiblePhraseY = visiblePhraseY;
        }

        @Override
        public String toString() {
            return "PhraseViewCoordinates{" +
                    "gonePhraseX=" + gonePhraseX +
                    ", visiblePhraseXRight=" + visiblePhraseXRight +
                    ", visiblePhraseXLeft=" + visiblePhraseXLeft +
                    ", gonePhraseY=" + gonePhraseY +
                    ", visiblePhraseY=" + visiblePhraseY +
                    '}';
        }
    }

    @Override
    public PhrasePosition getFirstPosition() {
        return firstPosition;
    }

    // Called once the anchor has been laid out, so its position can be measured.
    public void onAnchorLaidOut() {
        // Returns if the anchor was dropped before the callback; otherwise unregisters so this
        // runs once per setAnchorView, marks the layout done and resumes the queue.
        if (anchorView == null) {
            return;
        }
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutDone = true;
        transitionQueue.resume();
    }
}
