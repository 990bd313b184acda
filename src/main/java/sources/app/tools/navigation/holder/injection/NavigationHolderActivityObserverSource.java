/*
 * A Dagger factory that builds a new NavigationHolderActivityObserver on each get(), from the
 * router of the Navigator that its provider returns.
 */
package sources.app.tools.navigation.holder.injection;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import dagger.internal.Factory;
import javax.inject.Provider;
import sources.app.tools.navigation.Navigator;

public class NavigationHolderActivityObserverSource implements Factory<NavigationHolderActivityObserver> {
    public final Provider<Navigator> navigator;

    public NavigationHolderActivityObserverSource(Provider<Navigator> navigator) {
        this.navigator = navigator;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        // Only the router is passed on, so the observer and Navigator.back() act on one router
        // object.
        return new NavigationHolderActivityObserver(navigator.get().router);
    }
}
