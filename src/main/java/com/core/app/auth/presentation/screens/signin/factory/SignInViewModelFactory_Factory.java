/*
 * Builds a SignInViewModelFactory for injection.
 */
package com.core.app.auth.presentation.screens.signin.factory;

import com.core.app.auth.presentation.screens.signin.viewmodel.SignInViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignInViewModelFactory_Factory implements Factory<SignInViewModelFactory> {
    public final Provider<SignInViewModel> viewModel;

    public SignInViewModelFactory_Factory(Provider<SignInViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public SignInViewModelFactory get() {
        // Passes the provider itself rather than a value, so the view model is only made when
        // ViewModelProvider calls create.
        return new SignInViewModelFactory(viewModel);
    }
}
