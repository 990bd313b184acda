/*
 * Supplies an EmailInteractor to the graph. Each get wraps whatever UserRepository the provider
 * returns in a new interactor.
 */
package platform.app.menu.data.repository.factory;

import com.project.core.data.user.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import platform.app.menu.data.repository.EmailInteractor;

public class EmailInteractorFactory implements Factory<EmailInteractor> {
    public final Provider<UserRepository> user;

    public EmailInteractorFactory(Provider<UserRepository> user) {
        this.user = user;
    }

    @Override
    public EmailInteractor get() {
        return new EmailInteractor(user.get());
    }
}
