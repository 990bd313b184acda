/*
 * Adapts the shared ViewModelFactory base to LoginViewModel, handing it the provider itself rather
 * than an already built view model.
 */
package app.core.feature.auth.presentation.screen.login.factory;

import app.core.feature.auth.presentation.screen.login.viewmodel.LoginViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public class LoginViewModelFactory extends ViewModelFactory<LoginViewModel> {
    public LoginViewModelFactory(Provider<LoginViewModel> viewModel) {
        super(viewModel);
    }
}
