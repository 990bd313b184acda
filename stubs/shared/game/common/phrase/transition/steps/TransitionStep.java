// Stand-in for the shared game library (not served): one step of a transition queue; it
// completes its task when its transition ends.
package shared.game.common.phrase.transition.steps;

public interface TransitionStep {
    void run(Task task, Object payload);
}
