package com.norbenor.tools.routing.navigator.holder;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import h.project.base.navigation.Navigator;
import h.project.base.navigation.NavigatorHolder;

/**
 * Observes a screen's lifecycle: the screen's navigator (set by the screen after its
 * super.onCreate) is the holder's while the screen is resumed.
 */
public class NavigationHolderActivityObserver implements LifecycleEventObserver {
    public final NavigatorHolder navigatorHolder;
    public Navigator navigator;

    public NavigationHolderActivityObserver(NavigatorHolder navigatorHolder) {
        this.navigatorHolder = navigatorHolder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            navigatorHolder.setNavigator(navigator);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            navigatorHolder.removeNavigator();
        }
    }
}
