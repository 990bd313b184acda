/*
 * Draws a translucent bar over the button whose width tracks elapsed time against progressMax.
 * startProgress backdates startTime and schedules updateProgress on the IntervalTimer, which turns
 * elapsed wall-clock time into setProgress calls. setProgress clamps the value, stores it in
 * progressTime and requests a redraw, and onDraw paints the bar from it. startProgress,
 * resetProgress, setProgress and the bar in onDraw do nothing while progressEnabled is false, and
 * cancelProgress stops both the timer and any running animators.
 */
package com.norbenor.game.common.presentation.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import core.common.data.utils.timer.IntervalTimer;
import core.common.presentation.ui.animation.AnimatorManager;
import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

import androidx.appcompat.widget.AppCompatButton;

import com.norbenor.game.common.R;

public class TimerButton extends AppCompatButton {

    public float progressMax;
    public float progressTime;

    public boolean progressEnabled;

    public Paint fillPaint;

    public int topInset = l_2.V(3, getContext());
    public int leftInset = l_2.V(1, getContext());

    public AnimatorManager animationRunner = new AnimatorManager();

    public long startTime;
    public IntervalTimer timer = new IntervalTimer();

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (!isInEditMode() && attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TimerButton, 0, 0);
            try {
                fillPaint.setColor(l_2.v0(ta.getColor(R.styleable.TimerButton_timer_progressColor, 0xFFFF0000), 0.3f));
            } finally {
                ta.recycle();
            }
        }
    }

    /**
     * Animates progressTime from its current value to end over 1500 ms through the "progress"
     * property, which ObjectAnimator resolves to setProgress(float); adding it to animationRunner
     * lets cancelProgress stop it.
     */
    private void setProgressWithAnimation(float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", progressTime, end);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animationRunner.add(animator);
        animator.start();
    }

    public final void cancelProgress() {
        timer.stop();
        animationRunner.cancelAll();
    }

    /**
     * Runs on each timer tick with elapsed = now - startTime; once elapsed passes progressMax the
     * timer is stopped, but this last value is still passed on and setProgress clamps it to
     * progressMax.
     */
    public final void updateProgress() {
        long currentTime = System.currentTimeMillis();
        long progress = currentTime - startTime;

        if (progress > progressMax) {
            cancelProgress();
        }

        setProgress((int) progress);
    }

    /**
     * Stops any timer or animation, then animates the bar up to progressMax only when asked and
     * the bar is not already empty; otherwise it clears the bar at once.
     */
    public void resetProgress(boolean withAnimation) {
        if (!progressEnabled)
            return;

        cancelProgress();

        if (withAnimation && progressTime != 0) {
            setProgressWithAnimation(progressMax);
        } else {
            setProgress(0);
        }
    }

    public void startProgress(float progress) {
        if (!progressEnabled)
            return;

        cancelProgress();
        // Example: progressMax 30000 and progress 5000 give startTime = now - 5000, so the first
        // tick shows 5000 and the bar fills after another 25000; a progress above the max starts
        // full.
        float progressFloatTime = progress > progressMax ? progressMax : progress;
        long startTimeout = (long) progressFloatTime;
        startTime = System.currentTimeMillis() - startTimeout;
        timer.schedule(this::updateProgress, 0, 100);
    }

    public float getProgressMax() {
        return progressMax;
    }

    public float getProgressTime() {
        return progressTime;
    }

    /**
     * Stops ticking and animating once the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgress();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!progressEnabled) {
            return;
        }

        int leftMarginRect = getPaddingLeft() + leftInset;
        int topMarginRect = getPaddingTop() + topInset;

        int actualWidth = canvas.getWidth() - getPaddingRight();
        int actualHeight = canvas.getHeight() - getPaddingBottom();
        int actualCellWidth = actualWidth / 100;

        // Width is (actualWidth / 100, truncated to whole pixels) times the percent done; a 250 px
        // canvas with no right padding gives 2 px per percent, so half progress draws 100 px.
        float progressTimePercent = progressTime / (progressMax / 100f);
        float width = actualCellWidth * progressTimePercent;

        canvas.drawRect(
                leftMarginRect,
                topMarginRect,
                leftMarginRect + width,
                topMarginRect + actualHeight,
                fillPaint
        );
    }

    public void setEnableProgress(boolean enableProgress) {
        this.progressEnabled = enableProgress;
    }

    /**
     * Negative values are handed to v_2.r as an IllegalArgumentException and ignored;
     * postInvalidate, unlike invalidate, may be called off the UI thread.
     */
    public void setProgress(float progress) {
        if (!progressEnabled) {
            return;
        }

        if (progress < 0) {
            v_2.r(new IllegalArgumentException("The progressTime of 0"));
            return;
        }
        if (progress > progressMax) {
            progressTime = progressMax;
        } else {
            progressTime = progress;
        }

        postInvalidate();
    }

    /**
     * Negative limits are handled as in setProgress; progressTime is not re-clamped to a smaller
     * limit.
     */
    public void setProgressMax(float progressMax) {
        if (progressMax < 0) {
            v_2.r(new IllegalArgumentException("The max progressTime of 0"));
            return;
        }

        this.progressMax = progressMax;
    }
}
