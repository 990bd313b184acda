package app.tools.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;

/** The game screen's name of the client's RxSchedulers: the call on the scheduler, its result on the main thread. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> Single<T> applyScheduler(Scheduler scheduler, Single<T> upstream) {
        return com.core.tools.rx.RxSchedulers.applySchedulers(scheduler, upstream);
    }
}
