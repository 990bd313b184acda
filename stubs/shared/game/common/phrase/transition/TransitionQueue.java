// Stand-in for the shared game library (not served): steps run one at a time, in order; a step
// waits while the queue's condition fails (until resume or the next layout) unless it is
// processed without the check, and the next one starts when its task completes.
package shared.game.common.phrase.transition;

import java.util.LinkedList;
import java.util.function.BooleanSupplier;

import shared.game.common.phrase.transition.steps.Task;
import shared.game.common.phrase.transition.steps.TransitionStep;

public class TransitionQueue<S> {
    public final LinkedList<S> steps = new LinkedList<>();
    public final BooleanSupplier condition;
    public final Object payload;
    public Task current;

    public TransitionQueue(BooleanSupplier condition, Object payload) {
        this.condition = condition;
        this.payload = payload;
    }

    public void process(boolean checkCondition) {
        if (current != null || steps.isEmpty() || (checkCondition && !condition.getAsBoolean())) {
            return;
        }
        current = new Task(this);
        run(steps.poll(), current);
    }

    public void run(S step, Task task) {
        ((TransitionStep) step).run(task, payload);
    }

    public void onTaskCompleted(Task task) {
        if (task == current) {
            current = null;
            process(true);
        }
    }

    public void resume() {
        process(true);
    }

    public void onLayout() {
        process(true);
    }

    public void cancel() {
        steps.clear();
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
