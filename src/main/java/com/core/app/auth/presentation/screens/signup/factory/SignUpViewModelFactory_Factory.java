/*
 * Creates the sign-up ViewModelProvider factory and hands it the provider itself, so each
 * SignUpViewModel is built only when the ViewModelProvider calls create.
 */
package com.core.app.auth.presentation.screens.signup.factory;

import com.core.app.auth.presentation.screens.signup.viewmodel.SignUpViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public class SignUpViewModelFactory_Factory implements Factory<SignUpViewModelFactory> {
    public final Provider<SignUpViewModel> viewModel;

    public SignUpViewModelFactory_Factory(Provider<SignUpViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public SignUpViewModelFactory get() {
        return new SignUpViewModelFactory(viewModel);
    }
}
