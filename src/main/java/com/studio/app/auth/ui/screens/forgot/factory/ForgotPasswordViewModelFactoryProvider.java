/*
 * Builds a new ForgotPasswordViewModelFactory on each get, passing the provider itself rather than
 * a view model built from it, so this call creates no view model.
 */
package com.studio.app.auth.ui.screens.forgot.factory;

import com.studio.app.auth.ui.screens.forgot.viewmodel.ForgotPasswordViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ForgotPasswordViewModelFactoryProvider implements Factory<ForgotPasswordViewModelFactory> {
    public final Provider<ForgotPasswordViewModel> viewModel;

    public ForgotPasswordViewModelFactoryProvider(Provider<ForgotPasswordViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ForgotPasswordViewModelFactory get() {
        return new ForgotPasswordViewModelFactory(viewModel);
    }
}
