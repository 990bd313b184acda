/*
 * Builds a SignInInteractor for injection. Each get() pulls the API service and user repository
 * from their providers and makes a new interactor.
 */
package com.core.app.auth.domain.interactor.signin;

import com.core.app.common.data.repository.user.UserRepository;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

public class SignInInteractor_Factory implements Factory<SignInInteractor> {
    public final Provider<ApiService> authApi;
    public final Provider<UserRepository> userRepository;

    public SignInInteractor_Factory(Provider<ApiService> authApi, Provider<UserRepository> userRepository) {
        this.authApi = authApi;
        this.userRepository = userRepository;
    }

    @Override
    public SignInInteractor get() {
        // A new interactor on every call; only the providers decide whether its dependencies are
        // shared.
        return new SignInInteractor(authApi.get(), userRepository.get());
    }
}
