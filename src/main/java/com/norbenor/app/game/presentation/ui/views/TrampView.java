/*
 * An image view that plays flip and spin animations whose lengths are a 500 ms base times a
 * multiplier. Each animator is registered in a shared AnimatorManager, which is told to cancel
 * them all when the view leaves the window. changeImage runs a shrink-and-half-turn, swaps the
 * image when that ends, then grows back while finishing the turn; rotate spins one full turn. Both
 * return an AnimationResultListener the caller can watch for the sequence's outcome. If the
 * multiplier is left at its float default of 0, every duration computes to 0 ms.
 */
package com.norbenor.app.game.presentation.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.norbenor.animation.builder.AnimatorBuilder;
import com.norbenor.animation.core.manager.AnimatorManager;
import com.norbenor.animation.listener.AnimationResultListener;

public class TrampView extends AppCompatImageView {

    /**
     * Multiplier on the 500 ms base for every phase, e.g. 1.5 gives (int)(500 * 1.5) = 750 ms; the
     * cast truncates fractions.
     */
    public float animationDurationPrefix;
    public AnimatorManager animations = new AnimatorManager();

    public TrampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tells the manager to cancel the animators added by changeImage and rotate, so a sequence
        // still in flight is stopped once the view is detached.
        animations.cancelAll();
    }

    // Flips the image out, swaps it for the new one, then flips it back in.
    public AnimationResultListener changeImage(Uri uri) {
        // Returned at once to the caller; it later receives the cancel from the first phase, or
        // every event of the second phase, so it reports the flip as one sequence.
        AnimationResultListener listener = new AnimationResultListener();
        AnimatorBuilder builder1 = new AnimatorBuilder(this);
        builder1.scaleX("scale", 1.0F, 0.0F);
        builder1.scaleY("scale", 1.0F, 0.0F);
        builder1.rotation(0.0F, 180.0F);
        builder1.duration = (int) (500 * animationDurationPrefix);
        builder1.interpolator = new AccelerateDecelerateInterpolator();
        AnimatorSet anim1 = builder1.build().toAnimatorSet();

        anim1.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag lets the end
            // handler tell a cancelled first phase from a finished one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                listener.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The new image is set whether or not the first phase was cancelled, so the view
                // never ends up still showing the old image.
                setImageURI(uri);
                if (cancelled) {
                    // No second phase runs after a cancel, so the listener is given the end here
                    // and sees cancel followed by end.
                    listener.onAnimationEnd(animation);
                    return;
                }

                AnimatorBuilder builder2 = new AnimatorBuilder(TrampView.this);
                builder2.scaleX("scale", 0.0F, 1.0F);
                builder2.scaleY("scale", 0.0F, 1.0F);
                // Continuing from 180 to 360 keeps the turn in the same direction, so both phases
                // together make one full revolution.
                builder2.rotation(180.0F, 360.0F);
                builder2.duration = (int) (500 * animationDurationPrefix);
                builder2.interpolator = new AccelerateDecelerateInterpolator();
                AnimatorSet anim2 = builder2.build().toAnimatorSet();

                // The caller's listener is attached only to this phase, so it gets its start and
                // end from the grow-back, not from the shrink.
                anim2.addListener(listener);
                // Registered like the first phase, so a detach during the second phase cancels it
                // too.
                animations.add(anim2);
                anim2.start();
            }
        });

        animations.add(anim1);
        anim1.start();
        return listener;
    }

    /**
     * Spins one full turn over the scaled duration; the returned listener is attached directly to
     * that single animator.
     */
    public AnimationResultListener rotate() {
        AnimatorBuilder builder = new AnimatorBuilder(this);
        builder.rotation(0.0F, 360.0F);
        builder.duration = (int) (500 * animationDurationPrefix);
        builder.interpolator = new AccelerateDecelerateInterpolator();
        AnimatorSet spinAnimation = builder.build().toAnimatorSet();

        AnimationResultListener listener = new AnimationResultListener();
        spinAnimation.addListener(listener);
        animations.add(spinAnimation);
        spinAnimation.start();
        return listener;
    }

    public void setAnimationDurationPrefix(float animationDurationPrefix) {
        this.animationDurationPrefix = animationDurationPrefix;
    }
}
