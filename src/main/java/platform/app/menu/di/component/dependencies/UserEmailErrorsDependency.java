/*
 * Exposes the app component's error handler as a factory for the user e-mail graph. Each get asks
 * the component again, and nothing is cached here.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;
import platform.core.presentation.errors.handling.ErrorHandler;

public class UserEmailErrorsDependency implements Factory<ErrorHandler> {
    public final AppComponent component;

    public UserEmailErrorsDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public ErrorHandler get() {
        return component.errorHandler();
    }
}
