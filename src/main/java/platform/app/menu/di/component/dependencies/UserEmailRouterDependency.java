/*
 * Exposes the app component's router as a factory for the user e-mail graph. Each get asks the
 * component again and does not cache it.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import h.project.base.navigation.router.Router;
import platform.app.shared.di.component.AppComponent;

public class UserEmailRouterDependency implements Factory<Router> {
    public final AppComponent component;

    public UserEmailRouterDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public Router get() {
        return component.router();
    }
}
