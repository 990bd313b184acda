/*
 * Builds a ResetPasswordViewModelFactory for Dagger; get() hands the ResetPasswordViewModel
 * provider on without calling it, so creating this factory builds no view model, and each get()
 * returns a new factory around the same provider.
 */
package app.core.feature.auth.presentation.screen.reset.factory;

import app.core.feature.auth.presentation.screen.reset.viewmodel.ResetPasswordViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ResetPasswordViewModelFactory_Factory implements Factory<ResetPasswordViewModelFactory> {
    public final Provider<ResetPasswordViewModel> viewModel;

    public ResetPasswordViewModelFactory_Factory(Provider<ResetPasswordViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ResetPasswordViewModelFactory get() {
        return new ResetPasswordViewModelFactory(viewModel);
    }
}
