/*
 * Hands the root menu graph the app component's environment through the Factory interface. It is
 * looked up on the component at every get call.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuVersionDependency implements Factory<h.project.base.core.config.AppEnvironment> {
    public final AppComponent component;

    public RootMenuVersionDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public h.project.base.core.config.AppEnvironment get() {
        return component.environment();
    }
}
