/*
 * Builds a new core user repository on every get, from the component's preferences and API
 * service. Two gets therefore return two distinct repository instances.
 */
package sources.app.client.menu.injection.component.provision;

import com.project.core.data.user.UserRepository;
import javax.inject.Provider;
import sources.app.client.core.injection.component.AppComponent;

/** The screen's UserRepository, from the application component. */
public class UserDataProvision implements Provider<UserRepository> {
    public final AppComponent component;

    public UserDataProvision(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserRepository get() {
        return new UserRepository(component.preferences(), component.apiService());
    }
}
