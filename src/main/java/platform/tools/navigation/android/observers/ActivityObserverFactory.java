/*
 * Builds a new activity-lifecycle navigation observer on each get, around the router its provider
 * returns at that call. BaseActivity later sets the observer's navigator and registers it.
 */
package platform.tools.navigation.android.observers;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import javax.inject.Provider;

public class ActivityObserverFactory implements Factory<NavigationHolderActivityObserver> {
    public final Provider<Router> router;

    public ActivityObserverFactory(Provider<Router> router) {
        this.router = router;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        return new NavigationHolderActivityObserver(router.get());
    }
}
