package org.project.tools.routing.navigator.holder;

import h.project.base.navigation.NavigatorHolder;
import h.project.tools.routing.navigator.holder.NavigationHolderObserverFactory;
import javax.inject.Provider;

/** The game creator's name for the client's navigation observer factory. */
public class NavigationHolderActivityObserverFactory extends NavigationHolderObserverFactory {
    public NavigationHolderActivityObserverFactory(Provider<NavigatorHolder> navigatorHolder) {
        super(navigatorHolder);
    }
}
