// Stand-in for the shared game library (not served): a delay's timer, and whether it was
// cancelled.
package shared.game.common.timer;

import java.util.Timer;

public class DelayedTask {
    public final Timer timer = new Timer(true);
    public boolean cancelled;
}
