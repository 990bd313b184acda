/*
 * A ViewModel base that keeps its RxJava subscriptions in one CompositeDisposable and clears them
 * in onCleared. Subscriptions made through Disposables send errors that have no handler of their
 * own to showError, which posts them to errorEvent.
 */
package core.viewmodel;

import androidx.lifecycle.ViewModel;

import core.livedata.LiveEvent;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** A view model whose subscriptions end with it; an error without its own callback is its error event. */
public abstract class BaseViewModel extends ViewModel {
    public final LiveEvent<Throwable> errorEvent = new LiveEvent<>();
    public final Disposables disposables = new Disposables();

    /** The view model's subscriptions. */
    public class Disposables {
        public final CompositeDisposable all = new CompositeDisposable();

        public <T> Disposable subscribe(Flowable<T> flowable, Consumer<T> onNext) {
            // Errors go to showError, so a failing stream becomes an errorEvent value instead of
            // an unhandled error.
            return subscribeWithErrors(flowable, onNext, BaseViewModel.this::showError);
        }

        public <T> Disposable subscribeWithErrors(Flowable<T> flowable, Consumer<T> onNext, Consumer<Throwable> onError) {
            Disposable disposable = flowable.subscribe(onNext, onError);
            all.add(disposable);
            return disposable;
        }

        public Disposable subscribeCompletable(Completable completable, Action onComplete, Consumer<Throwable> onError) {
            // A null onComplete becomes a no-op, and a null onError falls back to showError.
            Disposable disposable = completable.subscribe(onComplete != null ? onComplete : () -> {
            }, onError != null ? onError : BaseViewModel.this::showError);
            all.add(disposable);
            return disposable;
        }

        public void dispose(Disposable disposable) {
            if (disposable != null) {
                // delete removes the subscription from the container without disposing it, so the
                // dispose call that follows is still needed. A null argument does nothing.
                all.delete(disposable);
                disposable.dispose();
            }
        }
    }

    public void showError(Throwable error) {
        errorEvent.setValue(error);
    }

    @Override
    protected void onCleared() {
        disposables.all.clear();
    }
}
