/*
 * Shows one player's info bar with a name, earned points, an avatar with a progress ring, and
 * icons for playing and shuffling; readAttributes sets the name size before initViews inflates the
 * layout and applies it. The avatar's attention timer and ring timer are started by
 * startAvatarProgress and startRingProgress. Those, the warning hook and the reset in setEnabled
 * all do nothing until setEnableAvatarProgress(true) is called. Scale pulses are registered with
 * animationController, so a new pulse or stopAttention can cancel the running one. attentionMode
 * records whether the running pulse repeats forever.
 */
package com.norbenor.game.common.presentation.ui.views.users;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cards.animation.builder.AnimatorBuilder;
import com.cards.animation.control.manager.AnimatorManager;
import com.cards.common.R;

import h.l.b.e.h0.l_2;
import net.viewflight.core.position.AnimationAware;
import net.viewflight.core.position.Position;
import net.viewflight.core.position.PositionAware;

public class UserInfoView extends FrameLayout implements PositionAware, AnimationAware {
    public ImageView shuffleCardsView;
    public ImageView chooseSuitView;
    public ProgressAvatarView userAvatarView;
    // The name GameProgressView uses for the avatar with its ring timer.
    public ProgressAvatarView avatarProgress;
    public int nameTextSize;
    public TextView playerNameView;
    public TextView earnedPointsView;
    /**
     * Holds the running scale pulses so cancelAll in animateScale and stopAttention can stop them;
     * it is released on detach.
     */
    public AnimatorManager animationController;
    public String userId;
    /**
     * Created once in initViews, keyed by this view's hashCode, and returned by getFirstPosition.
     */
    public Position firstPositionHolder;
    /**
     * Only stored and read through the AnimationAware accessors; this class never sets it itself.
     */
    public boolean inAnimation;
    /**
     * Multiplies animation durations: 1.0 gives a 400 ms pulse and a 500 ms points bounce. The
     * default 0 gives zero-length animations.
     */
    public float animationPrefix;
    /**
     * True while an endlessly repeating pulse runs; stopAttention cancels animations only when it
     * is set.
     */
    public boolean attentionMode;
    /**
     * Gate for every avatar progress and attention call and for the reset in setEnabled; false by
     * default.
     */
    public boolean avatarProgressEnabled;

