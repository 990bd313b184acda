package com.core.tools.rx;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Runs a call on the scheduler and gives its result on the main thread. */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> Single<T> applySchedulers(Scheduler scheduler, Single<T> upstream) {
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
