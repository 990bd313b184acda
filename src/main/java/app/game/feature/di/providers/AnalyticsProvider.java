/*
 * Hands injected code the analytics object by asking the given GameComponent on each get(); the
 * provider stores no result of its own.
 */
package app.game.feature.di.providers;

import h.project.base.analytics.Analytics;
import app.game.feature.di.providers.component.GameComponent;

import javax.inject.Provider;

public class AnalyticsProvider implements Provider<Analytics> {
    public final GameComponent component;

    public AnalyticsProvider(GameComponent component) {
        this.component = component;
    }

    @Override
    public Analytics get() {
        return component.analytics();
    }
}
