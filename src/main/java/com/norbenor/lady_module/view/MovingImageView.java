/*
 * Draws a line and two eye bitmaps beneath the view's image and moves the eyes according to text
 * length. onMeasure derives the eye base positions, the line, the movement step and the eye size
 * from the measured size. setText asks the EyeStrategy for new eye coordinates, animates to them,
 * then posts blinkAction, which after eyeDelay animates the eyes back to their bases. The eye
 * setters are the ObjectAnimator targets by property name. needsBitmapScale makes onMeasure
 * rebuild the scaled eye bitmaps after a layout request or a detach.
 */
package com.norbenor.lady_module.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cards.lady.eyes.strategy.EyeStrategy;
import com.cards.lady.eyes.strategy.EyeStrategyFactory;
import com.lady.R;

import h.l.b.e.h0.l_2;

public class MovingImageView extends AppCompatImageView {
    public EyeStrategyFactory strategyFactory = new EyeStrategyFactory();
    /**
     * Milliseconds between the last setText and the eyes' return to their base positions.
     */
    public int eyeDelay;
    /**
     * Current eye coordinates, which are animated, and the base coordinates from onMeasure that
     * the eyes return to.
     */
    public int leftEyeLeft, leftEyeTop, leftEyeBaseLeft, leftEyeBaseTop;
    public int rightEyeLeft, rightEyeTop, rightEyeBaseLeft, rightEyeBaseTop;
    /**
     * Unit the strategy moves the eyes by, derived from the height in onMeasure.
     */
    public int movementStep;
    /**
     * Pixels of horizontal shift per text character: width / 2400.
     */
    public double scaleFactor;
    public int lineStartX;
    public int lineEndX;
    public int lineY;

    public EyeStrategy strategy;
    public Bitmap leftEyeBitmap, rightEyeBitmap;
    public Paint paint;
    /**
     * Replaced by a new set on every play; its duration carries over from the attribute value.
     */
    public AnimatorSet animatorSet;
    /**
     * When true, the next onMeasure rescales the eye bitmaps and the stroke width.
     */
    public boolean needsBitmapScale;
    public Runnable blinkAction;

