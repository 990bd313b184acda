/*
 * Supplies the ResetPasswordInteractor, which sets a new password for a reset token, from a
 * provider of the auth repository.
 */
package app.core.feature.auth.domain.interactor.password;

import app.core.feature.shared.data.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ResetPasswordInteractor_Factory implements Factory<ResetPasswordInteractor> {
    public final Provider<AuthRepository> authRepository;

    public ResetPasswordInteractor_Factory(Provider<AuthRepository> authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public ResetPasswordInteractor get() {
        // A new interactor is built on each get, around the repository the provider gives at that
        // moment.
        return new ResetPasswordInteractor(authRepository.get());
    }
}
