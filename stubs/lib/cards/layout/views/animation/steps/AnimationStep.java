// Stand-in for the card-layout library (not served): one animation of a queue, which calls its
// callback when it ends.
package lib.cards.layout.views.animation.steps;

public interface AnimationStep {
    void run(Runnable callback);
}
