/*
 * Supplies Analytics to a Dagger graph by asking the application component on each get(), so it
 * returns whatever component.analytics() gives at that moment.
 */
package h.project.app.providers.component.methods;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;
import h.project.base.analytics.Analytics;

public class AnalyticsGetter implements Factory<Analytics> {
    public final AppComponent component;

    public AnalyticsGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public Analytics get() {
        return component.analytics();
    }
}
