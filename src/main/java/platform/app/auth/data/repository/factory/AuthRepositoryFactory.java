/*
 * Builds an AuthRepository from the shared app component, taking the component's context and its
 * preferences.
 */
package platform.app.auth.data.repository.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.auth.data.repository.AuthRepository;
import platform.app.shared.di.component.AppComponent;

public class AuthRepositoryFactory implements Factory<AuthRepository> {
    public final Provider<AppComponent> auth;

    public AuthRepositoryFactory(Provider<AppComponent> auth) {
        this.auth = auth;
    }

    @Override
    public AuthRepository get() {
        // auth.get() is called once for each argument, so both values come from the same component
        // only if the provider returns the same one each time.
        return new AuthRepository(auth.get().context(), auth.get().preferences());
    }
}
