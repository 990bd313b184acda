/*
 * Exposes the app component's router as a factory for the root menu graph. Each get asks the
 * component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuRouterDependency implements Factory<h.project.base.navigation.router.Router> {
    public final AppComponent component;

    public RootMenuRouterDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public h.project.base.navigation.router.Router get() {
        return component.router();
    }
}
