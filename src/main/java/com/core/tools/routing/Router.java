package com.core.tools.routing;

import h.project.base.navigation.Navigator;

/** The router under the sign-in screens' name: the client's one router. */
public class Router extends h.project.base.navigation.router.Router {
    public Navigator navigator() {
        return getNavigator();
    }
}
