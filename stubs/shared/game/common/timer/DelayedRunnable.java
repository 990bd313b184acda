// Stand-in for the shared game library (not served): runs its action when its delay ends, unless
// the delay was cancelled.
package shared.game.common.timer;

public class DelayedRunnable implements Runnable {
    public final DelayedTask delayedTask;
    public final Runnable runnable;

    public DelayedRunnable(DelayedTask delayedTask, Runnable runnable) {
        this.delayedTask = delayedTask;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (!delayedTask.cancelled) {
            runnable.run();
        }
    }
}
