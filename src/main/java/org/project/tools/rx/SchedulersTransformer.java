package org.project.tools.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Runs a call's work on the given scheduler and hands its result to the main thread. */
public class SchedulersTransformer {
    public static <T> Single<T> applySchedulers(Scheduler scheduler, Single<T> upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
