// Stand-in for the animation helper library (not served): the AnimatorSet builder under another
// name, with the fade, turn and move steps PhraseView calls (a move goes to absolute x or y).
package base.app.animation.builder;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorBuilder extends com.norbenor.animation.builder.AnimatorBuilder {
    public AnimatorBuilder(View view) {
        super(view);
    }

    public AnimatorBuilder alpha(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, "alpha", values));
        return this;
    }

    public AnimatorBuilder rotateY(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, "rotationY", values));
        return this;
    }

    public AnimatorBuilder translateX(String name, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, "x", values));
        return this;
    }

    public AnimatorBuilder translateY(String name, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, "y", values));
        return this;
    }
}
