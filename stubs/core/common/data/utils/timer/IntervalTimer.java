// Stand-in (not served): the timer helper under another name; stop() cancels it.
package core.common.data.utils.timer;

public class IntervalTimer extends com.norbenor.timers.utils.progress.ProgressTimer {
    public void stop() {
        cancel();
    }
}
