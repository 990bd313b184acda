/*
 * Dagger factory that wraps the held view-model provider, not a built view model, in a new
 * ChangePasswordViewModelFactory on each get(). Building the factory therefore builds no
 * ChangePasswordViewModel.
 */
package com.project.app.menu.presentation.password.change.factory;

import com.project.app.menu.presentation.password.change.viewmodel.ChangePasswordViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public class ChangePasswordViewModelFactorySupplier implements Factory<ChangePasswordViewModelFactory> {
    public final Provider<ChangePasswordViewModel> viewModel;

    public ChangePasswordViewModelFactorySupplier(Provider<ChangePasswordViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ChangePasswordViewModelFactory get() {
        return new ChangePasswordViewModelFactory(viewModel);
    }
}
