/*
 * Builds a new UserRepository on every get from the component's preferences and API service.
 * Callers do not share one instance unless the graph caches it.
 */
package platform.app.menu.di.component.dependencies;

import com.project.core.data.user.UserRepository;
import dagger.internal.Factory;
import platform.app.shared.di.component.AppComponent;

public class UserEmailUserDependency implements Factory<UserRepository> {
    public final AppComponent component;

    public UserEmailUserDependency(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(component.preferences(), component.apiService());
    }
}
