// Stand-in for the timer helper library the game's views use (not served): runs a task on the
// main thread after a delay and then at a fixed period until cancelled.
package com.norbenor.timers.utils.progress;

import android.os.Handler;
import android.os.Looper;

public class ProgressTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick;

    public void schedule(Runnable task, long delay, long period) {
        cancel();
        tick = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, period);
                task.run();
            }
        };
        handler.postDelayed(tick, delay);
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
