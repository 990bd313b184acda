/*
 * Builds a new ConfirmViewModelFactory on each get, passing the provider itself rather than a view
 * model built from it, so this call creates no view model.
 */
package com.studio.app.auth.ui.screens.confirm.factory;

import com.studio.app.auth.ui.screens.confirm.viewmodel.ConfirmViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public class ConfirmViewModelFactoryProvider implements Factory<ConfirmViewModelFactory> {
    public final Provider<ConfirmViewModel> viewModel;

    public ConfirmViewModelFactoryProvider(Provider<ConfirmViewModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ConfirmViewModelFactory get() {
        return new ConfirmViewModelFactory(viewModel);
    }
}
