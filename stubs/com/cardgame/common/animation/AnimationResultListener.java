// Stand-in (not served): the animation's result under another name, and its listener's name.
package com.cardgame.common.animation;

import android.animation.Animator;

public class AnimationResultListener extends base.app.animation.result.AnimationResultListener {
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        addListener(listener);
    }
}
