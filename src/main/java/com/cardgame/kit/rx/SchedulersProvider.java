package com.cardgame.kit.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** com.cardgame's schedulers: work on io, results on the main thread. */
public class SchedulersProvider extends base.core.reactive.helpers.SchedulersProvider {
    public Scheduler io() {
        return Schedulers.io();
    }

    /** The scheduler a request runs on (the e-mail screen's name of io). */
    public Scheduler getToken() {
        return io();
    }

    public Scheduler background() {
        return io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
