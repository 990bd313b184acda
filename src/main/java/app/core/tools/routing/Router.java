package app.core.tools.routing;

import app.core.common.navigation.screens.ScreenRegistry;
import app.core.tools.routing.stack.Navigator;

/** The router under the login screens' name: the client's one router, with its navigator's history. */
public class Router extends com.core.tools.routing.Router implements ScreenRegistry {
    private final Navigator navigator = new Navigator(super.getNavigator());

    @Override
    public Navigator getNavigator() {
        return navigator;
    }
}
