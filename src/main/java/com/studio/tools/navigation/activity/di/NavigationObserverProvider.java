/*
 * Dagger factory that builds a new navigation observer on each get, around the router from the
 * auth module's component. BaseFormActivity then sets the observer's navigator and adds the
 * observer to its lifecycle.
 */
package com.studio.tools.navigation.activity.di;

import com.norbenor.tools.routing.navigator.holder.NavigationHolderActivityObserver;
import com.studio.app.auth.di.component.providers.AuthModule;

import dagger.internal.Factory;

/** The screen's navigation observer, holding the application's router. */
public class NavigationObserverProvider implements Factory<NavigationHolderActivityObserver> {
    public final AuthModule module;

    public NavigationObserverProvider(AuthModule module) {
        this.module = module;
    }

    @Override
    public NavigationHolderActivityObserver get() {
        return new NavigationHolderActivityObserver(module.component.router());
    }
}
