// Stand-in for the animation helper library (not served): an animation's result, which says
// whether it has ended and tells its listeners when it ends (a listener added after the end is
// told at once).
package com.norbenor.animation.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnimationResultListener extends AnimatorListenerAdapter {
    public boolean ended;
    public final List<Animator.AnimatorListener> listeners = new ArrayList<>();

    public void addListener(Animator.AnimatorListener listener) {
        if (ended) {
            listener.onAnimationEnd(null);
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ended = true;
        for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationEnd(animation);
        }
        listeners.clear();
    }
}
