/*
 * Hands its navigator holder provider to the base observer factory unchanged and adds nothing
 * else, so it builds observers exactly as that factory does.
 */
package com.project.tools.routing.navigator.holder;

import h.project.base.navigation.NavigatorHolder;
import h.project.tools.routing.navigator.holder.NavigationHolderObserverFactory;
import javax.inject.Provider;

/** com.project's name of the navigation holder observer's factory. */
public class NavigationHolderActivityObserverFactory extends NavigationHolderObserverFactory {
    public NavigationHolderActivityObserverFactory(Provider<NavigatorHolder> navigatorHolder) {
        super(navigatorHolder);
    }
}
