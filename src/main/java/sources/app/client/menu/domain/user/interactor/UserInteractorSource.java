/*
 * Makes a new interactor on each get, around whichever core user repository the provider returns
 * at that call.
 */
package sources.app.client.menu.domain.user.interactor;

import com.project.core.data.user.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public class UserInteractorSource implements Factory<UserInteractor> {
    public final Provider<UserRepository> userData;

    public UserInteractorSource(Provider<UserRepository> userData) {
        this.userData = userData;
    }

    @Override
    public UserInteractor get() {
        return new UserInteractor(userData.get());
    }
}
