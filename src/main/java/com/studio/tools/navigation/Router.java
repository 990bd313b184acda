package com.studio.tools.navigation;

import com.studio.core.routes.app.ScreenResolver;
import com.studio.tools.navigation.navigator.Navigator;

/** The router under the account-link screens' name: the client's one router. */
public class Router extends app.core.tools.routing.Router implements ScreenResolver {
    private final Navigator studioNavigator = new Navigator(super.getNavigator().navigator);

    @Override
    public Navigator navigator() {
        return studioNavigator;
    }
}
