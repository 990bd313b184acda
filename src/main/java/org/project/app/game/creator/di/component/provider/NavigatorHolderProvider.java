/*
 * Dagger factory supplying the app component's NavigatorHolder. get() forwards to
 * navigatorHolder() each time and keeps no instance of its own.
 */
package org.project.app.game.creator.di.component.provider;

import h.project.base.navigation.NavigatorHolder;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class NavigatorHolderProvider implements Factory<NavigatorHolder> {
    public final AppComponent component;

    public NavigatorHolderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public NavigatorHolder get() {
        return component.navigatorHolder();
    }
}
