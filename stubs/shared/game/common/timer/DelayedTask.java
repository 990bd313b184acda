// Stand-in for the shared game library (not served): a delay's timer (on the main thread), and
// whether it was cancelled.
package shared.game.common.timer;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    public final Timer timer = new Timer();
    public boolean cancelled;

    public static class Timer {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable task, long delay) {
            handler.postDelayed(task, delay);
        }

        public void cancel() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
