/*
 * Exposes the app component's API service as a factory for the root menu graph. Each get asks the
 * component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuChangeLogDependency implements Factory<h.project.tools.data.network.api.ApiService> {
    public final AppComponent component;

    public RootMenuChangeLogDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public h.project.tools.data.network.api.ApiService get() {
        return component.apiService();
    }
}
