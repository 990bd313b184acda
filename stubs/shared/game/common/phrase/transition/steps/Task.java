// Stand-in for the shared game library (not served): the running step of a transition queue;
// completing it (at once or when its delay ends) lets the queue run its next step.
package shared.game.common.phrase.transition.steps;

import shared.game.common.phrase.transition.TransitionQueue;
import shared.game.common.timer.DelayedTask;

public class Task {
    public final TransitionQueue<?> queue;
    public DelayedTask delayedTask;
    public boolean completed;

    public Task(TransitionQueue<?> queue) {
        this.queue = queue;
    }

    public void onDelayFinished() {
        delayedTask = null;
        complete();
    }

    public void complete() {
        if (!completed) {
            completed = true;
            queue.onTaskCompleted(this);
        }
    }

    public void cancel() {
        completed = true;
        if (delayedTask != null) {
            delayedTask.timer.cancel();
            delayedTask.cancelled = true;
            delayedTask = null;
        }
    }
}
