/*
 * Supplies Preferences to a Dagger graph by asking the application component on each get(),
 * returning whatever preferences() gives at that moment, with no caching here.
 */
package h.project.app.providers.component.methods;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;
import h.project.base.data.preferences.Preferences;

public class PreferencesGetter implements Factory<Preferences> {
    public final AppComponent component;

    public PreferencesGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public Preferences get() {
        return component.preferences();
    }
}
