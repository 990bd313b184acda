/*
 * A Dagger Factory that supplies the statistics graph with the Context that
 * StatisticsModule.provideStore needs to open the preferences.
 */
package com.cardgame.app.statistics.di.component;

import com.cardgame.app.main.di.component.AppDependencies;

import dagger.internal.Factory;

public class StatisticsDependencyProvider implements Factory<android.content.Context> {
    public final AppDependencies component;

    public StatisticsDependencyProvider(AppDependencies component) {
        this.component = component;
    }

    @Override
    public android.content.Context get() {
        return component.context();
    }
}
