// Stand-in for the animation helper library (not served): the AnimatorSet builder under another
// name, with the scale ("scale" gives scaleX, scaleY) and rotation steps TrampView calls.
package com.norbenor.animation.builder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorBuilder extends com.cards.animation.builder.AnimatorBuilder {
    public AnimatorBuilder(View view) {
        super(view);
    }

    public void scaleX(String property, float... values) {
        addPropertyX(property, values);
    }

    public void scaleY(String property, float... values) {
        addPropertyY(property, values);
    }

    public void rotation(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, "rotation", values));
    }

    @Override
    public AnimatorBuilder build() {
        return this;
    }

    public AnimatorSet toAnimatorSet() {
        return createAnimatorSet();
    }
}