    public UserInfoView(Context context) {
        super(context);
        // readAttributes must run before initViews, which applies nameTextSize. In the editor
        // preview the size stays 0.
        if (!isInEditMode()) {
            readAttributes(null);
        }
        initViews();
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            readAttributes(attrs);
        }
        initViews();
    }

    /**
     * Cancels every managed animation first, then pulses this view's scale 1.0 → 1.2 → 1.0 on both
     * axes with an anticipate curve. With attentionMode true the pulse repeats until cancelled;
     * otherwise it plays once.
     */
    public final void animateScale(boolean attentionMode) {
        animationController.cancelAll();
        this.attentionMode = attentionMode;
        AnimatorBuilder animatorBuilder = new AnimatorBuilder(this);
        animatorBuilder.addPropertyX("scale", 1.0f, 1.2f, 1.0f);
        animatorBuilder.addPropertyY("scale", 1.0f, 1.2f, 1.0f);
        // Example: with animationPrefix 0.5 the pulse lasts 200 ms.
        animatorBuilder.duration = (int) (animationPrefix * 400.0f);
        animatorBuilder.interpolator = new AnticipateInterpolator();
        if (attentionMode) {
            animatorBuilder.repeatCount = ValueAnimator.INFINITE;
        }
        AnimatorSet scaleAnim = animatorBuilder.build().createAnimatorSet();
        // Registering the set lets the next animateScale or stopAttention cancel it.
        animationController.add(scaleAnim);
        scaleAnim.start();
    }

    @Override
    public boolean isInAnimation() {
        return inAnimation;
    }

    /**
     * Cancels only when a repeating pulse is running, so a single pulse is left to finish.
     */
    public final void stopAttention() {
        if (attentionMode) {
            animationController.cancelAll();
        }
        attentionMode = false;
    }

    /**
     * Must run after readAttributes, because nameTextSize is applied to the name view here. Both
     * avatar fields end up pointing at the same ProgressAvatarView.
     */
    public final void initViews() {
        inflate(getContext(), getLayoutId(), this);
        animationController = new AnimatorManager();
        firstPositionHolder = new Position(hashCode());

        playerNameView = findViewById(R.id.playerName_textView);
        playerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        earnedPointsView = findViewById(R.id.earnedPoints_textView);
        chooseSuitView = findViewById(R.id.playerChooseSuit_imageView);
        shuffleCardsView = findViewById(R.id.playerShuffleCards_imageView);
        avatarProgress = userAvatarView = findViewById(R.id.userAvatar);
        l_2.v3(earnedPointsView, l_2.j1(getContext()));
        int playingColor = l_2.l1(getContext());
        // The playing icon is tinted by multiplying with playingColor; a null drawable is still
        // set as the background.
        Drawable chooseDrawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_playing);
        if (chooseDrawable != null) {
            chooseDrawable.setColorFilter(playingColor, PorterDuff.Mode.MULTIPLY);
        }
        chooseSuitView.setBackground(chooseDrawable);

        // Goes through the overridden setEnabled; avatarProgressEnabled is still false at this
        // point, so its reset branch is skipped.
        setEnabled(true);
    }

    /**
     * Without attributes the name size is the medium text dimension. With attributes the styleable
     * value is used, falling back to that same dimension. The TypedArray is recycled even if
     * reading throws.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            nameTextSize = getResources().getDimensionPixelSize(R.dimen.medium_textSize);
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UserInfoView);
        try {
            int mediumText = getResources().getDimensionPixelSize(R.dimen.medium_textSize);
            nameTextSize = a.getDimensionPixelSize(R.styleable.UserInfoView_userInfoView_name_textSize, mediumText);
        } finally {
            a.recycle();
        }
    }

    @Override
    public Position getFirstPosition() {
        return firstPositionHolder;
    }

    public int getLayoutId() {
        return R.layout.view_user_infobar;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasUserId(String userId) {
        return this.userId.equals(userId);
    }

    public void startAvatarProgress(float progress) {
        if (!avatarProgressEnabled) {
            return;
        }
        stopAttention();
        ProgressAvatarView avatarView = this.userAvatarView;
        avatarView.cancelTimer();
        float maxTime = avatarView.attentionMaxTime;
        // Example: progress 2500 with attentionMaxTime 2000 gives elapsed 2000, so the timer
        // resumes at its end.
        long elapsed = (long) (progress > maxTime ? maxTime : progress);
        // Shift the start time back so the progress resumes at the given value
        avatarView.startTime = System.currentTimeMillis() - elapsed;
        // Ticks once a second, starting immediately.
        avatarView.timer.schedule(() -> avatarView.updateAttentionProgress(), 0, 1000);
    }

    /**
     * Plays one non-repeating pulse, which cancels any attention pulse and clears attentionMode.
     * It then restarts the ring timer at progress clamped to the ring's maximum, ticking every 100
     * ms.
     */
    public void startRingProgress(float progress) {
        if (!avatarProgressEnabled) {
            return;
        }
        animateScale(false);
        ProgressAvatarView avatarView = this.userAvatarView;
        avatarView.cancelTimer();
        long elapsed = (long) (progress > avatarView.ringProgressBar.getProgressMax()
                ? avatarView.ringProgressBar.getProgressMax() : progress);
        // Shift the start time back so the progress resumes at the given value
        avatarView.startTime = System.currentTimeMillis() - elapsed;
        avatarView.timer.schedule(() -> avatarView.updateRingProgress(), 0, 100);
    }

    /**
     * Installs or removes the avatar's warning callback; when installed, a warning starts the
     * endless attention pulse.
     */
    public void setEnableAttentionMode(boolean enable) {
        if (!avatarProgressEnabled) {
            return;
        }
        if (enable) {
            userAvatarView.setOnWarningAnimation(() -> animateScale(true));
        } else {
            userAvatarView.setOnWarningAnimation(null);
        }
    }

    public void setEnableAvatarProgress(boolean avatarProgressEnabled) {
        this.avatarProgressEnabled = avatarProgressEnabled;
    }

    /**
     * Disabling resets the avatar: the warning is hidden, the ring returns to its default color
     * and is filled to its maximum, and the attention pulse stops. Enabling changes only the
     * superclass state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!avatarProgressEnabled) {
            return;
        }
        if (!enabled) {
            ProgressAvatarView avatarView = this.userAvatarView;
            avatarView.showWarning(false);
            avatarView.ringProgressBar.setRingProgressColor(avatarView.defaultRingColor);
            RingProgressBar progressBar = avatarView.ringProgressBar;
            progressBar.setProgress(progressBar.getProgressMax());
            stopAttention();
        }
    }

    /**
     * Skips zero points, a disabled points view, and a value already shown while this view is
     * visible. A hidden points view is made visible and grows in from scale 0; a visible one dips
     * to 0.2 and back. With animation false only the text and visibility change.
     */
    public void setEarnedPoints(int points, boolean animation) {
        if (points == 0) {
            return;
        }
        if (!earnedPointsView.isEnabled()) {
            return;
        }
        if (earnedPointsView.getText().toString().equals(String.valueOf(points)) && getVisibility() == VISIBLE) {
            return;
        }
        earnedPointsView.setText(String.valueOf(points));
        float[] values;
        if (earnedPointsView.getVisibility() == GONE) {
            earnedPointsView.setVisibility(VISIBLE);
            values = new float[]{0.0f, 1.0f};
        } else {
            values = new float[]{1.0f, 0.2f, 1.0f};
        }
        if (animation) {
            AnimatorBuilder animatorBuilder = new AnimatorBuilder(earnedPointsView);
            animatorBuilder.addPropertyX("scale", values);
            animatorBuilder.addPropertyY("scale", values);
            animatorBuilder.interpolator = new AccelerateDecelerateInterpolator();
            animatorBuilder.duration = (int) (animationPrefix * 500.0f);
            // This set is not added to animationController, so cancelAll does not stop it.
            AnimatorSet set = animatorBuilder.build().createAnimatorSet();
            set.start();
        }
    }

    @Override
    public void setInAnimation(boolean inAnimation) {
        this.inAnimation = inAnimation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the animation manager created in initViews.
        animationController.release();
    }

    public void setAnimationPrefix(float animationPrefix) {
        this.animationPrefix = animationPrefix;
    }

    public void setUserIcon(Bitmap avatar) {
        userAvatarView.setUserIcon(avatar);
    }

    public void setIsPlayerPlay(boolean isPlay) {
        chooseSuitView.setVisibility(isPlay ? VISIBLE : GONE);
    }

    public void setIsPlayerShuffleCards(boolean isShuffling) {
        shuffleCardsView.setVisibility(isShuffling ? VISIBLE : GONE);
    }

    public void setUserName(String userName) {
        playerNameView.setSingleLine(true);
        playerNameView.setMaxLines(1);
        playerNameView.setText(userName);
    }

    /**
     * Overrides the size read from attributes and applies it at once.
     */
    public void setNameTextSize(int nameTextSize) {
        this.nameTextSize = nameTextSize;
        playerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
    }

    public void setProgressMax(float progressMax) {
        userAvatarView.setProgressMax(progressMax);
    }

    public void setAttentionMaxTime(int attentionMaxTime) {
        userAvatarView.setAttentionMaxTime(attentionMaxTime);
    }

    public void loadUserIcon(String userIcon, callback.Callback<com.cards.data.image.load.model.LoadedImage> listener) {
        l_2.i2(userIcon, userAvatarView.avatarImageView, listener);
    }

    /** The avatar from the avatars' cache (the profile's). */
    public void loadUserIcon(String userIcon, dagger.Lazy<com.project.core.data.avatar.cache.AvatarCache> avatarCache) {
        avatarCache.get().load(userIcon, userAvatarView.avatarImageView);
    }

    public void setNumberTypeface(callback.Callback<com.cards.data.font.source.model.TypefaceResource> className) {
        userAvatarView.setNumberTypeface(className);
    }
}
