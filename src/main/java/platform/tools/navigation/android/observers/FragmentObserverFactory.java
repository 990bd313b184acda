/*
 * Builds a new fragment-lifecycle navigation observer on each get, asking the router provider anew
 * every time, so two calls give two separate observers.
 */
package platform.tools.navigation.android.observers;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import javax.inject.Provider;

public class FragmentObserverFactory implements Factory<NavigationHolderFragmentObserver> {
    public final Provider<Router> router;

    public FragmentObserverFactory(Provider<Router> router) {
        this.router = router;
    }

    @Override
    public NavigationHolderFragmentObserver get() {
        return new NavigationHolderFragmentObserver(router.get());
    }
}
