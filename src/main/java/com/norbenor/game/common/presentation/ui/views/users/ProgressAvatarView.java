/*
 * An avatar image clipped to an outline, with a RingProgressBar around it that shows the time
 * passed since startTime. updateRingProgress compares the milliseconds elapsed with the ring's
 * max. At three quarters it switches to the warning colour and fires the warning listener once,
 * and past the max it resets. updateAttentionProgress instead fills the ring in the warning colour
 * and writes the whole seconds left of attentionMaxTime as text. Both paths share the warningShown
 * flag, which resetAttention, resetProgress and showWarning clear.
 */
package com.norbenor.game.common.presentation.ui.views.users;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norbenor.core.ui.resources.fonts.TypefaceProvider;
import com.norbenor.game.common.R;
import com.norbenor.timers.utils.progress.ProgressTimer;

import h.l.b.e.h0.l_2;

import java.util.concurrent.TimeUnit;

public class ProgressAvatarView extends FrameLayout {

    public ImageView userImageView;
    /**
     * Cancelled by resetAttention and cancelTimer; the same object is also reachable as timer.
     */
    public ProgressTimer progressHelper;
    public RingProgressBar progressView;

    public int ringColor;
    public int warningColor;
    public int attentionMaxTime;
    /**
     * Set once the warning colour or the countdown has been applied, so the colour switch and the
     * listener call happen only once per countdown.
     */
    public boolean warningShown;
    public WarningAnimationListener warningListener;
    /**
     * Reference time in milliseconds for both update paths; it is copied from startTime just
     * before each update.
     */
    public long attentionStartTime;
    // The names UserInfoView uses for the timer, the ring, the avatar and the ring's colour.
    public ProgressTimer timer;
    public RingProgressBar ringProgressBar;
    public ImageView avatarImageView;
    public int defaultRingColor;
    public long startTime;

