/*
 * Subscribes a view model's Rx calls and keeps each subscription in one CompositeDisposable. Every
 * success, completion or item goes to its own callback, while every error goes to the single
 * consumer given at construction.
 */
package com.core.tools.rx;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** A view model's subscriptions: each call's error goes to the one error consumer. */
public class SubscriptionManager {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Consumer<Throwable> onError;

    public SubscriptionManager(Consumer<Throwable> onError) {
        this.onError = onError;
    }

    public <T> void subscribe(Single<T> single, Consumer<T> onSuccess) {
        disposables.add(single.subscribe(onSuccess, onError));
    }

    public void subscribe(Completable completable, Action onComplete) {
        disposables.add(completable.subscribe(onComplete, onError));
    }

    public <T> void subscribe(Observable<T> observable, Consumer<T> onNext) {
        disposables.add(observable.subscribe(onNext, onError));
    }

    public void clear() {
        disposables.clear();
    }

    /**
     * Same as clear: it disposes the current subscriptions but leaves the container open, so later
     * subscribe calls are still added and run.
     */
    public void dispose() {
        disposables.clear();
    }
}
