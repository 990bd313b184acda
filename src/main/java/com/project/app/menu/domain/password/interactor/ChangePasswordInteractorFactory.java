/*
 * Dagger factory that makes a fresh ChangePasswordInteractor on every get(), asking the repository
 * provider each time; whether instances share a UserRepository depends on that provider.
 */
package com.project.app.menu.domain.password.interactor;

import com.project.core.data.user.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public class ChangePasswordInteractorFactory implements Factory<ChangePasswordInteractor> {
    public final Provider<UserRepository> repository;

    public ChangePasswordInteractorFactory(Provider<UserRepository> repository) {
        this.repository = repository;
    }

    @Override
    public ChangePasswordInteractor get() {
        return new ChangePasswordInteractor(repository.get());
    }
}
