/*
 * A Dagger Factory that forwards AppDependencies.router() into the statistics graph so the screen
 * can navigate.
 */
package com.cardgame.app.statistics.di.component;

import com.cardgame.app.main.di.component.AppDependencies;

import dagger.internal.Factory;

public class ThirdHelperDependencyProvider implements Factory<h.project.base.navigation.router.Router> {
    public final AppDependencies component;

    public ThirdHelperDependencyProvider(AppDependencies component) {
        this.component = component;
    }

    @Override
    public h.project.base.navigation.router.Router get() {
        // The component is asked again on every get, so sharing one Router is up to it.
        return component.router();
    }
}
