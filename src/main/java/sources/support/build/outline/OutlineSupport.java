/*
 * Static helpers, each of which passes its arguments unchanged to one method of class a and
 * returns that method's result. Three take and return a Provider, and the fourth takes a Scheduler
 * and a Completable. The private constructor keeps the class from being instantiated.
 */
package sources.support.build.outline;

import h.e.b.a.a;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/** The name screen's provider helpers (twin of h.e.b.a.a). */
public final class OutlineSupport {
    private OutlineSupport() {
    }

    public static <T> Provider<T> scopedErrorRenderer(Provider<T> provider) {
        return a.Z(provider);
    }

    public static <T> Provider<T> scopedActivityDelegate(Provider<T> provider) {
        return a.a0(provider);
    }

    public static <T> Provider<T> scopedDelegateSource(Provider<T> provider) {
        return a.b0(provider);
    }

    /**
     * The scheduler comes first, in the same order as the arguments of a.p0.
     */
    public static Completable subscribeOnScheduler(Scheduler scheduler, Completable completable) {
        return a.p0(scheduler, completable);
    }
}
