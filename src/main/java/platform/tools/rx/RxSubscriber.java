package platform.tools.rx;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** A view model's subscriptions; a call given no error consumer hands its error to the view model's. */
public class RxSubscriber extends com.core.tools.rx.SubscriptionManager {
    public RxSubscriber(Consumer<Throwable> onError) {
        super(onError);
    }

    public void subscribe(Completable completable, Action onComplete, Consumer<Throwable> onError) {
        disposables.add(completable.subscribe(onComplete, onError != null ? onError : this.onError));
    }
}
