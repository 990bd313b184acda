/*
 * Supplies the ApiService to a Dagger graph by asking the application component on each get(),
 * returning whatever apiService() gives at that moment.
 */
package h.project.app.providers.component.methods;

import dagger.internal.Factory;
import h.project.app.injection.components.application.AppComponent;
import h.project.tools.data.network.api.ApiService;

public class ApiServiceGetter implements Factory<ApiService> {
    public final AppComponent component;

    public ApiServiceGetter(AppComponent component) {
        this.component = component;
    }

    @Override
    public ApiService get() {
        return component.apiService();
    }
}
