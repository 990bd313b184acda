/*
 * A Dagger Factory that forwards AppDependencies.screenController() into the statistics graph.
 */
package com.cardgame.app.statistics.di.component;

import com.cardgame.app.main.di.component.AppDependencies;

import dagger.internal.Factory;

public class SecondHelperDependencyProvider implements Factory<h.project.base.ui.screen.tracking.ScreenController> {
    public final AppDependencies component;

    public SecondHelperDependencyProvider(AppDependencies component) {
        this.component = component;
    }

    @Override
    public h.project.base.ui.screen.tracking.ScreenController get() {
        // The component is asked on every get, so any reuse of one ScreenController instance
        // depends on the component.
        return component.screenController();
    }
}
