/*
 * Exposes the app component's preferences as a factory for the root menu graph. Each get asks the
 * component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuPreferencesDependency implements Factory<h.project.base.data.preferences.Preferences> {
    public final AppComponent component;

    public RootMenuPreferencesDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public h.project.base.data.preferences.Preferences get() {
        return component.preferences();
    }
}
