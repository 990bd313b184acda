/*
 * Returns the very component it was built with on every get. A factory that needs the whole
 * AppComponent can then receive it as a provider.
 */
package platform.app.menu.di.component.dependencies;

import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class UserEmailAuthDependency implements Factory<AppComponent> {
    public final AppComponent component;

    public UserEmailAuthDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public AppComponent get() {
        return component;
    }
}
