/*
 * Passes the router provider, raw-typed, unchanged to NavigationHolderObserverFactory. The warning
 * suppression covers handing that raw type to the superclass.
 */
package com.core.tools.routing.navigator.holder;

import h.project.tools.routing.navigator.holder.NavigationHolderObserverFactory;

import javax.inject.Provider;

public class NavigationHolderActivityObserver_Factory extends NavigationHolderObserverFactory {
    @SuppressWarnings("unchecked")
    public NavigationHolderActivityObserver_Factory(Provider routerProvider) {
        super(routerProvider);
    }
}