    public MovingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MovingImageView,
                0, 0
        );
        int paintColor;
        int duration;
        try {
            paintColor = typedArray.getColor(R.styleable.MovingImageView_background_eye_color, Color.parseColor("#FFE9A89C"));
            // When an attribute is absent the defaults are a 175 ms animation, a 1000 ms delay and
            // strategy type 0.
            duration = typedArray.getInteger(R.styleable.MovingImageView_eye_animation_duration, 175);
            eyeDelay = typedArray.getInteger(R.styleable.MovingImageView_eye_delay_duration, 1000);
            int strategyType = typedArray.getInt(R.styleable.MovingImageView_eye_strategy, 0);
            strategy = strategyFactory.create(strategyType);
        } finally {
            typedArray.recycle();
        }

        // Kept as one instance so removeCallbacks can cancel a pending reset by identity.
        blinkAction = this::resetEyes;
        paint = new Paint();
        paint.setColor(paintColor);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);

        // Unscaled eye bitmaps until the first onMeasure replaces them.
        leftEyeBitmap = l_2.q0(getContext(), R.drawable.ic_eye_left);
        rightEyeBitmap = l_2.q0(getContext(), R.drawable.ic_eye_right);
        needsBitmapScale = true;
    }

    /**
     * Animates each eye from its current position back to its base position.
     */
    public final void resetEyes() {
        playEyeAnimations(
                ObjectAnimator.ofInt(this, "leftEyeLeft", new int[]{leftEyeLeft, leftEyeBaseLeft}),
                ObjectAnimator.ofInt(this, "leftEyeTop", new int[]{leftEyeTop, leftEyeBaseTop}),
                ObjectAnimator.ofInt(this, "rightEyeLeft", new int[]{rightEyeLeft, rightEyeBaseLeft}),
                ObjectAnimator.ofInt(this, "rightEyeTop", new int[]{rightEyeTop, rightEyeBaseTop})
        );
    }

    /**
     * Keeps the old set's duration and cancels that set, so it stops driving the properties, then
     * plays the four animators together.
     */
    public final void playEyeAnimations(ObjectAnimator leftEyeLeftA, ObjectAnimator leftEyeTopA, ObjectAnimator rightEyeLeftA, ObjectAnimator rightEyeTopA) {
        long duration = animatorSet.getDuration();
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(leftEyeLeftA, leftEyeTopA, rightEyeLeftA, rightEyeTopA);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops a pending reset and stops the eye animation so neither runs against a detached
        // view; the bitmaps are rescaled on the next measure.
        removeCallbacks(blinkAction);
        animatorSet.cancel();
        needsBitmapScale = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The line and eyes are painted first, and super.onDraw paints the image over them.
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint);
        canvas.drawBitmap(leftEyeBitmap, leftEyeLeft, leftEyeTop, paint);
        canvas.drawBitmap(rightEyeBitmap, rightEyeLeft, rightEyeTop, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: a 1080 x 1920 view puts the left eye at (477, 619) and the right eye at (594,
        // 615).
        leftEyeLeft = (int) ((double) width / 2.26);
        leftEyeTop = (int) ((double) height / 3.1);
        rightEyeLeft = (int) ((double) width / 1.816);
        rightEyeTop = (int) ((double) height / 3.117);
        // Every measure puts the eyes at their bases without animation, dropping any offset from
        // setText.
        leftEyeBaseLeft = leftEyeLeft;
        leftEyeBaseTop = leftEyeTop;
        rightEyeBaseLeft = rightEyeLeft;
        rightEyeBaseTop = rightEyeTop;

        // For 1080 x 1920 the line runs from x 441 to x 650 at y 656.
        lineStartX = (int) ((double) width / 2.447);
        lineEndX = (int) ((double) width / 1.66);
        lineY = (int) ((double) height / 2.924);

        // For 1080 x 1920 this gives a movementStep of 28 and a scaleFactor of 0.45.
        movementStep = (int) ((double) height / 66.250);
        scaleFactor = (double) width / 2400.0;

        if (needsBitmapScale) {
            // One value serves as both the line stroke width and the eye side, for example 54 px
            // for a 1920 px height. Each rescale starts from the original drawable.
            int bitmapScale = (int) ((double) height / 35.330);
            paint.setStrokeWidth(bitmapScale);
            leftEyeBitmap = Bitmap.createScaledBitmap(l_2.q0(getContext(), R.drawable.ic_eye_left), bitmapScale, bitmapScale, false);
            rightEyeBitmap = Bitmap.createScaledBitmap(l_2.q0(getContext(), R.drawable.ic_eye_right), bitmapScale, bitmapScale, false);
            needsBitmapScale = false;
        }
    }

    @Override
    public void requestLayout() {
        // Any layout request marks the eye bitmaps for rescaling at the next measure.
        needsBitmapScale = true;
        super.requestLayout();
    }

    /**
     * Target of the "leftEyeLeft" animator; each eye setter redraws so every animation frame
     * shows.
     */
    public void setLeftEyeLeft(int leftEyeLeft) {
        this.leftEyeLeft = leftEyeLeft;
        invalidate();
    }

    public void setStrategy(int strategyType) {
        strategy = strategyFactory.create(strategyType);
    }

    public void setLeftEyeTop(int leftEyeTop) {
        this.leftEyeTop = leftEyeTop;
        invalidate();
    }

    public void setRightEyeLeft(int rightEyeLeft) {
        this.rightEyeLeft = rightEyeLeft;
        invalidate();
    }

    public void setRightEyeTop(int rightEyeTop) {
        this.rightEyeTop = rightEyeTop;
        invalidate();
    }

    /**
     * Empty text animates the eyes home. Otherwise the vertical strategy move applies only when
     * the right eye is at its base height, and the horizontal position is recomputed from the base
     * plus a shift that depends on length.
     */
    public void setText(CharSequence text) {
        int length = text.length();
        if (length == 0) {
            playEyeAnimations(
                    ObjectAnimator.ofInt(this, "leftEyeLeft", new int[]{leftEyeLeft, leftEyeBaseLeft}),
                    ObjectAnimator.ofInt(this, "leftEyeTop", new int[]{leftEyeTop, leftEyeBaseTop}),
                    ObjectAnimator.ofInt(this, "rightEyeLeft", new int[]{rightEyeLeft, rightEyeBaseLeft}),
                    ObjectAnimator.ofInt(this, "rightEyeTop", new int[]{rightEyeTop, rightEyeBaseTop})
            );
            return;
        }
        // Captured before the move so the branch below knows whether to animate from the bases.
        boolean wasAlignedYEyes = rightEyeTop == rightEyeBaseTop;
        if (rightEyeTop == rightEyeBaseTop) {
            leftEyeTop = this.strategy.moveLeftEyeTop(leftEyeTop, movementStep);
            rightEyeTop = this.strategy.moveRightEyeTop(rightEyeTop, movementStep);
            leftEyeLeft = this.strategy.moveLeftEyeLeft(leftEyeLeft, movementStep);
            rightEyeLeft = this.strategy.moveRightEyeLeft(rightEyeLeft, movementStep);
        }
        // step becomes the smaller of scaleFactor × length and width / 90. Example at width 1080:
        // 10 characters give 4, and 40 characters give 18, capped to 12.
        int xMargin = getMeasuredWidth() / 90;
        int step = (int) (scaleFactor * (double) length);
        step = xMargin > step ? step : getMeasuredWidth() / 90;
        leftEyeLeft = this.strategy.shiftLeftEyeLeft(leftEyeBaseLeft, movementStep, step);
        rightEyeLeft = this.strategy.shiftRightEyeLeft(rightEyeBaseLeft, movementStep, step);

        // From a resting position the eyes animate from their bases to the new spot. If they were
        // already moved, the new coordinates are drawn directly.
        if (wasAlignedYEyes) {
            playEyeAnimations(
                    ObjectAnimator.ofInt(this, "leftEyeLeft", new int[]{leftEyeBaseLeft, leftEyeLeft}),
                    ObjectAnimator.ofInt(this, "leftEyeTop", new int[]{leftEyeBaseTop, leftEyeTop}),
                    ObjectAnimator.ofInt(this, "rightEyeLeft", new int[]{rightEyeBaseLeft, rightEyeLeft}),
                    ObjectAnimator.ofInt(this, "rightEyeTop", new int[]{rightEyeBaseTop, rightEyeTop})
            );
            // Restarts the reset timer so the eyes return eyeDelay ms after the last text change.
            removeCallbacks(blinkAction);
            postDelayed(blinkAction, eyeDelay);
        } else {
            removeCallbacks(blinkAction);
            postDelayed(blinkAction, eyeDelay);
            invalidate();
        }
    }
}
