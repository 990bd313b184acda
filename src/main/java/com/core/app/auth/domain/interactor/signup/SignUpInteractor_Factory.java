/*
 * Builds a SignUpInteractor for injection. Each get() pulls the API service and user repository
 * from their providers and makes a new interactor.
 */
package com.core.app.auth.domain.interactor.signup;

import com.core.app.common.data.repository.user.UserRepository;

import dagger.internal.Factory;
import h.project.tools.data.network.api.ApiService;
import javax.inject.Provider;

public class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
    public final Provider<ApiService> authApi;
    public final Provider<UserRepository> userRepository;

    public SignUpInteractor_Factory(Provider<ApiService> authApi, Provider<UserRepository> userRepository) {
        this.authApi = authApi;
        this.userRepository = userRepository;
    }

    @Override
    public SignUpInteractor get() {
        // A new interactor on every call; only the providers decide whether its dependencies are
        // shared.
        return new SignUpInteractor(authApi.get(), userRepository.get());
    }
}
