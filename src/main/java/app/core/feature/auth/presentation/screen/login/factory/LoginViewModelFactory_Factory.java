/*
 * Builds a LoginViewModelFactory for Dagger; get() passes the LoginViewModel provider on without
 * calling it, so running this factory builds no view model.
 */
package app.core.feature.auth.presentation.screen.login.factory;

import app.core.feature.auth.presentation.screen.login.viewmodel.LoginViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public class LoginViewModelFactory_Factory implements Factory<LoginViewModelFactory> {
    public final Provider<LoginViewModel> viewModel;

    public LoginViewModelFactory_Factory(Provider<LoginViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LoginViewModelFactory get() {
        return new LoginViewModelFactory(viewModel);
    }
}
