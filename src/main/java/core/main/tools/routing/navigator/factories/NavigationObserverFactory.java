/*
 * Creates a navigation observer bound to the router in the supplied RouterHolder. A holder's
 * router is a final field made once, so observers built from the same holder watch the same
 * router.
 */
package core.main.tools.routing.navigator.factories;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;

import core.main.tools.routing.RouterHolder;

import javax.inject.Provider;

/** Makes the waiting room's navigation observer on its router. */
public class NavigationObserverFactory implements Provider<NavigationHolderActivityObserver> {
    public final Provider<RouterHolder> routerHolder;

    public NavigationObserverFactory(Provider<RouterHolder> routerHolder) {
        this.routerHolder = routerHolder;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        return new NavigationHolderActivityObserver(routerHolder.get().getRouter());
    }
}