    public ProgressAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), getLayoutId(), this);
        // Each pair of fields is bound to the same object, so either name reaches the same timer,
        // ring and image.
        timer = progressHelper = new ProgressTimer();
        ringProgressBar = progressView = findViewById(R.id.progressView);
        avatarImageView = userImageView = findViewById(R.id.avatar_imageView);

        ringColor = l_2.v0(ContextCompat.getColor(getContext(), R.color.color_timer), 0.7f);
        warningColor = l_2.v0(ContextCompat.getColor(getContext(), R.color.color_timer_warning), 0.5f);
        defaultRingColor = ringColor;
        progressView.setRingProgressColor(ringColor);
        progressView.setRingColor(l_2.l1(getContext()));
        // With clearing on, a ring at its max draws no sweep, so a completed countdown shows an
        // empty ring.
        progressView.setClearIfMaxProgress(true);

        // Outline clipping needs API 21, so on older devices the avatar is drawn unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int USER_BAR_SHADOW_RADIUS = getResources().getDimensionPixelOffset(R.dimen.userBar_shadow_radius);
            userImageView.setOutlineProvider(new AvatarOutlineProvider(this, USER_BAR_SHADOW_RADIUS));
            userImageView.setClipToOutline(true);
        }
    }


    /**
     * Cancels the timer, and clears the countdown text only if a warning was shown; the ring
     * colour is left unchanged.
     */
    public final void resetAttention() {
        progressHelper.cancel();
        if (warningShown) {
            progressView.setAttentionText(null);
            warningShown = false;
        }
    }

    /**
     * Seconds left are the whole seconds of attentionMaxTime minus the whole seconds passed: a
     * 10000 ms max with 3500 ms passed draws 10 - 3 = 7. At 11000 ms passed the text becomes -1
     * and resetAttention clears it straight away.
     */
    public final void updateAttentionCountdown() {
        if (!warningShown) {
            progressView.setRingProgressColor(warningColor);
            // The first call fills the ring, so the countdown text sits on a full ring in the
            // warning colour.
            progressView.setProgress(progressView.getProgressMax());
            warningShown = true;
        }
        final long passed = System.currentTimeMillis() - attentionStartTime;
        final long time1 = TimeUnit.MILLISECONDS.toSeconds(attentionMaxTime);
        final long time2 = TimeUnit.MILLISECONDS.toSeconds(passed);
        final int timeLeft = (int) (time1 - time2);
        progressView.setAttentionText(String.valueOf(timeLeft));
        if (timeLeft < 0) {
            resetAttention();
        }
    }

    /**
     * With a max of 20000, passed 15000 reaches three quarters, turns the ring to the warning
     * colour and fires the listener once; above 20000 the colour goes back to normal. setProgress
     * clamps to the max, and a full ring is then cleared from view.
     */
    public final void updateProgress() {
        final long passed = System.currentTimeMillis() - attentionStartTime;
        final float max = progressView.getProgressMax();
        if (passed > max) {
            // End progress
            resetAttention();
            warningShown = false;
            progressView.setRingProgressColor(ringColor);
        } else if (passed >= (max * 3.f / 4.f)) {
            // Warning progress
            if (!warningShown) {
                if (warningListener != null) {
                    warningListener.start();
                }
                progressView.setRingProgressColor(warningColor);
            }
            warningShown = true;
        }
        // The cast truncates to whole milliseconds; a negative value, when startTime is in the
        // future, is rejected by setProgress and leaves progress unchanged.
        progressView.setProgress((int) passed);
    }

    public void resetProgress(boolean animate) {
        resetAttention();
        // Animates only when there is progress showing: the ring sweeps up to the max and then
        // disappears, since a full ring is cleared. Otherwise it drops straight to zero.
        if (animate && progressView.getProgress() != 0) {
            progressView.setProgressWithAnimation(progressView.getProgressMax());
            progressView.setRingProgressColor(ringColor);
        } else {
            progressView.setProgress(0);
            progressView.setRingProgressColor(ringColor);
        }
    }

    public int getLayoutId() {
        return R.layout.viewgroup_circular_progress_image;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting without animation on detach cancels the timer and starts no animator on a view
        // that is leaving the window.
        resetProgress(false);
    }

    /** Stops the timer and clears its warning; full fills the ring (a player who is ready). */
    public void stop(boolean full) {
        resetAttention();
        if (full) {
            progressView.setProgress(progressView.getProgressMax());
        }
    }

    public void cancelTimer() {
        progressHelper.cancel();
    }

    /**
     * Hiding clears the text and the timer through resetAttention. Showing only sets the flag, so
     * the next updates skip the colour switch, the listener call and the first-time ring fill.
     */
    public void showWarning(boolean show) {
        if (!show) {
            resetAttention();
        }
        warningShown = show;
    }

    /**
     * Both update methods copy startTime into attentionStartTime first, so startTime must be set
     * before either is called.
     */
    public void updateAttentionProgress() {
        attentionStartTime = startTime;
        updateAttentionCountdown();
    }

    public void updateRingProgress() {
        attentionStartTime = startTime;
        updateProgress();
    }

    /**
     * Turns the callback into the Lazy the ring expects by passing its get method.
     */
    public void setNumberTypeface(callback.Callback<? extends TypefaceProvider> typeface) {
        progressView.setNumberTypeface(typeface::get);
    }

    /**
     * In milliseconds; the countdown converts it to whole seconds.
     */
    public void setAttentionMaxTime(int attentionMaxTime) {
        this.attentionMaxTime = attentionMaxTime;
    }

    public void setNeedToDrawCircle(boolean enabled) {
        progressView.setNeedToDrawCircle(enabled);
    }

    public void setNumberTypeface(dagger.Lazy<TypefaceProvider> typeface) {
        progressView.setNumberTypeface(typeface);
    }

    public void setOnWarningAnimation(WarningAnimationListener warningAnimationListener) {
        this.warningListener = warningAnimationListener;
    }

    public void setProgressMax(float maxProgress) {
        progressView.setProgressMax(maxProgress);
    }

    public void setUserIcon(Bitmap image) {
        userImageView.setImageBitmap(image);
    }

    public interface WarningAnimationListener {
        void start();
    }
}
