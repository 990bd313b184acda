// Stand-in for the shared game library (not served): runs its action on the main thread when its
// delay ends, unless the delay was cancelled.
package shared.game.common.timer;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public class DelayedRunnable extends TimerTask {
    public final DelayedTask delayedTask;
    public final Runnable runnable;

    public DelayedRunnable(DelayedTask delayedTask, Runnable runnable) {
        this.delayedTask = delayedTask;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!delayedTask.cancelled) {
                runnable.run();
            }
        });
        delayedTask.timer.cancel();
    }
}
