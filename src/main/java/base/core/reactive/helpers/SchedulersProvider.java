package base.core.reactive.helpers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Where socket states and socket events are handled: one thread for both, so the events are
 * handled in the order they arrive (an auth event never overtakes its "connect").
 */
public class SchedulersProvider {

    public Scheduler stateScheduler() {
        return Schedulers.single();
    }

    public Scheduler eventScheduler() {
        return Schedulers.single();
    }
}
