/*
 * Adapts the shared ViewModelFactory base to ResetPasswordViewModel, handing it the provider
 * itself so building the view model is left to the base.
 */
package app.core.feature.auth.presentation.screen.reset.factory;

import app.core.feature.auth.presentation.screen.reset.viewmodel.ResetPasswordViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public class ResetPasswordViewModelFactory extends ViewModelFactory<ResetPasswordViewModel> {
    public ResetPasswordViewModelFactory(Provider<ResetPasswordViewModel> viewModel) {
        super(viewModel);
    }
}
