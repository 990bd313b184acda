// Stand-in for the animation helper library (not served): an animation's result, which says
// whether it has ended.
package com.norbenor.animation.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationResultListener extends AnimatorListenerAdapter {
    public boolean ended;

    @Override
    public void onAnimationEnd(Animator animation) {
        ended = true;
    }
}
