package com.norbenor.tools.routing.navigator.holder;

import h.project.base.navigation.NavigatorHolder;

/** The navigation-holder observer of a screen whose navigator moves between its pages (fragments). */
public class NavigationHolderFragmentObserver extends NavigationHolderActivityObserver {
    /** The url of the feature whose router the pages belong to (the game screen's). */
    public String featureUrl;

    public NavigationHolderFragmentObserver(NavigatorHolder navigatorHolder) {
        super(navigatorHolder);
    }
}
