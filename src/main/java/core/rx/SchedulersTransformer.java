package core.rx;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Runs a stream's work on the given scheduler and hands its results to the main thread. */
public final class SchedulersTransformer {
    private SchedulersTransformer() {
    }

    public static <T> Flowable<T> applyFlowable(Scheduler scheduler, Flowable<T> upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable applyCompletable(Scheduler scheduler, Completable upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
