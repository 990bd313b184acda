/*
 * Exposes the app component's error handler as a factory for the root menu graph. Each get asks
 * the component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class RootMenuErrorsDependency implements Factory<platform.core.presentation.errors.handling.ErrorHandler> {
    public final AppComponent component;

    public RootMenuErrorsDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public platform.core.presentation.errors.handling.ErrorHandler get() {
        return component.errorHandler();
    }
}
