package com.cardgame.kit.rx;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import lib.support.utils.services.common.errors.Errors;

/** Holds a view model's subscriptions until it is cleared; an error without a callback is reported. */
public class SubscriptionManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void subscribe(Completable completable, Action onComplete, Consumer<Throwable> onError) {
        disposables.add(completable.subscribe(onComplete, onError != null ? onError : Errors::report));
    }

    public void dispose() {
        disposables.clear();
    }
}
