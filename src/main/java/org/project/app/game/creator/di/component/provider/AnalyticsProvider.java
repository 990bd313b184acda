/*
 * Dagger factory supplying the Analytics instance from the app component. Each get() asks
 * analytics() again, so any sharing depends on the component.
 */
package org.project.app.game.creator.di.component.provider;

import h.project.base.analytics.Analytics;
import dagger.internal.Factory;

import org.project.app.common.di.component.AppComponent;

public class AnalyticsProvider implements Factory<Analytics> {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Analytics get() {
        return component.analytics();
    }
}
