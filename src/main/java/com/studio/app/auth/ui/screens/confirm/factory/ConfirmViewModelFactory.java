/*
 * A ViewModelFactory for ConfirmViewModel that hands its view model provider unchanged to the base
 * factory and adds nothing else.
 */
package com.studio.app.auth.ui.screens.confirm.factory;

import com.studio.app.auth.ui.screens.confirm.viewmodel.ConfirmViewModel;

import h.project.base.ui.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public class ConfirmViewModelFactory extends ViewModelFactory<ConfirmViewModel> {
    public ConfirmViewModelFactory(Provider<ConfirmViewModel> viewModel) {
        super(viewModel);
    }
}
