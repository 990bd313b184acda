package app.core.tools.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** A view model's subscriptions; a call given no error consumer reports to the view model's. */
public class RxDisposer extends com.core.tools.rx.SubscriptionManager {
    public RxDisposer(Consumer<Throwable> onError) {
        super(onError);
    }

    public void subscribe(Completable completable, Action onComplete, Consumer<Throwable> onError) {
        disposables.add(completable.subscribe(onComplete, onError != null ? onError : this.onError));
    }

    public <T> void subscribe(Maybe<T> maybe, Consumer<T> onSuccess) {
        disposables.add(maybe.subscribe(onSuccess, onError));
    }
}
