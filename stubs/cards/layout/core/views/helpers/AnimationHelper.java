// Stand-in for the card-layout library (not served): the animations a layout queues until it is
// laid out, started at its next layout and cancelled when it is released.
package cards.layout.core.views.helpers;

import android.animation.Animator;

import com.norbenor.animation.utils.managers.AnimatorManager;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper<L, C> {
    public final L layout;
    public final C cards;
    public final List<Animator> pending = new ArrayList<>();
    public final AnimatorManager running = new AnimatorManager();

    public AnimationHelper(L layout, C cards) {
        this.layout = layout;
        this.cards = cards;
    }

    public void queue(Animator animator) {
        pending.add(animator);
    }

    public void onLayout() {
        for (Animator animator : new ArrayList<>(pending)) {
            running.add(animator);
            animator.start();
        }
        pending.clear();
    }

    public void release() {
        pending.clear();
        running.release();
    }
}
