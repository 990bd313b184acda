/*
 * A Dagger Factory that supplies the statistics graph with the application Context, asking
 * AppDependencies for it on each get.
 */
package com.cardgame.app.statistics.di.component;

import com.cardgame.app.main.di.component.AppDependencies;

import dagger.internal.Factory;

public class FirstHelperDependencyProvider implements Factory<android.content.Context> {
    public final AppDependencies component;

    public FirstHelperDependencyProvider(AppDependencies component) {
        this.component = component;
    }

    @Override
    public android.content.Context get() {
        // Gives the same Context as StatisticsDependencyProvider, since both read
        // component.context().
        return component.context();
    }
}
