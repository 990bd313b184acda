/*
 * Wraps RxJava subscribing so that each Disposable it makes goes into one CompositeDisposable,
 * which the owner empties one at a time through dispose or all at once through clear. subscribe is
 * subscribeWithHandlers with neither an error nor a completion handler.
 */
package base.core.reactive.helpers;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Holds its owner's subscriptions so that they can be dropped together. A handler left null does
 * nothing, except the error handler: errors then go to errorConsumer.
 */
public class RxManager {
    /**
     * clear() disposes the members but leaves the container open, so subscriptions made after a
     * clear are tracked again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Consumer<Throwable> errorConsumer;

    public RxManager(Consumer<Throwable> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    public <T> Disposable subscribe(Flowable<T> flowable, Consumer<T> onNext) {
        return subscribeWithHandlers(flowable, onNext, null, null);
    }

    public <T> Disposable subscribeWithHandlers(Flowable<T> flowable, Consumer<T> onNext,
                                                Consumer<Throwable> onError, Action onComplete) {
        // RxJava's subscribe overloads reject null handlers, so each null is replaced before the
        // call, never passed through.
        Disposable disposable = flowable.subscribe(onNext, onError != null ? onError : errorConsumer,
                onComplete != null ? onComplete : () -> {
                });
        disposables.add(disposable);
        return disposable;
    }

    public Disposable subscribeCompletable(Completable completable, Action onComplete,
                                           Consumer<Throwable> onError) {
        Disposable disposable = completable.subscribe(onComplete != null ? onComplete : () -> {
        }, onError != null ? onError : errorConsumer);
        disposables.add(disposable);
        return disposable;
    }

    public void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
            // The disposable is disposed first, so it stops even if it was never in the set;
            // delete then only drops it without disposing again.
            disposables.delete(disposable);
        }
    }

    public void clear() {
        // Stops every tracked subscription at once; the manager stays usable afterwards.
        disposables.clear();
    }
}
