// Stand-in for the animation helper library the game's views use (not served): holds a view's
// running animators so that they can be cancelled together.
package com.norbenor.animation.utils.managers;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class AnimatorManager {
    public final List<Animator> animators = new ArrayList<>();

    public void add(Animator animator) {
        animators.add(animator);
    }

    public void cancelAll() {
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
    }

    public void release() {
        cancelAll();
    }
}
