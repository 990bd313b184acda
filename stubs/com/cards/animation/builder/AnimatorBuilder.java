// Stand-in for the animation helper library (not served): builds one AnimatorSet animating a
// view's properties ("scale" with addPropertyX gives scaleX) through the given values.
package com.cards.animation.builder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimatorBuilder {
    public final View view;
    public final List<Animator> animators = new ArrayList<>();
    public int duration;
    public TimeInterpolator interpolator;
    public int repeatCount;

    public AnimatorBuilder(View view) {
        this.view = view;
    }

    public void addPropertyX(String property, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, property + "X", values));
    }

    public void addPropertyY(String property, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, property + "Y", values));
    }

    public AnimatorBuilder build() {
        return this;
    }

    public AnimatorSet createAnimatorSet() {
        for (Animator animator : animators) {
            ((ValueAnimator) animator).setRepeatCount(repeatCount);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        return set;
    }
}
