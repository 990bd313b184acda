// Stand-in for the card-layout library (not served): a view's animations run one after another,
// the next when the last calls back (the transition queue, with no condition to wait for).
package lib.cards.layout.views.animation;

import lib.cards.layout.views.animation.steps.AnimationStep;
import shared.game.common.phrase.transition.TransitionQueue;
import shared.game.common.phrase.transition.steps.Task;

public class AnimationQueue extends TransitionQueue<AnimationStep> {
    public AnimationQueue() {
        super(() -> true, null);
    }

    @Override
    public void run(AnimationStep step, Task task) {
        step.run(task::complete);
    }
}
