/*
 * Gives RxSubscriber this app's name: the constructor hands its error consumer to the superclass,
 * and execute() passes a Completable and its own callbacks to the inherited subscribe().
 */
package sources.app.tools.requests;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** sources' name of a view model's subscriptions. */
public class RequestHandler extends com.project.tools.rx.RxSubscriber {
    public RequestHandler(Consumer<Throwable> onError) {
        super(onError);
    }

    public void execute(Completable completable, Action onComplete, Consumer<Throwable> onError) {
        subscribe(completable, onComplete, onError);
    }
}
