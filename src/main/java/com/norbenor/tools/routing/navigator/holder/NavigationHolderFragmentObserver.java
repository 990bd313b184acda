package com.norbenor.tools.routing.navigator.holder;

import h.project.base.navigation.NavigatorHolder;

/** The navigation-holder observer of a screen whose navigator moves between its pages (fragments). */
public class NavigationHolderFragmentObserver extends NavigationHolderActivityObserver {
    public NavigationHolderFragmentObserver(NavigatorHolder navigatorHolder) {
        super(navigatorHolder);
    }
}
